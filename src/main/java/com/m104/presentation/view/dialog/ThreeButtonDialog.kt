/*
 * Builds a dialog with a title, message, optional custom view, three buttons and a "do not warn
 * again" checkbox, using chained setters that only store values in fields. onCreate reads those
 * fields once, when the dialog is first created, so configuration must come before show. Each
 * button's click runs the caller's listener, then stores a true flag in SharedPreferences if the
 * checkbox is ticked. show reads that flag and, if it is set, runs the fallback instead of
 * displaying. dismiss uses the binding that onCreate creates.
 */
package com.m104.presentation.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.m104.presentation.R
import com.m104.presentation.databinding.AppCoreViewThreeButtonDialogBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone

class ThreeButtonDialog @JvmOverloads constructor(
    private val context: Context,
    prefName: String = DEFAULT_PREF_NAME
) : Dialog(context) {

    private var _binding: AppCoreViewThreeButtonDialogBinding? = null

    private var mLeftBtnListener: ((Dialog, View) -> Unit)? = null
    private var mRightBtnListener: ((Dialog, View) -> Unit)? = null
    private var mCenterBtnListener: ((Dialog, View) -> Unit)? = null
    private var mDoNotWarnAgainFlag = false
    /**
     * Forms the preference key, so dialogs from the same context class share one stored flag.
     */
    private var mDoNotWarnAgainTag: String = context.javaClass.simpleName
    private var mOnCancelListener: Runnable? = null
    private var mDoNotWarnFallback: Runnable? = null
    /**
     * Opened at construction, so show can read the flag even if the dialog has never been created.
     */
    private val mSp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    private var mTitleText: String = ""
    private var mMessageText: String = ""
    private var mRightBtnText: String = ""
    private var isRightVisible = true
    private var mLeftBtnText: String = ""
    private var isLeftVisible = true
    private var mCenterBtnText: String = ""
    private var isCenterVisible = true
    private var mContentView: View? = null

    /**
     * Buttons do not dismiss the dialog themselves; the listener must call dismiss if it should
     * close. The flag is written after the listener runs.
     */
    private val onRightClicked = View.OnClickListener {
        mRightBtnListener?.invoke(this, it)
        if (binding.doNotWarnAgain.isChecked) setPref(true)
    }

    private val onLeftClicked = View.OnClickListener {
        mLeftBtnListener?.invoke(this, it)
        if (binding.doNotWarnAgain.isChecked) setPref(true)
    }

    private val onCenterClicked = View.OnClickListener {
        mCenterBtnListener?.invoke(this, it)
        if (binding.doNotWarnAgain.isChecked) setPref(true)
    }

    init {
        fade(true)
    }

    /**
     * Non-null only after onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated here rather than in the constructor, so every setter value set before the first
        // show is already in the fields when they are copied into the views below.
        _binding = AppCoreViewThreeButtonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.apply {
            btnRight.setOnClickListener(onRightClicked)
            btnLeft.setOnClickListener(onLeftClicked)
            btnCenter.setOnClickListener(onCenterClicked)

            title.run {
                text = mTitleText
                // An empty title hides the title view, and the same holds for the message.
                title.enableUse(mTitleText.isNotEmpty())
            }

            message.run {
                text = mMessageText
                this.enableUse(mMessageText.isNotEmpty())
            }

            bindContentView()

            btnLeft.run {
                text = mLeftBtnText
                this.enableUse(isLeftVisible)
            }

            btnRight.run {
                text = mRightBtnText
                this.enableUse(isRightVisible)
            }

            btnCenter.run {
                text = mCenterBtnText
                this.enableUse(isCenterVisible)
            }

            doNotWarnAgain.run {
                this.enableUse(mDoNotWarnAgainFlag)
            }

            // The whole button row is hidden only when both side buttons are hidden;
            // isCenterVisible is not part of this check.
            if (!isLeftVisible && !isRightVisible) {
                buttonLayout.gone()
            }

            setOnCancelListener {
                mOnCancelListener?.run()
            }
        }
    }

    fun fade(enabled: Boolean): ThreeButtonDialog = apply {
        // A value of 0 turns off the window animation. PopupDialogStyle is used when enabled is
        // true, which the init block sets by default.
        window?.attributes?.windowAnimations = if (enabled) R.style.PopupDialogStyle else 0
    }

    fun rightListener(listener: (Dialog, View) -> Unit): ThreeButtonDialog = apply {
        mRightBtnListener = listener
    }

    fun centerListener(listener: (Dialog, View) -> Unit): ThreeButtonDialog = apply {
        mCenterBtnListener = listener
    }

    fun leftListener(listener: (Dialog, View) -> Unit): ThreeButtonDialog = apply {
        mLeftBtnListener = listener
    }

    fun setLeftVisible(visible: Boolean) = apply {
        isLeftVisible = visible
    }

    fun title(text: String): ThreeButtonDialog = apply {
        mTitleText = text
    }

    fun title(textRes: Int): ThreeButtonDialog = apply {
        mTitleText = context.getString(textRes)
    }

    fun message(text: String): ThreeButtonDialog = apply {
        mMessageText = text
    }

    fun message(textRes: Int): ThreeButtonDialog = apply {
        mMessageText = context.getString(textRes)
    }

    fun rightButton(text: String): ThreeButtonDialog = apply {
        mRightBtnText = text
    }

    fun rightButton(textRes: Int): ThreeButtonDialog =
        rightButton(context.getString(textRes))

    fun leftButton(text: String): ThreeButtonDialog = apply {
        mLeftBtnText = text
    }

    fun centerButton(textRes: Int): ThreeButtonDialog =
        centerButton(context.getString(textRes))

    fun centerButton(text: String) = apply {
        mCenterBtnText = text
    }

    fun leftButton(textRes: Int): ThreeButtonDialog =
        leftButton(context.getString(textRes))

    fun contentView(contentView: View?): ThreeButtonDialog = apply {
        mContentView = contentView
    }

    override fun dismiss() {
        _binding?.viewContainer?.removeAllViews()
        // Dropping the view means a later show without a new contentView leaves the container
        // empty and hidden.
        mContentView = null
        super.dismiss()
    }

    fun cancelable(flag: Boolean): ThreeButtonDialog = apply {
        this.setCancelable(flag)
    }

    /**
     * Writing false means the next show displays the dialog again.
     */
    fun reset(): ThreeButtonDialog = apply {
        setPref(false)
    }

    // Once "do not warn again" was stored, the dialog is skipped and the fallback runs instead.
    override fun show() {
        // The lookup defaults to false, so a dialog with no stored flag always shows.
        if (mSp.getBoolean(prefTag, false)) mDoNotWarnFallback?.run() else {
            bindContentView()
            super.show()
        }
    }

    // Clears any earlier child so the container holds only mContentView, or hides it without one.
    private fun bindContentView() {
        _binding?.viewContainer?.run {
            removeAllViews()
            mContentView?.let { addView(it) }
            visibility = if (mContentView != null) View.VISIBLE else View.GONE
        }
    }

    private val prefTag: String
        get() = String.format(TAG_FORMAT, mDoNotWarnAgainTag)

    private fun setPref(flag: Boolean) {
        val editor = mSp.edit()
        editor.putBoolean(prefTag, flag)
        // apply writes in the background, so a show right after a click can still see the old
        // value.
        editor.apply()
    }

    companion object {
        private const val TAG_FORMAT = "%s_do_not_warn_again"
        private const val DEFAULT_PREF_NAME = "TWO_BUTTON_DIALOG_PREF"

        fun makeDialog(
            context: Context
        ): ThreeButtonDialog {
            // Uses the default preference file name.
            return ThreeButtonDialog(context)
        }
    }
}
