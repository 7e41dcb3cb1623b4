/*
 * Holds a link input and an image preview for a video link. Every edit to the input resets the URL
 * state and hides the preview. After 500 ms without typing, the text is checked against the length
 * limit and `OpenGraphParserUtil.AcceptUrl`, then parsed for an Open Graph image that Glide shows.
 * The `isVideoThumbnailParsed` flag lets `parserUrl` run once per edit, so the debounce and
 * keyboard-hide triggers don't parse twice. `binding` exists only after `onFinishInflate`, and
 * `clear()` drops the text subscriptions.
 */
package com.m104.presentation.feature.c_profile.view.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.textChanges
import com.m104.presentation.R
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpViewVideoPreviewBinding
import com.m104.presentation.feature.c_profile.view.utils.SoftKeyBoardListener
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.util.utilities.OpenUrlUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class VideoUrlPreviewView : FrameLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    /**
     * Assigned in `onFinishInflate`. `setVideoUrlRequired` checks `isInitialized` and returns
     * early until then.
     */
    private lateinit var binding: CpViewVideoPreviewBinding
    private val urlInputDisposable = CompositeDisposable()
    /**
     * `clearView` and `parserPreviewImage` reset it to false. `parserUrl` sets it to true before
     * any other check.
     */
    private var isVideoThumbnailParsed = false
    private var parseGeneration = 0
    private var onTextChange: ((String) -> Unit)? = null
    /**
     * Goes true only when `AcceptUrl.isAcceptUrl` passes. Every text change sets it back to false,
     * so it always describes the latest text.
     */
    var isAcceptUrl = false
    /**
     * Mirrors the latest typed text. The preview click handler opens this value.
     */
    var videoUrl: String = ""
    /**
     * `Int.MAX_VALUE` means no length limit until `setInputMaxLength` is called.
     */
    private var mInputMaxLength = Int.MAX_VALUE
    private var mInputMaxLengthError = ""

    /**
     * Returns `this` so setters can be chained.
     */
    fun setInputMaxLength(inputMaxLength: Int, inputMaxLengthError: String = ""): VideoUrlPreviewView {
        mInputMaxLength = inputMaxLength
        mInputMaxLengthError = inputMaxLengthError
        return this
    }

    fun setOnTextChange(onTextChange: (String) -> Unit): VideoUrlPreviewView {
        this.onTextChange = onTextChange
        return this
    }

    fun setVideoUrlRequired(isRequired: Boolean) {
        if (!this::binding.isInitialized || context == null) {
            return
        }
        // Appends "*" to the title when the link is required.
        val hint = "${context.getString(R.string.cp_personal_page_link_title)}${if (isRequired) "*" else ""}"
        binding.linkInputView.hint = hint
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CpViewVideoPreviewBinding.inflate(LayoutInflater.from(context), this, true)
        // Subscribes to the freshly inflated input, so typing drives the preview.
        setCustomInputView(binding.linkInputView)
        binding.videoLinkPreviewConstraintLayout.setOnClickListener {
            OpenUrlUtil.linkWebView(context, videoUrl)
        }
    }

    fun setSoftKeyBoardListener(activity: Activity) {
        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {}
            override fun keyBoardHide(height: Int) {
                // Parses whatever text is present when the keyboard closes. The flag skips this if
                // the debounce already parsed the same edit.
                parserUrl(binding.linkInputView.editText?.text.toString())
            }
        })
    }

    fun setPictureMarginBottom(marginBottomDp:Int){
        // Converts dp to px with +0.5 rounding. For example, 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0, which becomes 5 px.
        val dp = marginBottomDp*context.resources.displayMetrics.density+0.5f
        (binding.videoLinkPreviewConstraintLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = dp.toInt()
    }

    private fun clearView() {
        isVideoThumbnailParsed = false
        parseGeneration++
        binding.videoLinkPreviewConstraintLayout.visibility = View.GONE
        // Cancels any pending Glide load, so a late image can't show up for old text.
        Glide.with(this).clear(binding.videoLinkPreviewImageView)
        binding.linkInputView.error = ""
    }

    /**
     * 通過 open graph 解析獲取player圖片
     */
    private fun parserUrl(url: String) {
        if (isVideoThumbnailParsed) return
        // An empty, too-long or rejected URL also counts as parsed until the next edit.
        isVideoThumbnailParsed = true
        if (url.isNotEmpty()) {
            // Over the limit, the URL is rejected and the configured length error is shown.
            if (url.length <= mInputMaxLength) {
                if (OpenGraphParserUtil.AcceptUrl.isAcceptUrl(url)) {
                    isAcceptUrl = true
                    // The preview appears only on a successful parse that has an image. A failure
                    // leaves it hidden.
                    val generation = parseGeneration
                    OpenGraphParserUtil.parse(url) { mHtmlResult ->
                        if (generation != parseGeneration) return@parse
                        if (mHtmlResult.isSuccess) {
                            binding.linkInputView.error = ""
                            mHtmlResult.data.image?.let {
                                // An image URL containing "vimeo" hides the play icon overlay.
                                val visibility = if (it.contains("vimeo")) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                                binding.videoPlayIconLayout.visibility = visibility
                                loadPreviewImage(it)
                            }
                        }
                    }
                } else {
                    binding.linkInputView.error = context.getString(R.string.cp_layout_config_basic_tip)
                    isAcceptUrl = false
                }
            } else {
                binding.linkInputView.error = mInputMaxLengthError
                isAcceptUrl = false
            }
        }
    }

    fun loadPreviewImage(imageUrl: String) {
        binding.videoLinkPreviewConstraintLayout.visibility = View.VISIBLE
        Glide.with(this).load(imageUrl).into(binding.videoLinkPreviewImageView)
    }

    fun parserPreviewImage(videoUrl: String) {
        // Resets the flag to force a parse, for example for a link set from code.
        isVideoThumbnailParsed = false
        parserUrl(videoUrl)
    }

    fun setCustomInputView(view: View) {
        if (view is TextInputView) {
            view.editText?.run {
                // The first `map` runs on every emission, with no debounce, and clears the old
                // state at once. Only the debounced value, moved to the main thread, reaches
                // `parserUrl`.
                val disposable = textChanges()
                    .map {
                        isAcceptUrl = false
                        videoUrl = it.toString()
                        onTextChange?.invoke(videoUrl)
                        clearView()
                        it
                    }
                    .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toString() }.subscribe { url ->
                        parserUrl(url)
                    }
                // Kept in the composite so `clear()` can dispose it.
                if (disposable != null) {
                    urlInputDisposable.add(disposable)
                }
            }
        }
    }

    fun setBaseInputViewVisible(isVisible:Boolean){
        // Drops old subscriptions before subscribing again, so an edit isn't handled twice. When
        // hidden, nothing is subscribed.
        clear()
        if (isVisible) setCustomInputView(binding.linkInputView)
        binding.linkInputView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setViewClickable(isClickable:Boolean){
        binding.videoLinkPreviewConstraintLayout.isClickable = isClickable
    }

    fun setInputText(text: String){
        binding.linkInputView.setInputText(text)
    }

    private fun initView() {
    }

    fun clear() {
        // `clear()` disposes the subscriptions but leaves the composite usable for later
        // additions.
        urlInputDisposable.clear()
    }

}
