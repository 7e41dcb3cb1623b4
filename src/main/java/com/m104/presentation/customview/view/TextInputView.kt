/*
 * A Material text field with its own hint, description and error handling, built from two inflated
 * layouts: an inner edit text and a description text view placed under the input frame. Attributes
 * read from XML are stored in fields, then applied in onFinishInflate, which also attaches the
 * text watchers, the input filter and the focus and editor-action forwarding. Edits flow through
 * the watchers, which set or clear an internal error and pass the text on to an optional listener.
 * setError, focus changes and setInputText all end in adjustLayout, which picks paddings from the
 * current focus, text and error state. Errors appear only in the description view and the frame's
 * activated state, never in the superclass's own error line.
 */
package com.m104.presentation.customview.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.m104.presentation.R
import com.m104.presentation.customview.util.EmojiCheckUtil
import com.m104.presentation.databinding.CvTextInputViewBinding
import com.m104.presentation.databinding.CvTextInputViewDescBinding
import com.m104.presentation.extension.hasOnlyWhitespace

/**
 * Open so subclasses can reach the inner edit text, the input frame and the two-argument setError
 * through the protected members.
 */
open class TextInputView : TextInputLayout {

    private var mOnClickListener: View.OnClickListener? = null

    private var mWidgetHeight = 0 // view height

    /**
     * Applied to the description view and to LinearLayout children added with a width and height.
     */
    private var mIndicatorBackgroundColor: Int = 0 // default is white
    /**
     * Both bindings are set in initComponents, which every constructor calls, so the non-null
     * getters are safe to use after construction.
     */
    private var _descBinding: CvTextInputViewDescBinding? = null
	private val descBinding
		get() = _descBinding!!
	private val descTextView
		get() = descBinding.cvText
    private var desc: String = ""

