/*
 * Lists reasons a message is incomplete, each keyed by the affected message id.
 */
package com.m104.presentation.feature.notify_user.realtime.model

sealed class UnCompleteMessageReason(
    open val messageId: String
) {

    class InterviewDateNotPerformed(
        override val messageId: String
    ) : UnCompleteMessageReason(messageId)


}
