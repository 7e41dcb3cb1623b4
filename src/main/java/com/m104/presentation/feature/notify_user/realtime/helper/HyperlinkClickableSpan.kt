/*
 * Stands in for a URLSpan inside a chat bubble: a tap on the link is reported to the chat screen
 * as a UrlEvent for the message, carrying the link's URL, instead of opening the link directly.
 * The link keeps the look of the span it replaces.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent

class HyperlinkClickableSpan(
    private val clickCallback: (clickEvent: MessageClickEvent) -> Unit,
    private val message: IMessage,
    private val urlSpan: URLSpan
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickCallback(MessageClickEvent.UrlEvent(message, urlSpan.url))
    }
}
