/*
 * Adapts the chat UI's resend callback into a RetryEvent that carries the message and the tapped
 * view, and forwards it to the one handler given at construction.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.view.View
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.ResendClickCallback
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent

class ResendClickListener(
    private val clickCallback: (MessageClickEvent) -> Unit
) : ResendClickCallback {
    override fun invoke(v: View, m: IMessage) {
        clickCallback(MessageClickEvent.RetryEvent(m, v))
    }
}
