/*
 * Builds chat message models and styled, clickable text for a realtime notification message list.
 * Private helpers turn link lists, file entries, HTML and plain text into Spanned content with
 * icons, link spans, ellipsize spans and size spans, and formatMessageContent joins MessageItem
 * entries using them. Public factory functions create time header, empty time, loading and unread
 * messages, and others mark messages read or reformat "yyyy-MM-dd HH:mm" timestamps. The object
 * keeps shared state across calls: one SimpleDateFormat used for every parse, and an icon map that
 * releaseResource empties.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage
import com.m104.presentation.customview.chat_ui.model.CustomMessage
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.extension.createDefaultLogoDrawable
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.spannable.CustomURLSpan
import java.text.SimpleDateFormat
import java.util.Locale

object MessageUIItemHelper {

    private val leftMessage = IMessage.Direction.LEFT
    private val customMessage = IMessage.Direction.CUSTOM
    private val timeHeaderMessage = IMessage.Direction.TIME_HEADER

    /**
     * Parse pattern shared by getTime and getDateTime; input not matching it makes parse throw,
     * which both callers turn into an empty string.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val iconMap: MutableMap<String, Drawable> = mutableMapOf()


    /**
     * Concatenates links into one Spanned. Each entry gets an optional centered icon and then its
     * label wrapped in CustomURLSpan. The separator, carrying style, goes only between entries. A
     * null or empty list gives an empty SpannableString. Two links without icons and separator
     * "\n" give "label1\nlabel2".
     */
    private fun transformLinkSpannable(
        mContext: Context? = null,
        linkList: List<Link>?,
        separator: String,
        style: CharacterStyle,
        linkCallback: InvokeCallback1<Link?>?
    ): Spanned {
        if (linkList.isNullOrEmpty()) return SpannableString("")
        val sb = SpannableStringBuilder()
        for (item in linkList) {
            if (sb.isNotEmpty()) sb.append(separator, style, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The Link itself is stored in a Bundle under "link", so the click lambda can read it
            // back and pass it to linkCallback.
            val bundle = Bundle(1).apply {
                putSerializable("link", item)
            }
            // An iconRes of zero or less means no icon. A null mContext also yields no drawable,
            // so the icon is skipped without error.
            if (item.iconRes > 0) {
                val drawable = mContext?.let {
                    ContextCompat.getDrawable(it, item.iconRes)
                }
                drawable?.let {
                    val iconStart = sb.length
                    // The placeholder characters are covered by an ExImageSpan, so the drawable
                    // renders in their place. setBounds gives the drawable its intrinsic size,
                    // because a drawable with no bounds has zero size.
                    sb.append("[signIcon]")
                    drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    sb.setSpan(
                        ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                        iconStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            sb.append(
                item.label,
                CustomURLSpan(
                    item.uri,
                    bundle
                ) {
                    // Reports true to CustomURLSpan only when a callback exists and the bundle
                    // still holds the link. Otherwise it reports false.
                    if (bundle.containsKey("link") && linkCallback != null) {
                        linkCallback.invoke(
                            BundleCompat.getSerializable(
                                bundle,
                                "link",
                                Link::class.java
                            )
                        )
                        true
                    } else false
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

        }
        return sb
    }

    /**
     * Works like transformLinkSpannable, but each label also gets an EllipsizeLineSpan. That span
     * is given the link color, the icon width as a reserved prefix, and a callback that forwards
     * the ellipsized text to ellipseCallback.
     */
    private fun transformFileSpannable(
        mContext: Context? = null,
        linkList: List<Link>?,
        separator: String,
        style: CharacterStyle,
        linkCallback: InvokeCallback1<Link?>?,
        ellipseCallback: InvokeCallback1<CharSequence?>? = null
    ): Spanned {
        if (linkList.isNullOrEmpty()) return SpannableString("")
        val sb = SpannableStringBuilder()
        for (item in linkList) {
            if (sb.isNotEmpty()) sb.append(separator, style, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val bundle = Bundle(1).apply {
                putSerializable("link", item)
            }
            // Stays 0 when no icon is drawn; otherwise it holds the icon's intrinsic width so the
            // ellipsize span can leave room for the icon on the line.
            var prefixWidth = 0
            if (item.iconRes > 0) {
                val drawable = mContext?.let {
                    ContextCompat.getDrawable(it, item.iconRes)
                }
                drawable?.let {
                    val iconStart = sb.length
                    sb.append("[signIcon]")
                    prefixWidth = drawable.intrinsicWidth
                    drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    sb.setSpan(
                        ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                        iconStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The label is built in its own builder so the ellipsize span covers exactly 0 until
            // label.length, excluding the icon placeholder and separator.
            val label = SpannableStringBuilder()
            label.append(
                item.label,
                CustomURLSpan(
                    item.uri,
                    bundle
                ) {
                    if (bundle.containsKey("link") && linkCallback != null) {
                        linkCallback.invoke(
                            BundleCompat.getSerializable(
                                bundle,
                                "link",
                                Link::class.java
                            )
                        )
                        true
                    } else false
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val ellipsizeSpan = EllipsizeLineSpan().setEllipsizeCallback {
                ellipseCallback?.invoke(it)
            }
            // Without a context the link color is never set on the ellipsize span.
            mContext?.apply {
                ellipsizeSpan.setLinkColor(ContextCompat.getColor(this, R.color.link_blue))
            }
            ellipsizeSpan.setPrefixPlaceholderWidth(prefixWidth)
            label.setSpan(ellipsizeSpan, 0, item.label.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(label)
        }
        return sb
    }

    /**
     * Applies RelativeSizeSpan over the whole content. With relativeSize 0.8 the text draws at 80%
     * of the TextView's size. Null or empty content returns an empty builder.
     */
    private fun transformRelativeSizeSpan(content: CharSequence?, relativeSize: Float): Spanned {
        val sb = SpannableStringBuilder()
        if (content.isNullOrEmpty()) return sb
        sb.append(content)
        sb.setSpan(
            RelativeSizeSpan(relativeSize),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    private fun linkifyHtml(html: String, linkifyMask: Int): Spannable {
        // Raw newlines are turned into <br> because HTML parsing collapses plain line breaks into
        // spaces.
        val text = html.takeIf { it.isNotEmpty() }?.replace("\n", "<br>") ?: html
        val currentSpanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Existing anchor spans are captured first, because Linkify.addLinks with a nonzero mask
        // removes URLSpans already on the spannable.
        val currentSpans: Array<URLSpan> =
            currentSpanned.getSpans(0, currentSpanned.length, URLSpan::class.java)
        val spannable = SpannableString(currentSpanned)
        Linkify.addLinks(spannable, linkifyMask)
        // The captured HTML anchors are put back at their original ranges, so they sit alongside
        // the links Linkify found.
        for (span in currentSpans) {
            val end = currentSpanned.getSpanEnd(span)
            val start = currentSpanned.getSpanStart(span)
            spannable.setSpan(span, start, end, 0)
        }
        return spannable
    }

    /**
     * Finds web addresses, email addresses and phone numbers with Linkify.ALL. Each resulting
     * URLSpan is replaced by a LinkClickableSpan that carries the same url, the callback and the
     * context.
     */
    private fun linkifyText(
        context: Context,
        text: CharSequence,
        linkClickCallback: (String) -> Unit = {}
    ): Spannable { //url://email://phone
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.ALL)
        // The spans are copied into an array first, so removing them inside the loop does not
        // disturb iteration.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val spanStart = spannable.getSpanStart(urlSpan)
            val spanEnd = spannable.getSpanEnd(urlSpan)
            val url = urlSpan.url
            // Start, end and url are read before removal, because a removed span no longer reports
            // a position.
            spannable.removeSpan(urlSpan)
            val newLinkSpan = LinkClickableSpan(linkClickCallback, url, context)
            spannable.setSpan(newLinkSpan, spanStart, spanEnd, 33)
        }
        return spannable
    }

    private fun setHtmlTextWithCustomLinkClicks(
        textView: TextView,
        message: IMessage,
        htmlText: String,
        clickCallback: (clickEvent: MessageClickEvent) -> Unit
    ) {
        // Flags 0 parse in legacy HTML mode. LinkMovementMethod is set afterwards so taps on the
        // text reach the clickable spans.
        val spannedContent = SpannableStringBuilder(Html.fromHtml(htmlText, 0))
        captureHyperlinkEvents(spannedContent, message, clickCallback)
        textView.text = spannedContent
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun captureHyperlinkEvents(
        strBuilder: SpannableStringBuilder,
        message: IMessage,
        clickCallback: (clickEvent: MessageClickEvent) -> Unit
    ) {
        // Each URLSpan is swapped for a HyperlinkClickableSpan with the same range and flags. That
        // span receives the message and the original span, so clicks become MessageClickEvent
        // callbacks.
        val hyperlinks = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        for (hyperlink in hyperlinks) {
            val spanStart = strBuilder.getSpanStart(hyperlink)
            val spanEnd = strBuilder.getSpanEnd(hyperlink)
            val spanFlags = strBuilder.getSpanFlags(hyperlink)
            // Remove the old span which would have opened the hyperlink directly
            val hyperlinkClickableSpan =
                HyperlinkClickableSpan(clickCallback, message, hyperlink)
            strBuilder.setSpan(
                hyperlinkClickableSpan,
                spanStart,
                spanEnd,
                spanFlags
            )
            // Removal comes after setSpan because start, end and flags were already read. The new
            // span keeps the old span's exact range.
            strBuilder.removeSpan(hyperlink)
        }
    }

    /**
     * Joins message items into one Spanned. Items with null or empty content are skipped, label
     * included. A newline separates items once the builder holds non-blank text. For example,
     * TextMessage("A: ", "x") followed by TextMessage("B: ", "y") gives "A: x\nB: y".
     */
    private fun formatMessageContent(
        mContext: Context,
        messageList: List<MessageItem>
    ): Spanned {
        val sb = SpannableStringBuilder()
        messageList.forEach { item ->
            if (item.content.isNullOrEmpty()) return@forEach
            // RelativeSizeTextMessage is excluded here because it adds its own leading newline
            // with the same relative size, so the gap scales with its text.
            if (sb.isNotBlank() && item !is MessageItem.RelativeSizeTextMessage) sb.append("\n")
            when (item) {
                is MessageItem.FileMessage -> {
                    // A file item becomes a single Link: url or "" as uri, content as label,
                    // iconRes as icon. Ellipsized text is forwarded to updateCallback as a String.
                    sb.append(item.label).append(
                        transformFileSpannable(
                            mContext,
                            listOf(
                                Link(
                                    item.url ?: "",
                                    item.content.toString(),
                                    item.iconRes
                                )
                            ),
                            separator = "\n",
                            style = getLinkColorSpan(mContext),
                            linkCallback = { item.clickCallback?.invoke(it) },
                            ellipseCallback = { content -> item.updateCallback?.invoke(content.toString()) }
                        )
                    )
                }

                is MessageItem.TextLinkMessage -> {
                    sb.append(item.label).append(
                        transformLinkSpannable(
                            mContext,
                            listOf(
                                Link(
                                    item.url ?: "",
                                    item.content.toString()
                                )
                            ),
                            separator = "\n",
                            style = getLinkColorSpan(mContext),
                            linkCallback = { item.clickCallback?.invoke(it) }
                        )
                    )
                }

                is MessageItem.TextMessage -> {
                    sb.append(item.label).append(item.content)
                }

                is MessageItem.RelativeSizeTextMessage -> {
                    // This item always begins with a sized newline, even when it is first in the
                    // list.
                    sb.append(transformRelativeSizeSpan("\n", item.relativeSize))
                        .append(transformRelativeSizeSpan(item.label, item.relativeSize))
                        .append(transformRelativeSizeSpan(item.content, item.relativeSize))
                }
            }
        }
        return sb
    }

    /**
     * Time header message
     * */
    fun transformTimeMessage(id: String, content: String): IMessage {
        // Time headers are plain TextMessages with the TIME_HEADER direction.
        return TextMessage(id, content, timeHeaderMessage)
    }

    fun transformEmptyTimeMessage(id: String): IMessage {
        // Uses a custom layout with a no-op bind lambda and zero padding.
        val message = CustomMessage(
            id, R.layout.view_message_empty_time_item,
            { _, _ -> }, customMessage
        )
        message.padding(0, 0)
        return message
    }

    /**
     * Loading message
     * */
    fun transformLoadingMessage(
        mContext: Context,
        messageId: String,
        option: UIMessageOptionEntity
    ): IMessage {
        // Builds a typing indicator as a left-side DrawableMessage with resource 0 and timestamp
        // 0. iconUrl wins over iconName. A name with no icon from getIcon leaves the message
        // without an icon.
        val message = DrawableMessage(
            messageId, 0, leftMessage, 0L
        ).asChatInputting().wrapImage()
        if (!option.iconUrl.isNullOrEmpty()) {
            message.icon(option.iconUrl)
        } else if (!option.iconName.isNullOrEmpty()) {
            val name = option.iconName ?: ""
            val senderIcon = getIcon(mContext, name)
            if (senderIcon != null) {
                message.icon(senderIcon)
            }
        }
        return message
    }

    /**
     * Un read message
     * */
    fun transformUnReadMessage(messageId: String, messageContent: String): IMessage {
        // The unread divider reuses the TIME_HEADER direction and stretches to full width.
        return TextMessage(
            messageId, messageContent, timeHeaderMessage
        ).matchParent()
    }

    fun setMessageReaded(message: IMessage, isReaded: Boolean = true): IMessage {
        // Only unread messages with a non-empty timestamp that are BaseDirectionalMessage
        // instances are changed. The same instance is returned in every case.
        if (!message.isRead && !message.timestamp.isNullOrEmpty()) {
            if (message is BaseDirectionalMessage) message.isRead(isReaded)
        }
        return message
    }

    /**
     * Re-formats a parsed timestamp to hours and minutes, so an input whose time part is 09:05
     * returns "09:05". Parse failure prints the stack trace and returns "".
     */
    fun getTime(inputDate: String): String {
        return try {
            val date = sdf.parse(inputDate) ?: error("date parse failed")
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses with the shared pattern and formats the epoch millis through TimeUtil.formatTime with
     * false. Any failure returns "".
     */
    fun getDateTime(inputDate: String): String {
        return try {
            val date = sdf.parse(inputDate) ?: error("date parse failed")
            TimeUtil.formatTime(date.time, false)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null number gives "". Otherwise the trimmed number has its extension marker string
     * replaced by a comma, which dialers read as a pause before the extension digits.
     */
    private fun transformTelWithExtension(mContext: Context, tel: String?): String {
        if (tel == null) return ""
        return tel.trim().replace(
            mContext.getString(R.string.txt_message_list_tel_extension),
            ","
        )
    }

    /**
     * icon for layout dynamic view
     * */
    private fun getIcon(mContext: Context, iconName: String): Drawable? {
        // Returns the icon stored in iconMap for iconName, or null when none is stored.
        val icon = if (iconMap.containsKey(iconName)) {
            iconMap[iconName]
        } else {
            null
        }
        if (icon == null) {
            mContext.createDefaultLogoDrawable(iconName)
        }
        return icon
    }

    /**
     * Empties the shared icon map held by this object.
     */
    fun releaseResource() {
        iconMap.clear()
    }


    /**
     * Appends text only when both strings are non-empty; otherwise the receiver is returned
     * unchanged, so "".addString("x") is "".
     */
    private fun String.addString(text: String?): String {
        return if (!text.isNullOrEmpty() && this.isNotEmpty()) {
            StringBuilder(this).append(text).toString()
        } else this
    }


    /**
     * An optional drawable is drawn over a single leading space through ExImageSpan. The message
     * text then follows, colored by a ForegroundColorSpan over its whole length.
     */
    private fun getForegroundSpanWithDrawable(
        messageContent: String,
        textColor: Int,
        prefixDrawable: Drawable? = null
    ):CharSequence {
        val spanBuilder = SpannableStringBuilder()
        prefixDrawable?.also {
            spanBuilder.append(" ")
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            spanBuilder.setSpan(ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                spanBuilder.length - 1,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val spannable = SpannableString(messageContent)
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            0,
            spannable.length,
            0
        )
        spanBuilder.append(spannable)
        return spanBuilder
    }

}
