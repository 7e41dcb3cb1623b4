/*
 * Sends a cancel-interview event to a chat room through the SendBCChatRoomEvent use case and
 * reports the outcome to the attached view. The chat room, message, event and reply fields of the
 * input model become a ChatRoomEventForm that has no not-attended reason. A result with
 * isSuccessful true calls cancelSuccess with the API message, and false calls cancelFailure with
 * the error message. A thrown error shows a snackbar with a retry action. The view is held until
 * viewDestroy clears it, and cleanup disposes the use case.
 */
package com.m104.presentation.feature.interview.cancel

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.interview.cancel.model.CancelInterviewInputModel
import com.m104.presentation.model.User

import javax.inject.Inject

class CancelInterviewPresenter @Inject constructor(
    private val sendBCChatRoomEventUseCase: SendBCChatRoomEvent
) : CancelInterviewContract.Presenter {
    private var view: CancelInterviewContract.View? = null

    override fun setView(view: CancelInterviewContract.View) {
        this.view = view
    }

    override fun cancelInterview(user: User, model: CancelInterviewInputModel) {
        sendBCChatRoomEventUseCase.execute(
            object : ErrorHandleDisposableObserver<MessageIdResult>() {
                override fun onNext(result: MessageIdResult) {
                    super.onNext(result)
                    // Drops the result once the view has been cleared.
                    val view = this@CancelInterviewPresenter.view ?: return

                    with(result) {
                        if (isSuccessful) {
                            // A null message becomes an empty string, so the view always gets
                            // text.
                            view.cancelSuccess(payload.apiMessage ?: "")
                        } else {
                            view.cancelFailure(error.errMessage ?: "")
                        }
                    }
                }

                // JSON parsing errors map to the server-error text and any other error maps to the
                // connection-error text. Retry runs cancelInterview again with the same user and
                // model. With no view attached, this returns Unit and shows nothing.
                override fun onError(e: Throwable) = view?.run {
                    renderFailedSnackBar(
                        if (e is MalformedJsonException || e is JsonParseException)
                            R.string.error_server else R.string.error_connection,
                        R.string.btn_load_retry
                    ) {
                        cancelInterview(user, model)
                    }
                } ?: Unit

                override fun onComplete() {}
            },
            SendBCChatRoomEvent.Params(
                user,
                ChatRoomEventForm(
                    model.chatRoomId,
                    model.messageId,
                    eventId = model.eventId,
                    eventType = ChatEventType.getFromValue(model.eventType),
                    eventStatus = model.eventStatus,
                    content = model.replyContent,
                    channelType = null,
                    jobSource = ""
                )
            )
        )
    }

    /**
     * Stops any event still being sent. The activity calls this right after viewDestroy.
     */
    override fun cleanup() {
        sendBCChatRoomEventUseCase.dispose()
    }

    override fun viewDestroy() {
        view = null
    }
}
