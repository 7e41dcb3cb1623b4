/*
 * A link span whose color and underline can be set through chainable setters, and whose optional
 * callback receives the span's bundle on click and can stop the default URL handling.
 */
package com.m104.presentation.view.spannable

import android.os.Bundle
import android.os.Parcel
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.core.os.bundleOf

typealias ClickCallback = (bundle: Bundle) -> Boolean
/**
 * link 處理的介面，如果需要點擊 layout，但不要導到link 的網址可以使用 [ClickCallback]
 *  帶入 [CustomURLSpan.bundle] 的資料，回傳 true 時原本的 link 行為將不觸發。
 *   反之回傳 false 則繼續執行原本的 link 行為。如果需要帶入其他資料，一樣的從 [CustomURLSpan]
 *   帶入 bundle。
 */
class CustomURLSpan : URLSpan {
    var bundle: Bundle = bundleOf()
    var clickCallback: ClickCallback? = null
    private var isEnableUnderLine = false
    private var linkColor = 0

    constructor(src: Parcel) : super(src) {
        this.bundle = src.readBundle(CustomURLSpan::class.java.classLoader) ?: bundleOf()
    }

    constructor(url: String?) : super(url)

    /**
     * A span whose clicks go to listener first, with an empty bundle; url may be left out when the
     * listener handles every click (returns true).
     */
    constructor(url: String? = null, listener: ClickCallback) : super(url) {
        this.clickCallback = listener
    }

    constructor(
        url: String?,
        bundle: Bundle,
        clickCallback: ClickCallback
    ) : super(url) {
        this.bundle = bundle
        this.clickCallback = clickCallback
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeBundle(bundle)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Zero means no color was set, so the paint's theme link color is used; because of this, a
        // requested color of 0 (transparent black) falls back to the default.
        if (linkColor != 0) {
            ds.color = linkColor
        } else {
            ds.color = ds.linkColor
        }
        // Underline is off unless enableUnderLine(true) was called.
        ds.isUnderlineText = isEnableUnderLine
    }

    override fun onClick(widget: View) {
        clickCallback?.let {
            // A true result consumes the click; with no callback, the default link behavior always
            // runs.
            if (!it(bundle)) {
                super.onClick(widget)
            }
        } ?: super.onClick(widget)
    }

    fun setLinkColor(linkColor: Int): CustomURLSpan {
        this.linkColor = linkColor
        return this
    }

    /**
     * 設置連結文字是否有底線
     */
    fun enableUnderLine(isEnableUnderLine: Boolean): CustomURLSpan {
        this.isEnableUnderLine = isEnableUnderLine
        return this
    }
}
