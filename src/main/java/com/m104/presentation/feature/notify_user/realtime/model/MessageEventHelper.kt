/*
 * Builds the MessageEventModel for cancelling an interview reply, taking both the numeric reply
 * type and its label from string resources.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType

object MessageEventHelper {

    const val REPLY_TYPE_ACCEPT = 1

    @JvmStatic
    fun getCancelInterviewEvent(mContext: Context, messageId: String, eventId: String, replyContent: String = ""): MessageEventModel {
        // If the resource text is not an integer, toIntOrNull gives null and the reply type falls
        // back to 3.
        val replyType = mContext.getString(R.string.interview_event_type_cancel_value).toIntOrNull() ?: 3
        val replyTypeDesc = mContext.getString(R.string.interview_event_type_cancel)
        return MessageEventModel(messageId, eventId, ChatEventType.INTERVIEW, replyType, replyContent, replyTypeDesc)
    }
}
