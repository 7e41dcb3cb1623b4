/*
 * Shows a modal dialog with an icon, a title, optional content and one or two buttons, laid out
 * according to an IconDialogType passed in the arguments bundle. newInstance stores the type, and
 * onViewCreated reads it to fill in the views and show or hide them, then wires each click to a
 * lambda property that the caller sets. Each click runs its lambda first and then, if that
 * button's dismiss flag is true, closes the dialog through performDismiss. The right button's
 * handler reads the left button's visibility, so setupViews must run before any click is handled.
 */
package com.m104.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutIconDialogFragmentBinding
import com.m104.presentation.extension.gone

class IconDialogFragment : DialogFragment() {

    /**
     * Read on first use in setupViews; an instance built without newInstance has no such argument
     * and throws here when its view is created.
     */
    private val dialogType: IconDialogType by lazy {
        arguments?.let { BundleCompat.getParcelable(it, BUNDLE_DIALOG_TYPE, IconDialogType::class.java) }
            ?: throw IllegalStateException("IconDialogFragment requires IconDialogType")
    }

    private var _binding: LayoutIconDialogFragmentBinding? = null
    /**
     * checkNotNull throws if accessed after onDestroyView and before the next onCreateView, so
     * only view-lifecycle code may touch it.
     */
    private val binding: LayoutIconDialogFragmentBinding
        get() = checkNotNull(_binding)

    @set:JvmName("leftButtonClickListener")
    var leftButtonClickListener: () -> Unit = {}

    @set:JvmName("rightButtonClickListener")
    var rightButtonClickListener: () -> Unit = {}

    // The callers set the listeners through these setter-style calls.
    fun setLeftButtonClickListener(listener: () -> Unit) {
        leftButtonClickListener = listener
    }

    fun setRightButtonClickListener(listener: () -> Unit) {
        rightButtonClickListener = listener
    }
    var buttonClickListener: () -> Unit = {}
    var closeButtonClickListener: () -> Unit = {}
    var onDismissListener: () -> Unit = {}

    /**
     * Each flag is checked after the matching listener has run, so false keeps the dialog open
     * after the callback.
     */
    var isLeftButtonDismissWhenClick: Boolean = true
    var isRightButtonDismissWhenClick: Boolean = true
    var isButtonDismissWhenClick: Boolean = true
    var isCloseButtonDismissWhenClick: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        _binding = LayoutIconDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the fragment's isCancelable value onto the dialog.
        dialog?.setCancelable(isCancelable)
        setupViews()
        setupClickListeners()
        
        // Installed after the views are set up, and replaces the fragment's own dismiss listener,
        // so a back press or an outside touch also removes the fragment here.
        dialog?.setOnDismissListener {
            performDismiss()
            onDismissListener.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held past the view lifecycle.
        _binding = null
    }

    /**
     * Every branch sets visibility both ways, so the result does not depend on the layout's
     * defaults; the title and icon are always filled.
     */
    private fun setupViews() {
        when (val type = dialogType) {
            is IconDialogType.TwoButtonWithIcon -> with(binding) {
                iconImageView.setImageResource(type.iconRes)
                titleTextView.setText(type.title)
                contentTextView.setText(type.content)
                leftButton.setText(type.leftButton)
                rightButton.setText(type.rightButton)
                
                // Show all elements
                contentTextView.visibility = View.VISIBLE
                leftButton.visibility = View.VISIBLE
                rightButton.visibility = View.VISIBLE
            }
            is IconDialogType.OneButtonWithIcon -> with(binding) {
                iconImageView.setImageResource(type.iconRes)
                titleTextView.setText(type.title)
                contentTextView.setText(type.content)
                rightButton.setText(type.buttonText)
                
                // Show content, hide left button, show right button
                contentTextView.visibility = View.VISIBLE
                leftButton.gone()
                rightButton.visibility = View.VISIBLE
            }
            is IconDialogType.TwoButtonWithIconNoContent -> with(binding) {
                iconImageView.setImageResource(type.iconRes)
                titleTextView.setText(type.title)
                leftButton.setText(type.leftButton)
                rightButton.setText(type.rightButton)
                
                // Hide content, show both buttons
                contentTextView.gone()
                leftButton.visibility = View.VISIBLE
                rightButton.visibility = View.VISIBLE
            }
            is IconDialogType.OneButtonWithIconNoContent -> with(binding) {
                iconImageView.setImageResource(type.iconRes)
                titleTextView.setText(type.title)
                rightButton.setText(type.buttonText)
                
                // Hide content and left button, show right button
                contentTextView.gone()
                leftButton.gone()
                rightButton.visibility = View.VISIBLE
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        closeButton.setOnClickListener {
            closeButtonClickListener.invoke()
            if (isCloseButtonDismissWhenClick) {
                performDismiss()
            }
        }
        
        leftButton.setOnClickListener {
            leftButtonClickListener.invoke()
            if (isLeftButtonDismissWhenClick) {
                performDismiss()
            }
        }
        
        // Routing depends on the dialog type: OneButtonWithIcon and OneButtonWithIconNoContent
        // hide leftButton, so a tap runs buttonClickListener and checks isButtonDismissWhenClick.
        // The two-button types run rightButtonClickListener and check
        // isRightButtonDismissWhenClick.
        rightButton.setOnClickListener {
            // 檢查是否為單按鈕模式
            if (leftButton.visibility == View.GONE) {
                // 單按鈕模式：使用 buttonClickListener
                buttonClickListener.invoke()
                if (isButtonDismissWhenClick) {
                    performDismiss()
                }
            } else {
                // 雙按鈕模式：右边按钮使用 rightButtonClickListener
                rightButtonClickListener.invoke()
                if (isRightButtonDismissWhenClick) {
                    performDismiss()
                }
            }
        }
    }
    
    private fun performDismiss() {
        try {
            // Allows dismissal even after the host's state has been saved; any exception it throws
            // is caught, so click handlers never propagate it.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            // Ignore exception
        }
    }

    /**
     * Sends external dismiss calls through the same state-loss-tolerant path the buttons use.
     */
    override fun dismiss() {
        performDismiss()
    }

    companion object {
        private const val BUNDLE_DIALOG_TYPE = "BUNDLE_DIALOG_TYPE"

        @JvmStatic
        fun newInstance(type: IconDialogType): IconDialogFragment {
            return IconDialogFragment().apply {
                // The type travels as a Parcelable in arguments, which the system restores with
                // the fragment, so dialogType can be read again after recreation.
                arguments = bundleOf(BUNDLE_DIALOG_TYPE to type)
            }
        }
    }
}
