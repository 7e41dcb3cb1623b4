/*
 * Shows a clickable text field styled as an input, with an optional floating hint label, a
 * description line, an error line and a dropdown icon. The layout binding is inflated in a
 * property initializer, which runs after the LinearLayout super constructor but before the
 * constructor body. initAttrs therefore only stores XML values in fields, and onFinishInflate
 * applies them to the inner views in one pass. setError and setText keep the description, error
 * and hint-label visibility in step, and refreshDescErrContainer recomputes whether their
 * container is in use. setOnClickListener wraps the caller's listener in a time-based guard
 * against repeated taps.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.util.FocusUtil
import com.m104.presentation.databinding.CvTextButtonViewBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible

/**
 * Text button View with hint, and extra information shown by desc, error and drop down icon.
 */
class TextButtonView: LinearLayout {

    /**
     * Minimum gap between accepted clicks, in milliseconds, compared against
     * SystemClock.elapsedRealtime.
     */
    private var mClickAvoidIntervalMillis: Int = DEFAULT_CLICK_AVOID_INTERVAL_MILLIS
    private var mError: CharSequence? = null
    private var mText: CharSequence? = null
    private var mHint: String? = null
    private var mDesc: String? = null
    private var isHideDropIcon: Boolean = false
    /**
     * -1 means no limit is applied, since setMaxLines ignores values of zero or less.
     */
    private var mMaxLines: Int = -1
    private var mEllipsize: Int = ELLIPSIZE_NONE
    private var mOnClickListenerOverride: View.OnClickListener? = null
    /**
     * Starts at 0, so the first click passes whenever device uptime already exceeds the interval.
     */
    private var mLastClickTime: Long = 0

    private val binding: CvTextButtonViewBinding = CvTextButtonViewBinding.inflate(
            LayoutInflater.from(context).also {
                // Orientation is set inside also, so it is vertical before the layout is inflated
                // into this view.
                orientation = VERTICAL
            },
            this
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Without an AttributeSet, every field keeps its declared default.
        attrs?.let { initAttrs(context, attrs) }
    }

    /**
     * Init `R.styleable.TextButtonView` attribute.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TextButtonView, 0, 0).apply {
            mText = getString(R.styleable.TextButtonView_android_text)
            mHint = getString(R.styleable.TextButtonView_android_hint)
            mDesc = getString(R.styleable.TextButtonView_desc)
            // The integer read here is the platform android:ellipsize enum, whose values 0 to 4
            // line up with the ELLIPSIZE constants.
            mEllipsize = getInt(R.styleable.TextButtonView_android_ellipsize, ELLIPSIZE_NONE)
            mMaxLines = getInt(R.styleable.TextButtonView_android_maxLines, -1)
            isHideDropIcon = getBoolean(R.styleable.TextButtonView_isHideDropIcon, false)
            mClickAvoidIntervalMillis = getInt(R.styleable.TextButtonView_clickAvoidIntervalMillis, DEFAULT_CLICK_AVOID_INTERVAL_MILLIS)
        }
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setEllipsize(mEllipsize)
        setMaxLines(mMaxLines)
        // A non-null hint is used both as the inner text's placeholder and as the separate label
        // above it.
        mHint?.let {
            binding.cvInnerText.hint = it
            binding.cvHint.text = it
        }
        if(!mDesc.isNullOrEmpty()) {
            binding.cvDesc.text = mDesc
            binding.cvDesc.visible()
        }else{
            binding.cvDesc.gone()
        }
        // This must follow the description visibility change just above, since the container state
        // is derived from it.
        refreshDescErrContainer()
        // setText also decides whether the hint label shows, so it runs after mHint has been
        // applied.
        setText(mText)
        binding.cvDropdownIcon.visibility = if(isHideDropIcon) View.GONE else View.VISIBLE
    }

    private fun refreshDescErrContainer(){
        val container = binding.cvDescErrContainer
        // Example: a hidden description with a visible error still keeps the container in use,
        // while both gone passes false.
        container.enableUse(binding.cvDesc.visibility == View.VISIBLE || binding.cvError.visibility == View.VISIBLE)
    }

    fun setError(error: CharSequence?) {
        mError = error
        binding.cvError.text = error
        // An empty string counts as no error, so setError("") clears the error state just like
        // null.
        if(!mError.isNullOrEmpty()) {
            binding.cvInputContainer.isActivated = true
            // The container is made visible directly instead of through refreshDescErrContainer,
            // because the error is always shown in this branch.
            binding.cvDescErrContainer.visible()
            binding.cvDesc.gone()
            binding.cvError.visible()
            val errorTextColor = ContextCompat.getColor(context, R.color.darkish_pink)
            binding.cvHint.setTextColor(errorTextColor)
            binding.cvInnerText.setHintTextColor(errorTextColor)
        } else {
            binding.cvInputContainer.isActivated = false
            binding.cvError.gone()
            // The description returns only if one was configured. The container is then recomputed
            // from the new visibilities.
            if(!mDesc.isNullOrEmpty()) {
                binding.cvDesc.visible()
            }
            val defaultHintColor = ContextCompat.getColor(context, R.color.secondary_gray)
            binding.cvHint.setTextColor(defaultHintColor)
            binding.cvInnerText.setHintTextColor(defaultHintColor)
            refreshDescErrContainer()
        }
    }

    /**
     * Returns an empty string when no error is set.
     */
    fun getError(): String = mError?.toString().orEmpty()

