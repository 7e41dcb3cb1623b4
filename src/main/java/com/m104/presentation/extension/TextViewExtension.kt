/*
 * Extension functions that set up TextView content. Some attach link spans to the whole text or to
 * a substring. Others add tel: links for phone-number patterns, fade a text change in and out, or
 * route taps on clickable spans to a callback. The last one reports whether the last laid-out line
 * is ellipsized. The span-based functions set the text themselves, so a later setText call
 * replaces their spans, and isTextEllipsized relies on a layout that already exists.
 */
package com.m104.presentation.extension

import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.view.URLSpanWithoutUnderLine
import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.setHyperlinkText(
    contentText: String,
    hyperlinkUrl: String? = null,
    hyperlinkText: String? = null,
    clickableSpan: ClickableSpan? = null
) {
    // When hyperlinkText is given, the span covers its first occurrence: content "Read terms" with
    // "terms" gives 5..10. Without it, the whole content 0..length is linked.
    val startIndexOfLink = hyperlinkText?.let { contentText.indexOf(it) } ?: 0
    val endIndexOfLink = hyperlinkText?.let { startIndexOfLink + it.length } ?: contentText.length
    // LinkMovementMethod makes spans react to taps; without it the link is drawn but cannot be
    // clicked.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(ContextCompat.getColor(context, R.color.link_blue))
    // BufferType.SPANNABLE makes getText return a Spannable, which the cast below depends on;
    // hyperlinkUrl takes precedence, and clickableSpan is used only when no URL is given.
    setText(contentText, TextView.BufferType.SPANNABLE)
    (text as Spannable).takeIf { startIndexOfLink >= 0 }?.let { word ->
        hyperlinkUrl?.let { url ->
            word.setSpan(URLSpanWithoutUnderLine(url), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } ?: word.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun TextView.setTextAnimation(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
    // The text is swapped only after the fade-out finishes, then faded back in with the same
    // duration, and completion runs after the fade-in.
    this.fadOutAnimation(duration = duration) {
        this.setText(text)
        fadInAnimation(duration = duration) {
            completion?.invoke()
        }
    }
}

/** In TextView autoLink="phone" no support "#" and "%23", transform to "tel:" url ,then intent to default phone call action */
fun TextView.autoAddPhoneLink() {
    // 符合 0900-000-000 和 00-00000000#DDDDddddd , 可隨時替換 regex
    val regex = Pattern.compile("""(\d{4}-\d{3}-\d{3})|(\d{2}-\d{8}(#\d+)?)""")
    // The filter turns '#' into '%23' before "tel:" is prepended, so "02-12345678#123" becomes
    // tel:02-12345678%23123 and the extension survives into the dial intent.
    Linkify.addLinks(this, regex, "tel:", null, Linkify.TransformFilter { match: Matcher?, url: String ->
            return@TransformFilter url.replace("#", "%23")
        })
}

/** When user hold and move, TextView selection crash, app will crash  - java.lang.IllegalArgumentException: start greater then end */
fun TextView.disableSelectionDrag() {
    setOnLongClickListener {
        // Returning true consumes the long press only while a selection already exists; otherwise
        // the default long-press handling runs.
        hasSelection()
    }
}

fun TextView.setTextWithLinks(content: String, clickListener: (clickable: Boolean) -> Unit) {
    val spannableString  = SpannableString(content)

    for (link in content.extractLinks()) {
        // Only the first occurrence of each link gets a span, so a repeated URL stays plain text.
        val startIndex = content.indexOf(link)
        val endIndex = startIndex + link.length

        if (startIndex >= 0) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 处理点击事件，例如打开链接
                        // A link found without a scheme, such as www.example.com, opens as http.
                        Intent(Intent.ACTION_VIEW, Uri.parse(if (link.contains("://")) link else "http://$link")).let {
                            context.startActivity(it)
                        }
                    }

                    // Forces an underline and the link_blue colour on top of the default link
                    // styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(context, R.color.link_blue)
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.isClickable = true
    }

    text = spannableString // 设置可点击的 SpannableString
    // The listener does its own hit-testing: on ACTION_UP it maps the touch point to a character
    // offset through the layout and looks up ClickableSpans at that offset.
    this.setOnTouchListener { _, event ->
        if(event.action == MotionEvent.ACTION_UP){
            val x = event.x.toInt() - totalPaddingLeft + scrollX
            val y = event.y.toInt() - totalPaddingTop + scrollY
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = spannableString.getSpans(offset, offset, ClickableSpan::class.java)

            // A hit reports true, runs the first span's onClick and consumes the event; a miss
            // reports false and falls through to the view's normal touch handling.
            if (links.isNotEmpty()) {
                clickListener.invoke(true)
                links[0].onClick(this)

                return@setOnTouchListener true
            }else{
                clickListener.invoke(false)
            }
        }

        return@setOnTouchListener false
    }
}

fun TextView.isTextEllipsized(): Boolean {
    fun Layout?.canLayout(): Boolean {
        return this != null && !this@isTextEllipsized.text.isNullOrEmpty()
    }

    if (layout.canLayout()) {
        (layout.lineCount < maxLines).apply {
            if (this) {
                return false
            }
        }

        if (layout.getEllipsisCount(layout.lineCount - 1) > 0) {
            return true
        }
    }

    return false
}
