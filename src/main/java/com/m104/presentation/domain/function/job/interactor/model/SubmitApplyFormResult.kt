/*
 * Use-case result of sending an application: the server's message, the reply text shown on the
 * apply-complete page and the id of the resume snapshot that was sent (0 when there is none).
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.model.UseCaseResult

class SubmitApplyFormResult : UseCaseResult<SubmitApplyFormResult.Data>() {

    class Data {
        var message: String? = null
        var replyMessage: String? = null
        var snapshotId: Long = 0L
    }
}
