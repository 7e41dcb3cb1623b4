/*
 * Shows a screen where the user types text under a toolbar, with a live character counter and two
 * bottom buttons, and hands the text to callbacks the caller supplies. A caller builds it with
 * newInstance, which puts titles, starting text, hint and limit into the arguments, then chains
 * fluent setters for callbacks, filter, menu and button labels. onCreate reads those values into
 * fields and onViewCreated binds views and listeners. An Rx subscription on the input keeps
 * mCurrent, the counter colour and the right button's enabled state in step with each edit.
 * onDestroyView disposes that subscription, detaches listeners and hides the soft keyboard.
 */
package com.m104.presentation.feature.notify_user.realtime.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.feature.firebase_analytics.FAHelper

import io.reactivex.disposables.Disposable

class CancelInterviewFragment : Fragment(), Backwardable {
    private var mContentTitle: CharSequence? = ""
    /**
     * Latest input text. It is seeded from the bundle, overwritten on every edit by the
     * subscription in onViewCreated, and passed to the submit and exit callbacks.
     */
    private var mCurrent: CharSequence? = ""
    private var mHint: CharSequence? = null // input 提示
    /**
     * Character limit shown in the counter and used to enable the right button. It is 200 when the
     * bundle lacks the key, but stays 0 when there is no bundle at all; the range 1..0 is then
     * empty, so the right button never enables.
     */
    private var mMaxCount: Int = 0
    private var mInputFilter: InputFilter? = null
    private var mOnTextChanged: Consumer<CharSequence>? = null
    private var mOnLeftTextSubmit: OnTextSubmit? = null
    private var mOnRightTextSubmit: OnTextSubmit? = null
    private var mOnExit: OnExitWithoutSubmit? = null
    private var mOnMenuItemClickListener: OnMenuItemClickListener? = null
    /**
     * Subscription to the input's text changes, created in onViewCreated and disposed in
     * onDestroyView.
     */
    private var mDisposable: Disposable? = null
    private var mMenuLayout: Int = 0
    private var mTitle: CharSequence? = null
    private var toolbar: Toolbar? = null
    private var tvTitle: TextView? = null
    private var etInput: EditText? = null
    private var tvBottomLeftButtonText: TextView? = null
    private var tvBottomRightButtonText: TextView? = null
    private var vBottomBarLeft: View? = null
    private var vBottomBarRight: View? = null
    private var mLeftButtonText: CharSequence? = null
    private var mRightButtonText: CharSequence? = null
    private var tvEditTextCount: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mEditContainer: MaterialCardView? = null
    private var textWatcher: TextWatcher? = null
    private var vViewStub: View? = null
    private var vButtonNextHint: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Reads title, content title, starting text, hint and limit from the bundle; a null bundle
     * leaves every field at its default.
     */
    private fun initParams(args: Bundle?) {
        args?.let {
            mTitle = it.getCharSequence(ARGS_TOOLBAR_TITLE)
            mContentTitle = it.getCharSequence(ARGS_CONTENT_TITLE)
            mCurrent = it.getCharSequence(ARGS_CONTENT_TEXT)
            mHint = it.getCharSequence(ARGS_CONTENT_HINT_TEXT)
            mMaxCount = it.getInt(ARGS_MAX_COUNT, DEFAULT_MAX_CHAR_COUNT)
        }
    }

    /**
     * Fluent setter; the consumer receives the full text as a String after each edit through
     * textWatcher.
     */
    fun onTextChanged(onTextChanged: Consumer<CharSequence>?): CancelInterviewFragment {
        mOnTextChanged = onTextChanged
        return this
    }

    fun onLeftClickSubmit(callback: OnTextSubmit): CancelInterviewFragment {
        mOnLeftTextSubmit = callback
        return this
    }

    fun onRightClickSubmit(callback: OnTextSubmit): CancelInterviewFragment {
        mOnRightTextSubmit = callback
        return this
    }

    fun onExit(callback: OnExitWithoutSubmit): CancelInterviewFragment {
        mOnExit = callback
        return this
    }

