/*
 * Turns the server's reply to an attachment upload into a status event on that attachment's
 * progress stream, then asks the presenter to recheck the send button. A successful reply stores
 * the returned token as the attachment id and reports 100 percent. A failed reply reports a mapped
 * error label at the last known progress. A stream error reports the network issue text given at
 * construction. Events are pushed only while the presenter has a view.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.R
import com.m104.presentation.domain.function.bc_message.interactor.model.UploadFileResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.UploadEvent
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus
import com.m104.presentation.util.helpers.XmlStringArrayHelper

class UploadAttachFileObserver(
    private val presenter: CompanyContactUserRealTimeDetailPresenter,
    private val attachItem: InboxAttach,
    private val networkIssueDesc: String
) : ErrorHandleDisposableObserver<UploadFileResult>() {
    override fun onNext(result: UploadFileResult) {
        super.onNext(result)
        presenter.mView?.run {
            val uploadEvent: UploadEvent<UploadFileStatus, Int> =
                if (result.isSuccessful) {
                    // The server token replaces the attachment's id.
                    attachItem.id = result.payload.token
                    UploadEvent(UploadFileStatus.Success(), 100)
                } else {
                    // Default text, replaced by the label mapped to the error code when there is one
                    var failureDesc = context().getString(R.string.upload_file_error_status_default_item)
                    if (context() != null) {
                        val errorCode = result.error?.errCode
                        if (!errorCode.isNullOrEmpty()) {
                            // Looks up the error code in a value-to-label map built from a string
                            // array. A code with a non-empty label replaces the default text,
                            // while an unknown code or an empty label keeps it.
                            val valueLabelMap = XmlStringArrayHelper.getValueLabelMap(
                                context().resources, R.array.upload_file_error_status_list)
                            if (!valueLabelMap?.get(errorCode).isNullOrEmpty()) {
                                failureDesc = valueLabelMap?.get(errorCode).orEmpty()
                            }
                        }
                    }
                    // Progress stays where the upload left off rather than jumping to 100.
                    UploadEvent(UploadFileStatus.Failure(failureDesc), attachItem.progress)
                }
            attachItem.progressEvent?.apply {
                onNext(uploadEvent)
            }
        }
        // Runs even when there is no view, so the send-button state is rechecked after every
        // result.
        presenter.checkSendButtonEnable()
    }
    override fun onComplete() {
        presenter.checkSendButtonEnable()
    }
    override fun onError(e: Throwable) {
        presenter.mView?.run {
            val uploadEvent: UploadEvent<UploadFileStatus, Int> =
                UploadEvent(UploadFileStatus.Error(networkIssueDesc), attachItem.progress)
            attachItem.progressEvent?.apply {
                onNext(uploadEvent)
            }
            presenter.checkSendButtonEnable()
        }
    }
}