	private var _binding: CvTextInputViewBinding? = null
	protected val binding
		get() = _binding!!
	private var mOnEditorActionListener: TextView.OnEditorActionListener? = null
    private var mOnFocusChangeListener: OnFocusChangeListener? = null
    private val mInnerFocusListener = OnFocusChangeListener { v, hasFocus ->
        adjustLayout(hasFocus, binding.cvInnerEditText.text.toString())
        mOnFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    private var mEnabled = false // xml enabled text
    var maxLength = Integer.MAX_VALUE // xml maxLength text
    private var mInputType: Int = 0 // xml inputType text
    private var mMaxLines: Int = Integer.MAX_VALUE
    private var isSingleLine = false

    private var mAfterTextInputViewListener: AfterTextInputViewListener? = null // listener for text change

    private var mFrameLayout: FrameLayout? = null
    private var editTextShortMargin: Int = 0
    private var editTextLargeMargin: Int = 0
    private var mPaddingSide = 0
    private var mMarginTop = 0

    /**
     * Internal errors come from the length and whitespace watchers, and custom errors from outside
     * callers of setError. Watchers clear the internal one and then show the custom one again.
     */
    private var mInternalError: CharSequence? = null
    private var mCustomError: CharSequence? = null

    private var mXmlText: CharSequence? = null
    private var canAllowFillOutOnlySpaceInField : Boolean = true
    /**
     * Trimmed on assignment, so a blank value counts as empty and the length watcher falls back to
     * the string resource.
     */
    var lengthLimitErrorText = ""
        set(value) {
            field = value.trim()
        }

    /**
     * Scans the inserted chunk from its end. If any character fails EmojiCheckUtil.isValidInput or
     * is a newline, the whole chunk is dropped. For example, pasting "ab\n" inserts nothing.
     * Returning null keeps the input as it is.
     */
    private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in end - 1 downTo start) {
            val currentChar = source[i]
            if (!EmojiCheckUtil.isValidInput(currentChar.toString())) {
                return@InputFilter ""
            }
            if ("\n" == currentChar.toString()) {
                return@InputFilter ""
            }
        }
        null
    }

    /**
     * This constructor skips initAttrs, so the fields keep their declared defaults, for example
     * mEnabled stays false.
     */
    constructor(context: Context) : super(context) {
        this.initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initAttrs(context, attrs)
        this.initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.initAttrs(context, attrs)
        this.initComponents(context)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        // Values are read by index from the TextInputView styleable, with the defaults given
        // below. The array must be recycled once it has been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextInputView, 0, 0)

        mIndicatorBackgroundColor = a.getColor(8,
                ContextCompat.getColor(context, android.R.color.white))
        desc = a.getString(7).orEmpty()
        mXmlText = a.getText(1)
        mEnabled = a.getBoolean(0, true)
        maxLength = a.getInt(4, Integer.MAX_VALUE)
        mInputType = a.getInt(5, 0)
        mMaxLines = a.getInt(2, Integer.MAX_VALUE)
        isSingleLine = a.getBoolean(3, false)
        canAllowFillOutOnlySpaceInField =
            a.getBoolean(6, true)
        a.recycle()
    }

    /**
     * Both layouts are inflated into this view, so their children pass through the addView
     * overrides. The dimension values used for padding and height are cached here.
     */
    private fun initComponents(context: Context) {
		// Set Cv Text Input View Layout
		_binding = CvTextInputViewBinding.inflate(LayoutInflater.from(context), this)
		// Set Indicator Text View
		_descBinding = CvTextInputViewDescBinding.inflate(LayoutInflater.from(context), this, true)

		mPaddingSide = context.resources.getDimension(R.dimen.dimen_12dp).toInt()
        mMarginTop = context.resources.getDimension(R.dimen.dimen_8dp).toInt()
        editTextShortMargin = context.resources.getDimension(R.dimen.dimen_10dp).toInt()
        editTextLargeMargin = context.resources.getDimension(R.dimen.dimen_18dp).toInt()

        mWidgetHeight = context.resources.getDimension(R.dimen.dimen_56dp).toInt()
        minimumHeight = mWidgetHeight
        setBackgroundResource(R.drawable.cv_bg_text_input_view)

        setPadding(0, 0, 0, 0)
        setHintTextAppearance(R.style.TextInputViewHint)
        gravity = Gravity.BOTTOM
    }

    /**
     * Runs after XML inflation. The watchers are added before setText, so the XML text is checked
     * straight away. The whitespace watcher is added only when the attribute forbids text made of
     * spaces only.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
		descTextView.setBackgroundColor(mIndicatorBackgroundColor)

		binding.cvInnerEditText.addTextChangedListener(mTextWatcher)
        if (!canAllowFillOutOnlySpaceInField) {
            binding.cvInnerEditText.addTextChangedListener(mTextWatcherSpace)
        }
        binding.cvInnerEditText.setText(mXmlText)
        // Assigning filters replaces the whole array. setInputFilter keeps emojiFilter first for
        // the same reason.
        binding.cvInnerEditText.filters = arrayOf(emojiFilter)

        setEnabled(mEnabled)
        setInputType(mInputType)
        setSingleLine(isSingleLine)
        // When single-line is set, this forces one line whatever maxLines the XML gave.
        setMaxLines(if (isSingleLine) 1 else mMaxLines)

        zeroTopMargin()

        setDesc(desc)
        adjustLayout(false, mXmlText)
        // The inner edit text's focus changes drive the layout state and are then passed to the
        // outside listener.
        binding.cvInnerEditText.onFocusChangeListener = mInnerFocusListener

        // Returns false, so the default IME action handling still runs after the outside listener.
        binding.cvInnerEditText.setOnEditorActionListener { v, actionId, event ->
            mOnEditorActionListener?.onEditorAction(v, actionId, event)
            false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.cvInnerEditText.onFocusChangeListener = mInnerFocusListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the inner focus listener, which holds this view and the outside listener.
        binding.cvInnerEditText.onFocusChangeListener = null
    }

	/**
	 * Keeps the FrameLayout child as the input frame and gives it the indicator-bar background,
	 * whose look follows the activated state set in updateErrorView.
	 */
	override fun addView(child: View) {
        if (child is FrameLayout) {
            mFrameLayout = child
            mFrameLayout!!.setBackgroundResource(R.drawable.cv_bg_text_input_view_indicator_bar)
        }
        super.addView(child)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (child is LinearLayout) {
			child.setBackgroundColor(mIndicatorBackgroundColor)
			child.setPadding(mPaddingSide, 0, mPaddingSide, 0)
        }
        super.addView(child, width, height)
    }

    /**
     * Outside callers always set the custom error. The superclass setError is never reached, so
     * its error line stays unused.
     */
    override fun setError(error: CharSequence?) {
        setError(error, true)
    }

    protected open fun setError(error: CharSequence?, isCustomError: Boolean) {
        if (isCustomError) {
            mCustomError = error
        } else {
            mInternalError = error
        }
        updateErrorView(error)
        adjustLayout(binding.cvInnerEditText.hasFocus(), getInputText())
    }

    /**
     * The description view is hidden only when there is no error and no description. If an error
     * is present it replaces the description text, otherwise the description is shown again. The
     * colors and hint style switch together between the normal and error sets.
     */
    private fun updateErrorView(error: CharSequence?) {
        val hasError = !TextUtils.isEmpty(error)
        if (mFrameLayout != null) {
            mFrameLayout!!.isActivated = hasError
        }
        if (!hasError && desc.isNotEmpty()) {
			descTextView.visibility = View.VISIBLE
        } else if (!hasError) {
			descTextView.visibility = View.GONE
        } else {
			descTextView.visibility = View.VISIBLE
        }

        val textColor = if (!hasError) R.color.cv_text_input_view_hint else R.color.darkish_pink
        val descColor = if (!hasError) R.color.cv_text_input_view_des else R.color.darkish_pink
        val textStyle = if (!hasError) R.style.TextInputViewHint else R.style.TextInputViewError
		descTextView.setTextColor(ContextCompat.getColor(context, descColor))
		descTextView.text = if (error == null || error.isEmpty()) desc else error
        setHintTextAppearance(textStyle)
        setDefaultHintTextColor(ContextCompat.getColorStateList(context, textColor))

        // Changing the hint appearance can move the frame, so its top margin is reset afterwards.
        zeroTopMargin()
    }

    fun hasError(): Boolean {
        return !TextUtils.isEmpty(mInternalError)
    }

    fun hasCustomError(): Boolean {
        return !TextUtils.isEmpty(mCustomError)
    }

    /**
     * Puts the hint in front of the internal error and removes a trailing asterisk. For example,
     * hint "Name*" with error "is required" gives "Name is required". A hint of just "*" has its
     * asterisk at index 0, so it is kept.
     */
    fun getInternalError(): CharSequence {
        val hint = hint ?: ""
        val prefix = if (hint.endsWith("*") && hint.lastIndexOf("*") > 0) hint.subSequence(0, hint.lastIndexOf("*")).toString() else hint
        return String.format("%s %s", prefix, mInternalError ?: "")
    }

    /**
     * When the view is disabled and has a click listener, the press is consumed on ACTION_DOWN and
     * reported as a click, so a disabled field can work like a button.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!mEnabled && event.action == MotionEvent.ACTION_DOWN) {
            if (mOnClickListener != null) {
                mOnClickListener!!.onClick(this)
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        mEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener?) {
        this.mOnEditorActionListener = l
    }

    /**
     * The same listener is set on this layout and is also called for the inner edit text's focus
     * changes, so it can receive events from both views.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        mOnFocusChangeListener = l
        super.setOnFocusChangeListener(l)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        mOnClickListener = l
        super.setOnClickListener(l)
    }

    /**
     * Ignored on purpose, so the superclass never shows its own error area.
     */
    override fun setErrorEnabled(enabled: Boolean) {
        // cancel error enabled
    }

    /**
     * An input type of 0 leaves the edit text's current type unchanged.
     */
    fun setInputType(inputType: Int) {
        mInputType = inputType
        if (inputType != 0) {
            binding.cvInnerEditText.inputType = inputType
        }
    }

    /**
     * The guard checks the argument, while the value applied is 1 whenever single-line is set.
     */
    fun setMaxLines(maxLines: Int) {
        mMaxLines = if (isSingleLine) 1 else maxLines
        if (maxLines > 0) {
            binding.cvInnerEditText.maxLines = mMaxLines
        }
    }

    @JvmOverloads
    fun setSingleLine(singleLine: Boolean = true) {
        binding.cvInnerEditText.isSingleLine = singleLine
    }

    /**
     * Assumes the frame's layout params are LinearLayout.LayoutParams. Any other type makes the
     * cast throw ClassCastException. Does nothing until the frame has been added.
     */
    private fun zeroTopMargin() {
        if (mFrameLayout != null) {
            val layoutParams = mFrameLayout!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = 0
        }
    }

    fun setDesc(desc: String) {
        this.desc = desc
        if (desc.isNotEmpty()) {
			descTextView.text = desc
			descTextView.visibility = View.VISIBLE
        } else {
			descTextView.visibility = View.GONE
        }
    }

    /**
     * Has three states. When focused, it asks the IME to show and uses the short bottom padding
     * with a top padding. When unfocused with empty text and no error, there is no top padding and
     * the large bottom padding is used. In every other case, it uses the focused paddings without
     * showing the keyboard.
     */
    private fun adjustLayout(hasFocus: Boolean, text: CharSequence?) {
        if (hasFocus) {
            if (context != null) {
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.cvInnerEditText, InputMethodManager.SHOW_IMPLICIT)
            }
            setPadding(0, mMarginTop, 0, 0)
            binding.cvInnerEditText.setPadding(binding.cvInnerEditText.paddingLeft, binding.cvInnerEditText.paddingTop, binding.cvInnerEditText.paddingRight,
                    editTextShortMargin)
        } else if (TextUtils.isEmpty(text) && !hasError() && !hasCustomError()) {
            setPadding(0, 0, 0, 0)
            binding.cvInnerEditText.setPadding(binding.cvInnerEditText.paddingLeft, binding.cvInnerEditText.paddingTop, binding.cvInnerEditText.paddingRight,
                    editTextLargeMargin)
        } else {
            setPadding(0, mMarginTop, 0, 0)
            binding.cvInnerEditText.setPadding(binding.cvInnerEditText.paddingLeft, binding.cvInnerEditText.paddingTop, binding.cvInnerEditText.paddingRight,
                    editTextShortMargin)
        }
    }

    /**
     * A disabled field that stayed clickable would swallow the tap, so it is made unclickable too:
     * the tap then reaches the container that the read-only field sits in, whose click opens what
     * the field stands for.
     */
    fun disableInput() {
        binding.cvInnerEditText.isEnabled = false
        binding.cvInnerEditText.isClickable = false
        binding.cvInnerEditText.isLongClickable = false
    }

    fun enableInput() {
        binding.cvInnerEditText.isEnabled = true
        binding.cvInnerEditText.isClickable = true
        binding.cvInnerEditText.isLongClickable = true
    }

    /**
     * setText fires the watchers before the layout is adjusted.
     */
    fun setInputText(text: String) {
        binding.cvInnerEditText.setText(text)
        adjustLayout(binding.cvInnerEditText.hasFocus(), text)
    }

    fun setCursorToEnd() {
        if (binding.cvInnerEditText.text != null) {
            binding.cvInnerEditText.setSelection(binding.cvInnerEditText.text!!.length)
        }
    }

    /**
     * The position must be within 0..text length, or setSelection throws
     * IndexOutOfBoundsException.
     */
    fun setCursorTo(position: Int) {
        binding.cvInnerEditText.setSelection(position)
    }

    fun getInputText(): CharSequence {
        return if (editText != null) editText!!.text.toString() else ""
    }

    /**
     * Property form of getInputText/setInputText for Kotlin callers; the JVM names differ so the
     * two functions stay the Java-facing API.
     */
    var inputText: CharSequence
        @JvmName("getInputTextValue") get() = getInputText()
        @JvmName("setInputTextValue") set(value) = setInputText(value.toString())

    /**
     * Returns this so calls can be chained.
     */
    fun afterTextChanged(listener: AfterTextInputViewListener): TextInputView {
        mAfterTextInputViewListener = listener
        return this
    }

    fun removeListeners() {
        mAfterTextInputViewListener = null
    }

    /**
     * Each call replaces the previous extra filter. Only emojiFilter and the filter given here
     * stay active.
     */
    fun setInputFilter(inputFilter: InputFilter) {
        binding.cvInnerEditText.filters = arrayOf(emojiFilter, inputFilter)
    }

    protected fun getTextInputEdit(): TextInputEditText {
		return binding.cvInnerEditText
    }

    protected fun getInputFrame(): FrameLayout? {
		return mFrameLayout
    }

    /**
     * maxLength is not enforced as a filter, so longer text stays in the field. It shows an error,
     * and the listener gets a cut copy. For example, with maxLength 10 and 12 characters typed,
     * the listener receives the first 10.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // check text length
            val length = s.toString().length
            if (length > maxLength) {
                if (lengthLimitErrorText.isNotEmpty()) {
                    setError(lengthLimitErrorText, false)
                } else {
                    setError(context.getString(
                            R.string.cv_character_limit_exceeded, maxLength.toString()), false)
                }
            } else {
                mInternalError = ""
                // Setting error goes through setError(error, true), which shows the custom error
                // again, or clears the view if there is none.
                error = mCustomError
            }
            var text = s.toString()
            if (mAfterTextInputViewListener != null) {
                if (text.length > maxLength) {
                    text = text.substring(0, maxLength)
                }
                mAfterTextInputViewListener!!.afterTextChanged(text)
            }
        }
    }

    /**
     * Flags text that is empty or made only of whitespace, using the same clearing and listener
     * steps as the length watcher. When both watchers are attached, the listener is called once by
     * each.
     */
    private val mTextWatcherSpace = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // check for whitespace-only text
            if (s.toString().hasOnlyWhitespace()) {
                setError(context.getString(R.string.cv_field_empty_error), false)
            } else if (s.toString().length <= maxLength) {
                mInternalError = ""
                error = mCustomError
            }
            var text = s.toString()
            if (mAfterTextInputViewListener != null) {
                if (text.length > maxLength) {
                    text = text.substring(0, maxLength)
                }
                mAfterTextInputViewListener!!.afterTextChanged(text)
            }
        }
    }

    interface AfterTextInputViewListener {
        fun afterTextChanged(text: String)
    }
}