    /**
     * Stores the filter and, if the input already exists, replaces its filters at once; otherwise
     * onViewCreated applies the stored filter. A null filter clears every filter on the input.
     */
    fun filter(filter: InputFilter?): CancelInterviewFragment {
        mInputFilter = filter
        if (filter != null) {
            etInput?.filters = arrayOf(filter)
        } else {
            etInput?.filters = arrayOf()
        }
        return this
    }

    /**
     * These values are read only in onViewCreated, so this call has effect only before the view is
     * created; a layout id of 0 means no menu.
     */
    fun menuItem(menuLayout: Int, menuClickListener: OnMenuItemClickListener?): CancelInterviewFragment {
        mMenuLayout = menuLayout
        mOnMenuItemClickListener = menuClickListener
        return this
    }

    /**
     * Stores the label and sets it now if the view exists. A null label leaves the shown text
     * unchanged, and onViewCreated reapplies whatever was stored.
     */
    fun leftButtonText(s: CharSequence?): CancelInterviewFragment {
        mLeftButtonText = s
        if (s != null) {
            tvBottomLeftButtonText?.text = s
        }
        return this
    }

    fun rightButtonText(s: CharSequence?): CancelInterviewFragment {
        mRightButtonText = s
        if (s != null) {
            tvBottomRightButtonText?.text = s
        }
        return this
    }


