/*
 * Makes a link inside a chat message clickable. A tap sends a WebViewEvent to the handler with the
 * message and the address held by the wrapped URLSpan.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent

class WebViewLinkSpan(
    private val clickCallback: (MessageClickEvent) -> Unit,
    private val message: IMessage,
    private val span: URLSpan
) : ClickableSpan() {
    override fun onClick(view: View) {
        // The address is read from the wrapped span when the tap happens.
        val url = span.url
        clickCallback.invoke(MessageClickEvent.WebViewEvent(message, url))
    }
}
