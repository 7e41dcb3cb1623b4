/*
 * Names the two actions offered on a message, resend or delete, each with a title.
 */
package com.m104.presentation.feature.notify_user.realtime.model

sealed class MessageResendEvent(val title: String) {

    class ResendEvent(title: String) : MessageResendEvent(title)

    class DeleteEvent(title: String) : MessageResendEvent(title)

}