    /**
     * Saved state takes priority over the arguments, so after recreation initParams reads the
     * bundle written by onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            initParams(savedInstanceState)
            mLeftButtonText = savedInstanceState.getCharSequence(ARGS_BOTTOM_LEFT_TEXT) ?: mLeftButtonText
            mRightButtonText = savedInstanceState.getCharSequence(ARGS_BOTTOM_RIGHT_TEXT) ?: mRightButtonText
        } else if (arguments != null) {
            initParams(arguments)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(ARGS_TOOLBAR_TITLE, mTitle)
        outState.putCharSequence(ARGS_CONTENT_TITLE, mContentTitle)
        outState.putCharSequence(ARGS_CONTENT_TEXT, mCurrent)
        outState.putCharSequence(ARGS_CONTENT_HINT_TEXT, mHint)
        outState.putInt(ARGS_MAX_COUNT, mMaxCount)
        outState.putCharSequence(ARGS_BOTTOM_LEFT_TEXT, mLeftButtonText)
        outState.putCharSequence(ARGS_BOTTOM_RIGHT_TEXT, mRightButtonText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_cancel_interview, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        tvTitle = view.findViewById(R.id.title)
        etInput = view.findViewById(R.id.input)
        tvBottomLeftButtonText = view.findViewById(R.id.bottom_left_button)
        tvBottomRightButtonText = view.findViewById(R.id.bottom_right_button)
        tvEditTextCount = view.findViewById(R.id.id_text_count)
        vBottomBarLeft = view.findViewById(R.id.bottom_bar_left_container)
        vBottomBarRight = view.findViewById(R.id.bottom_bar_right_container)
        vViewStub = view.findViewById(R.id.view_stub)
        vButtonNextHint = view.findViewById(R.id.next_btn)
        swipeRefreshLayout = view.findViewById(R.id.cv_swipe_refresh)
        mEditContainer = view.findViewById(R.id.id_edit_container)
        // The watcher only forwards the text to mOnTextChanged; the counter and button logic live
        // in the Rx subscription below.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mOnTextChanged?.accept(s.toString())
            }
        }
        // Applies a filter that was set before the view existed.
        etInput?.let { editText ->
            mInputFilter?.let {
                editText.filters = arrayOf(it)
            }
            editText.addTextChangedListener(textWatcher)
        }
        toolbar?.let { toolbar ->
            toolbar.title = mTitle
            if (mMenuLayout != 0) {
                toolbar.inflateMenu(mMenuLayout)
                // The listener returns false whatever the callback returns.
                toolbar.setOnMenuItemClickListener { item ->
                    mOnMenuItemClickListener?.onMenuItemClick(this@CancelInterviewFragment, item)
                    false
                }
            }
            // Navigation taps report the latest text to mOnExit without submitting it.
            toolbar.setNavigationOnClickListener {
                mOnExit?.onExit(this@CancelInterviewFragment, mCurrent)
            }
        }
        tvTitle?.let {
            // Hides the content title when it is null or empty.
            if (!mContentTitle.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
            it.text = mContentTitle ?: ""
        }

        swipeRefreshLayout?.let {
            // Pull-to-refresh gestures are off, so only setSwipeRefreshing drives the spinner. The
            // offset starts the spinner at 0 and ends it 500 pixels from the top.
            it.isEnabled = false
            it.setProgressViewOffset(false, 0, 500)
        }

        etInput?.let { editText ->
            editText.setText(mCurrent)
            editText.hint = mHint
        }


        // Reapplies labels that were set before the view existed.
        leftButtonText(mLeftButtonText)
        rightButtonText(mRightButtonText)
        vBottomBarLeft?.setDebounceOnClickListener {
            mOnLeftTextSubmit?.onTextSubmit(this, mCurrent)
        }
        vBottomBarRight?.setDebounceOnClickListener {
            mOnRightTextSubmit?.onTextSubmit(this@CancelInterviewFragment, mCurrent)
        }


        // Starts disabled; the subscription below re-evaluates this state as soon as it emits.
        vBottomBarRight?.isEnabled = false

        tvEditTextCount?.let {
            it.text = "0/$mMaxCount"
        }

        // RxBinding's afterTextChangeEvents emits the current text once on subscribe and again
        // after each edit, so the counter and right button are correct from the start.
        etInput?.let { editText ->
            mDisposable = editText.afterTextChangeEvents().subscribe {
                it.editable?.let { editable ->
                    val length = editable.toString().length
                    tvEditTextCount?.let { textCount ->
                        textCount.text = "$length/$mMaxCount"
                        mEditContainer?.let { editContainer ->
                            editContainer.context?.let { context ->
                                if (length > mMaxCount) {
                                    val color = ContextCompat.getColor(context.applicationContext, R.color.darkish_pink)
                                    editContainer.strokeColor = color
                                    textCount.setTextColor(color)
                                } else {
                                    editContainer.strokeColor = ContextCompat.getColor(context.applicationContext, R.color.white)
                                    textCount.setTextColor(ContextCompat.getColor(context.applicationContext, R.color.secondary_gray))
                                }
                                editContainer.invalidate()
                            }
                        }
                    }

                    // Enabled only for 1 to mMaxCount characters that are not all whitespace. With
                    // a limit of 200, three spaces have length 3 but trim to empty, so the button
                    // is disabled; 201 characters exceed the limit, so it is also disabled.
                    vBottomBarRight?.isEnabled = when {
                        length in 1..mMaxCount && editable.toString().trim().isNotEmpty() -> true
                        else -> false
                    }

                    // Keeps mCurrent in step so the submit and exit callbacks read the latest
                    // text.
                    mCurrent = it.editable.toString()
                }
            }
        }

        // Setting the text again after subscribing fires the subscription and mOnTextChanged with
        // the starting text.
        if (!TextUtils.isEmpty(mCurrent)) {
            etInput?.let { editText ->
                editText.setText(mCurrent)
            }
        }

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // Compares the hidden part of the window with the root height. With a
                    // 2000-pixel root and a visible frame ending at 1400, the difference of 600
                    // exceeds 300, so the stub is hidden while the keyboard is up.
                    val r = Rect()
                    view.getWindowVisibleDisplayFrame(r)
                    val heightDiff = view.rootView.height - r.bottom

                    if (heightDiff > view.rootView.height * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        vViewStub?.visibility = View.GONE
                    } else {
                        vViewStub?.visibility = View.VISIBLE
                    }
                }
        layoutListener?.let { view.viewTreeObserver.addOnGlobalLayoutListener(it) }

        setUiContentDescription()

    }

    /**
     * Disposes the subscription and removes the watcher before the views go away, so edits no
     * longer reach the callbacks. It then hides the keyboard using the focused view, or a new View
     * when nothing has focus.
     */
    override fun onDestroyView() {
        mDisposable?.dispose()
        // The view has already left its container here, so the listener is taken off the
        // window's observer, which it joined when the view was attached.
        layoutListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        textWatcher?.let { watcher ->
            etInput?.let { input ->
                input.removeTextChangedListener(watcher)
            }
        }
        etInput?.clearFocus()
        activity?.let { activity ->
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let { manager ->
                manager.hideSoftInputFromWindow((activity.currentFocus?:View(activity)).windowToken, 0)
            }
        }
        vBottomBarLeft?.setOnClickListener(null)
        vBottomBarRight?.setOnClickListener(null)
        super.onDestroyView()
    }


