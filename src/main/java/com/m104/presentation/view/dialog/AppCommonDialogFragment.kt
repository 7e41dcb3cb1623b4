/*
 * Shows a title, optional content and one or two buttons, choosing which views appear from an
 * AppCommonDialogType read out of the fragment arguments. A caller builds it with newInstance and
 * sets the listener and flag fields before showing it. Buttons run their listener and then dismiss
 * through performDismiss unless the matching flag is false. When isContentHtml is set, the content
 * is parsed as HTML and bare web addresses are linked without losing the HTML links. Only the type
 * is kept in the arguments, so the other public fields go back to their defaults when the fragment
 * is recreated.
 */
package com.m104.presentation.view.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutAppCommonDialogFragmentBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.toHtmlSpanned
import com.m104.presentation.view.spannable.CustomURLSpan

class AppCommonDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(dialogType: AppCommonDialogType): AppCommonDialogFragment {
            // The type goes into the arguments Bundle so the framework can restore it with the
            // fragment; dialogType reads it back under the same key.
            return AppCommonDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_DIALOG_TYPE to dialogType
                )
            }
        }

        /**
         * this constant for restore's dialog's bundle
         */
        private const val BUNDLE_DIALOG_TYPE = "BUNDLE_DIALOG_TYPE"
    }

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException from the !!
     * operator.
     */
    private var _binding: LayoutAppCommonDialogFragmentBinding? = null

    private val binding
        get() = _binding!!

    /**
     * default [TextView.setText]
     *
     * if true [String.toHtmlSpanned] & [android.text.util.Linkify]
     */
    var isContentHtml: Boolean = false

    @set:JvmName("leftButtonClickListener")
    var leftButtonClickListener: () -> Unit = {}

    @set:JvmName("rightButtonClickListener")
    var rightButtonClickListener: () -> Unit = {}

    // The callers set the listeners and the dismiss flag through these setter-style calls.
    fun setLeftButtonClickListener(listener: () -> Unit) {
        leftButtonClickListener = listener
    }

    fun setRightButtonClickListener(listener: () -> Unit) {
        rightButtonClickListener = listener
    }

    fun setRightButtonDismissWhenClick(dismiss: Boolean) {
        isRightButtonDismissWhenClick = dismiss
    }

    var onDismissListener: () -> Unit = {}

    /**
     * if user click left button this dialog will dismiss
     *
     * default is true
     */
    var isLeftButtonDismissWhenClick: Boolean = true

    /**
     * if user click right button this dialog will dismiss
     *
     * default is true
     */
    @set:JvmName("rightButtonDismissWhenClick")
    var isRightButtonDismissWhenClick: Boolean = true

    /**
     * Evaluated on first use in setViewsByDialogType, after the arguments are set. It throws
     * IllegalStateException if the arguments or the key are missing. BundleCompat picks the typed
     * or untyped getParcelable depending on the API level.
     */
    private val dialogType: AppCommonDialogType by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_DIALOG_TYPE, AppCommonDialogType::class.java)
        } ?: error("init dialogType error")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Clears the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        _binding = LayoutAppCommonDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsByDialogType()

        dialog?.apply {
            // Covers dismissals that don't come from a button, such as a back press or an outside
            // touch, so onDismissListener still runs for them.
            setOnDismissListener {
                dismissAllowingStateLoss()
                onDismissListener()
            }
        }
    }

    private fun setViewsByDialogType() {

        // The one-button types hide the left button and use the right one. The WithoutContent
        // types hide the content view. Click lambdas read the listener and flag fields when the
        // click happens, so values set after showing still apply.
        when (dialogType) {
            is AppCommonDialogType.OneButton -> {

                with(binding) {
                    // dialogType is a delegated property, so the is-check above cannot smart cast
                    // it and an explicit cast is needed.
                    val appCommonDialogType = dialogType as AppCommonDialogType.OneButton

                    titleTextView.text = appCommonDialogType.title

                    contentTextView.setContentText(appCommonDialogType.content)

                    leftButton.gone()
                    rightButton.text = appCommonDialogType.buttonString

                    rightButton.setOnClickListener {
                        rightButtonClickListener()
                        if (isRightButtonDismissWhenClick) performDismiss()
                    }
                }

            }

            is AppCommonDialogType.OneButtonWithoutContent -> {

                with(binding) {
                    val appCommonDialogType = dialogType as AppCommonDialogType.OneButtonWithoutContent

                    titleTextView.text = appCommonDialogType.title

                    contentTextView.gone()

                    leftButton.gone()
                    rightButton.text = appCommonDialogType.buttonString

                    rightButton.setOnClickListener {
                        rightButtonClickListener()
                        if (isRightButtonDismissWhenClick) performDismiss()
                    }
                }
            }

            is AppCommonDialogType.TwoButton -> {
                with(binding) {
                    val appCommonDialogType = dialogType as AppCommonDialogType.TwoButton

                    titleTextView.text = appCommonDialogType.title

                    contentTextView.setContentText(appCommonDialogType.content)

                    leftButton.text = appCommonDialogType.leftButton
                    rightButton.text = appCommonDialogType.rightButton


                    leftButton.setOnClickListener {
                        leftButtonClickListener()
                        if (isLeftButtonDismissWhenClick) performDismiss()
                    }

                    rightButton.setOnClickListener {
                        rightButtonClickListener()
                        if (isRightButtonDismissWhenClick) performDismiss()
                    }
                }
            }

            is AppCommonDialogType.TwoButtonWithoutContent -> {

                with(binding) {
                    val appCommonDialogType = dialogType as AppCommonDialogType.TwoButtonWithoutContent

                    titleTextView.text = appCommonDialogType.title

                    contentTextView.gone()

                    leftButton.text = appCommonDialogType.leftButton
                    rightButton.text = appCommonDialogType.rightButton


                    leftButton.setOnClickListener {
                        leftButtonClickListener()
                        if (isLeftButtonDismissWhenClick) performDismiss()
                    }

                    rightButton.setOnClickListener {
                        rightButtonClickListener()
                        if (isRightButtonDismissWhenClick) performDismiss()
                    }
                }
            }
        }
    }

    private fun TextView.setContentText(content: String) {

        // Only HTML content gets the link color, the clickable-link movement method and a 1.3
        // line-spacing multiplier. Plain text keeps the TextView's own settings.
        if (isContentHtml) {
            // isContentHtml is read here during onViewCreated, so it must be set before the view
            // is created to take effect.
            setLinkTextColor(requireContext().takeColor(R.color.link_blue))
            movementMethod = LinkMovementMethod.getInstance()
            setLineSpacing(0f, 1.3f)
        }

        text = if (isContentHtml) linkifyHTML(content.toHtmlSpanned(), Linkify.WEB_URLS) else content
    }

    /**
     * dismissAllowingStateLoss avoids the exception that dismiss throws once the host's state is
     * already saved.
     */
    private fun performDismiss() {
        dismissAllowingStateLoss()
        onDismissListener()
    }

    /**
     * [Linkify.addLinks] drops the links already in the html,
     * so they are kept as [CustomURLSpan] and put back after linkifying
     */
    private fun linkifyHTML(text: CharSequence, linkType: Int): Spannable {
        // Copies the text into a mutable Spannable so spans can be added to it and read from it.
        val spannableStr = SpannableString(text)
        val urls = spannableStr.getSpans(0, spannableStr.length, URLSpan::class.java)
        val linkSpecs = urls.map {
            val start = spannableStr.getSpanStart(it)
            val end = spannableStr.getSpanEnd(it)

            return@map TwoButtonDialog.LinkSpec(CustomURLSpan(it.url), start, end)
        }.toTypedArray()
        // This is the same object as spannableStr, so links added by Linkify and the restored
        // spans end up in one returned value.
        val spannable: Spannable = spannableStr
        Linkify.addLinks(spannable, linkType)
        for (spec in linkSpecs) {
            // Restores each recorded link at its original range. With the example above, "here"
            // links to u again, next to the web link that Linkify created.
            spannableStr.setSpan(spec.span, spec.start, spec.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
