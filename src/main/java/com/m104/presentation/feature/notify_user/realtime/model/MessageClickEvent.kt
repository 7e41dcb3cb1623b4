/*
 * Enumerates the events a click on a chat message can raise. Each event carries the IMessage it
 * came from, plus whatever its handler needs, such as a URL, a file path, a phone number, an
 * address or a reply model. Because the hierarchy is sealed, a when expression over it can be
 * checked for exhaustiveness.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import android.view.View

import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType

sealed class MessageClickEvent {

    class UpdateEvent(
        val iMessage: IMessage
    ) : MessageClickEvent()

    class ShowSnackbarErrorMessageEvent(
        val iMessage: IMessage,
        val message: String
    ) : MessageClickEvent()

    /**
     * Carries the triggering view along with the message, so the handler has the exact view the
     * retry started from.
     */
    class RetryEvent(
        val iMessage: IMessage,
        val triggerView: View
    ) : MessageClickEvent()

    /**
     * This and the next three events share the same payload, a message plus a MessageEventModel,
     * and differ only in type.
     */
    class ReplyEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel
    ) : MessageClickEvent()

    class ReplyWillingRejectEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel
    ) : MessageClickEvent()

    class ReplyExamEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel
    ) : MessageClickEvent()

    class CancelInterviewEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel
    ) : MessageClickEvent()

    class JobFoundInquiryResponseEvent(
        val iMessage: IMessage,
        val type: JobFoundInquiryResponseType
    ) : MessageClickEvent()

    /**
     * Extends the reply-style payload with a systemMeta string, the same shape as
     * JobFoundInquiryEvent below.
     */
    class InviteInterviewSatisfactionEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel,
        val systemMeta: String
    ) : MessageClickEvent()

    class JobFoundInquiryEvent(
        val iMessage: IMessage,
        val eventModel: MessageEventModel,
        val systemMeta: String
    ) : MessageClickEvent()

    /**
     * postData defaults to null, so a plain link event carries no extra data.
     */
    class UrlEvent(
        val iMessage: IMessage,
        val url: String,
        val postData: String? = null
    ) : MessageClickEvent()

    class WebViewEvent(
        val iMessage: IMessage,
        val url: String
    ) : MessageClickEvent()

    class PhotoEvent(
        val iMessage: IMessage,
        val path: String
    ) : MessageClickEvent()

    class CheckFileTokenValidEvent(
        val iMessage: IMessage
    ) : MessageClickEvent()

    class ExamReportEvent(
        val iMessage: IMessage,
        val url: String
    ) : MessageClickEvent()

    class FileEvent(
        val iMessage: IMessage,
        val name: String,
        val path: String
    ) : MessageClickEvent()

    class PerformInterviewEvent(
        val iMessage: IMessage
    ) : MessageClickEvent()

    class SelectedInterviewDateEvent(
        val iMessage: IMessage,
        val reason: UnCompleteMessageReason
    ) : MessageClickEvent()

    class CalendarEvent(
        val iMessage: IMessage,
        val calendarModel: CanlendarModel
    ) : MessageClickEvent()

    class TelEvent(
        val iMessage: IMessage,
        val tel: String
    ) : MessageClickEvent()

    class MapEvent(
        val iMessage: IMessage,
        val mapAddress: String
    ) : MessageClickEvent()

    /**
     * This is the only case with no payload, not even a message, so it exists as a single shared
     * object.
     */
    data object ResumePhoneSettingEvent : MessageClickEvent()

    /**
     * Kotlin evaluates the default argument on each construction, so every event built without
     * postData gets its own fresh empty map.
     */
    class NoShowReportEvent(
        val iMessage: IMessage,
        val url: String,
        val postData: Map<String, Any> = mutableMapOf()
    ) : MessageClickEvent()

    /**
     * Unlike NoShowReportEvent, the url here is nullable.
     */
    class InterviewSatisfactionSurveyEvent(
        val iMessage: IMessage,
        val url: String?,
        val postData: Map<String, Any> = mutableMapOf()
    ) : MessageClickEvent()

    class InterviewListEvent(
        val iMessage: IMessage
    ) : MessageClickEvent()
}
