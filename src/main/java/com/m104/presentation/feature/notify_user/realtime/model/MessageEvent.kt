/*
 * Wraps a ChatEventEntity in a sealed set of display kinds, so a `when` over MessageEvent can pick
 * how each one is shown. The with setters return the same instance, letting a caller build an
 * event and attach its handlers in one chained expression.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventEntity

sealed class MessageEvent(
    val eventEntity: ChatEventEntity
) {

    var backgroundColor = 0

    class FitnessTest(
        eventEntity: ChatEventEntity
    ) : MessageEvent(eventEntity)

    class Text(
        eventEntity: ChatEventEntity
    ) : MessageEvent(eventEntity)

    class InterviewInvitation(
        eventEntity: ChatEventEntity
    ) : MessageEvent(eventEntity) {

        var cancelInterviewCallback: ((InterviewInvitation) -> Unit)? = null

        /**
         * Returns InterviewInvitation rather than MessageEvent, so call this before
         * withClickCallback in a chain; called after it, the subtype is already lost.
         */
        fun withCancelInterviewCallback(callback: ((InterviewInvitation) -> Unit)?): InterviewInvitation {
            cancelInterviewCallback = callback
            return this
        }
    }

    var clickCallback: ((MessageEvent) -> Unit)? = null

    fun withClickCallback(callback: ((MessageEvent) -> Unit)?): MessageEvent {
        clickCallback = callback
        return this
    }
}