    /**
     * Set the type of ellipsize TextView will follow. See [TextView.setEllipsize].
     *
     * @param ellipsize Different Ellipsize Type.
     */
    fun setEllipsize(ellipsize: Int) {
        // ELLIPSIZE_NONE and unknown values fall through, leaving the current ellipsize unchanged.
        when (ellipsize) {
            ELLIPSIZE_START -> binding.cvInnerText.ellipsize = TextUtils.TruncateAt.START
            ELLIPSIZE_MIDDLE -> binding.cvInnerText.ellipsize = TextUtils.TruncateAt.MIDDLE
            ELLIPSIZE_END -> binding.cvInnerText.ellipsize = TextUtils.TruncateAt.END
            ELLIPSIZE_MARQUEE -> binding.cvInnerText.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    /**
     * Set max lines on this View, only applied when "maxLines" is larger than zero.
     */
    fun setMaxLines(maxLines: Int) {
        if (maxLines > 0) {
            binding.cvInnerText.maxLines = maxLines
        }
    }

    fun setText(text: CharSequence?) {
        mText = text
        binding.cvInnerText.setText(text)
        // The label above shows only when text and hint are both non-empty; when the text is
        // empty, the inner placeholder shows the hint instead.
        binding.cvHint.enableUse(!text.isNullOrEmpty() && !mHint.isNullOrEmpty())
    }

    /**
     * The cast routes to the CharSequence overload instead of recursing into this one.
     */
    fun setText(value: String) = setText(value as CharSequence)

    fun getText(): String = mText?.toString().orEmpty()

    override fun setOnClickListener(onClick: OnClickListener?) {
        // The listener is kept in a field and read at click time, so the wrapper always calls the
        // most recently set listener.
        mOnClickListenerOverride = onClick
        if(onClick != null) {
            // Ignore clicks within the avoid interval and hide the keyboard before delegating.
            super.setOnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                // Example with 500 ms: after a click accepted at 1000, a tap at 1300 is ignored
                // (gap 300) and one at 1600 is accepted (gap 600).
                if (now - mLastClickTime >= mClickAvoidIntervalMillis) {
                    // Focus is briefly made obtainable in touch mode so requestFocus can move it
                    // onto this view before FocusUtil.hideKeyboard runs. Touch-mode focus is then
                    // switched off again.
                    view.isFocusableInTouchMode = true
                    view.requestFocus()
                    FocusUtil.hideKeyboard(view)
                    view.isFocusableInTouchMode = false
                    // The time is recorded only for accepted clicks, so ignored taps don't extend
                    // the blocking window.
                    mLastClickTime = now
                    mOnClickListenerOverride?.onClick(view)
                }
            }
        } else{
            super.setOnClickListener(null)
        }
    }

    companion object {

        private const val ELLIPSIZE_NONE = 0

        private const val ELLIPSIZE_START = 1

        private const val ELLIPSIZE_MIDDLE = 2

        private const val ELLIPSIZE_END = 3

        private const val ELLIPSIZE_MARQUEE = 4

        private const val DEFAULT_CLICK_AVOID_INTERVAL_MILLIS = 500

    }


}
