/*
 * Builds text-with-link message items for workplace event chat, and detects links in text using
 * Android's Linkify.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.chat_ui.model.Link

object WorkPlaceEventHelper {

    fun getMessageItem(
        title: String = "",
        content: String,
        clickCallback: InvokeCallback1<Link>
    ): MessageUIItemHelper.MessageItem {
        // The content string is passed for two of the item's fields.
        return MessageUIItemHelper.MessageItem.TextLinkMessage(
            title,
            content,
            content,
            clickCallback
        )
    }

    /**
     * Returns a linkified copy that keeps the existing links. Linkify.addLinks drops URLSpans
     * already in the text, so the original spans are read first and reattached at their original
     * start and end after detection.
     */
    private fun Spanned.transferLinkifyMask(
        linkifyMask: Int = Linkify.WEB_URLS or
                Linkify.PHONE_NUMBERS or
                Linkify.EMAIL_ADDRESSES or Linkify.MAP_ADDRESSES
    ): Spannable {
        val spans: Array<URLSpan> =
            getSpans(0, length, URLSpan::class.java)
        val str: Spannable = SpannableString(this)
        Linkify.addLinks(str, linkifyMask)
        for (span in spans) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            str.setSpan(span, start, end, 0)
        }
        return str
    }

    /**
     * Returns true when Linkify finds at least one match for the mask, which covers only web URLs
     * by default. Plain text such as "hello", or an empty string, gives false.
     */
    fun isContainUrl(
        content: CharSequence,
        linkifyMask: Int = Linkify.WEB_URLS
    ): Boolean {
        val str: Spannable = SpannableString(content)
        Linkify.addLinks(str, linkifyMask)
        val spans: Array<URLSpan>? =
            str.getSpans(0, content.length, URLSpan::class.java)
        return !spans.isNullOrEmpty()
    }
}