    interface OnTextSubmit {
        fun onTextSubmit(f: CancelInterviewFragment, s: CharSequence?)
    }

    interface OnExitWithoutSubmit {
        fun onExit(f: CancelInterviewFragment, s: CharSequence?)
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(f: CancelInterviewFragment, item: MenuItem): Boolean
    }

    /**
     * Reports this fragment as a root screen to Backwardable.
     */
    override fun isRoot() = true

    /**
     * A nested fragment pops its parent's child back stack; otherwise the host's support back
     * stack is popped. Nothing happens if the host is not an AppCompatActivity.
     */
    override fun goBack() {
        if (parentFragment != null) {
            parentFragment?.childFragmentManager?.popBackStackImmediate()
        } else if (activity is AppCompatActivity) {
            (activity as AppCompatActivity?)?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    /**
     * Shows or hides the spinner and sets the right bar enabled exactly when not refreshing. This
     * skips the length check until the next edit re-evaluates it.
     */
    fun setSwipeRefreshing(enable: Boolean) {
        swipeRefreshLayout?.let {
            it.isRefreshing = enable
        }
        vBottomBarRight?.let {
            it.isEnabled = !enable
        }
    }
    private fun setUiContentDescription() {
        tvBottomRightButtonText?.let { ContentDescriptionManager.setCancelInterviewButtonContentDescription(it) }
    }

    companion object {

        /**
         * Used when the bundle lacks the max-count key.
         */
        private const val DEFAULT_MAX_CHAR_COUNT = 200

        private const val ARGS_TOOLBAR_TITLE = "tool_bar_title"
        private const val ARGS_CONTENT_HINT_TEXT = "hint_text"
        private const val ARGS_CONTENT_TITLE = "title"
        private const val ARGS_CONTENT_TEXT = "default_text"
        private const val ARGS_MAX_COUNT = "max_count"
        private const val ARGS_BOTTOM_LEFT_TEXT = "bottom_left_text"
        private const val ARGS_BOTTOM_RIGHT_TEXT = "bottom_right_text"
        /**
         * Button labels are not passed here; set them with leftButtonText and rightButtonText.
         */
        @JvmStatic
        fun newInstance(title: CharSequence,
                        contentTitle: CharSequence,
                        contentText: CharSequence,
                        hint: CharSequence,
                        maxCount: Int): CancelInterviewFragment {
            return CancelInterviewFragment().apply {
                // A capacity of five matches the five values put in.
                arguments = Bundle(5).apply {
                    putCharSequence(ARGS_TOOLBAR_TITLE, title)
                    putCharSequence(ARGS_CONTENT_TITLE, contentTitle)
                    putCharSequence(ARGS_CONTENT_TEXT, contentText)
                    putCharSequence(ARGS_CONTENT_HINT_TEXT, hint)
                    putInt(ARGS_MAX_COUNT, maxCount)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Logs the screen name to Firebase Analytics on every resume, skipped while the activity
        // is finishing.
        activity?.let { activity ->
            if (!activity.isFinishing) {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                FAHelper.screenName(firebaseAnalytics, activity, "V2\u53d6\u6d88\u9762\u8a66")
            }
        }
    }
}
