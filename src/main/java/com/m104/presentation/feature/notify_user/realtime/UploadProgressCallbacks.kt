/*
 * Forwards upload body progress and transport errors to an attachment's progress stream as status
 * events. The final 100 percent comes from the upload result observer, not from here.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.feature.notify_user.realtime.model.InboxAttach
import com.m104.presentation.feature.notify_user.realtime.model.ProgressRequestBody
import com.m104.presentation.feature.notify_user.realtime.model.UploadEvent
import com.m104.presentation.feature.notify_user.realtime.model.UploadFileStatus

class UploadProgressCallbacks(
    private val attachItem: InboxAttach,
    private val networkIssueDesc: String
) : ProgressRequestBody.UploadCallbacks {

    override fun onProgressUpdate(percentage: Int) {
        val event: UploadEvent<UploadFileStatus, Int> =
            UploadEvent(UploadFileStatus.Uploading(percentage), percentage)
        // Only values under 90 are pushed, so 95 is dropped and the bar waits below 90 until the
        // upload result sends 100.
        if (percentage < 90) {
            attachItem.progressEvent?.apply {
                onNext(event)
            }
        }
    }

    override fun onError() {
        val event: UploadEvent<UploadFileStatus, Int> =
            UploadEvent(UploadFileStatus.Error(networkIssueDesc), attachItem.progress)
        attachItem.progressEvent?.apply {
            onNext(event)
        }
    }

    override fun onFinish() {
    }
}
