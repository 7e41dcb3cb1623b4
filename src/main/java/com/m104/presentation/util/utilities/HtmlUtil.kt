/*
 * Converts HTML strings into Spannables for TextViews, keeping the HTML's own anchors while also
 * auto-linking bare URLs, phone numbers and similar text according to a Linkify mask. Each variant
 * first replaces newlines with <br> so that line breaks survive parsing, which would otherwise
 * treat them as whitespace. The TextView overload also loads inline images through
 * GlideImageGetter and adds a centered ExImageSpan over each image. linkifyHtml2 instead parses
 * twice and adds no links.
 */
package com.m104.presentation.util.utilities

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.m104.presentation.feature.notify_user.realtime.helper.ExImageSpan
import com.m104.presentation.util.helpers.GlideImageGetter

object HtmlUtil {
    @JvmStatic
    fun linkifyHtml(
        html: String,
        linkifyMask: Int = Linkify.ALL
    ): Spannable {
        var mHtml = html
        // necessary to handle newlines in TextView
        if (mHtml.isNotEmpty()) {
            mHtml = mHtml.replace("\n", "<br>")
        }
        val text: Spanned =
            HtmlCompat.fromHtml(mHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The anchor spans are captured before Linkify runs because Linkify.addLinks removes
        // existing URLSpans from the text. The loop then restores each one at its original range.
        val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
        val linkifiedHtml: Spannable = SpannableString(text)
        Linkify.addLinks(linkifiedHtml, linkifyMask)
        for (span in urlSpans) {
            val end = text.getSpanEnd(span)
            (linkifiedHtml as SpannableString).setSpan(
                span,
                text.getSpanStart(span),
                end,
                0
            )
        }

        return linkifiedHtml
    }

    /**
     * The result holds every URLSpan in the whole text, in the order getSpans returns them, and is
     * empty when there are none.
     */
    @JvmStatic
    fun findUrlSpan(text : Spanned) : List<URLSpan>{
        val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
        val spanList = arrayListOf<URLSpan>()
        for (span in urlSpans) {
            spanList.add(span)
        }
        return spanList
    }

    @JvmStatic
    fun linkifyHtml2(html: String): Spannable {
        var mHtml = html
        // necessary to handle newlines in TextView
        if (mHtml.isNotEmpty()) {
            mHtml = mHtml.replace("\n", "<br>")
        }
        val mSpanned: Spanned =
            HtmlCompat.fromHtml(mHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The second pass parses the plain text of the first, so entities that the first pass
        // decoded into literal tags become real markup. All spans from the first pass are dropped.
        val temp = HtmlCompat.fromHtml(mSpanned.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return SpannableString(temp)

    }

    @JvmStatic
    fun linkifyHtml(
        textView : TextView,
        html: String,
        linkifyMask: Int = Linkify.ALL
    ): Spannable {
        var mHtml = html
        // necessary to handle newlines in TextView
        if (mHtml.isNotEmpty()) {
            mHtml = mHtml.replace("\n", "<br>")
        }
        val mSpanned: Spanned =
            HtmlCompat.fromHtml(mHtml, HtmlCompat.FROM_HTML_MODE_LEGACY, GlideImageGetter(
                textView
            ), null)
        val urlSpans = mSpanned.getSpans(0, mSpanned.length, URLSpan::class.java)
        val linkifiedHtml: Spannable = SpannableString(mSpanned)
        Linkify.addLinks(linkifiedHtml, linkifyMask)
        for (span in urlSpans) {
            val end = mSpanned.getSpanEnd(span)
            (linkifiedHtml as SpannableString).setSpan(
                span,
                mSpanned.getSpanStart(span),
                end,
                0
            )
        }

        // These ImageSpans come from mSpanned, but the SpannableString copy already carries them,
        // so each ExImageSpan is added over the same range alongside the copied span.
        val spans = mSpanned.getSpans(0, mSpanned.length,
            ImageSpan::class.java)
        for (span in spans) {
            val d = span.drawable
            val flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
            val start: Int
            val end: Int
            start = mSpanned.getSpanStart(span)
            end = mSpanned.getSpanEnd(span)
            (linkifiedHtml as SpannableString).setSpan(
                ExImageSpan(
                    d,
                    DynamicDrawableSpan.ALIGN_CENTER
                ), start, end, flags
            )
        }

        return linkifiedHtml
    }
}
