/*
 * Wraps a cancel-apply use case outcome whose data holds the job number.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.model.UseCaseResult

class CancelApplyJobResult : UseCaseResult<CancelApplyJobResult.Data>() {
    data class Data(
        val jobNo: String
    )
}
