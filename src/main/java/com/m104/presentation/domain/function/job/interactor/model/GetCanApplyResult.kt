/*
 * Carries a can-apply use case outcome: apply status data, or an error checked for a same-day
 * repeat.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.data.ApiErrorType
import com.m104.presentation.model.UseCaseResult

class GetCanApplyResult : UseCaseResult<GetCanApplyResult.CanApply>() {

    /**
     * False when there is no error number; true only when it maps to ALREADY_APPLIED.
     */
    fun isTodayApplied() = error?.errNo?.let {
        ApiErrorType.tran(it) == ApiErrorType.ALREADY_APPLIED
    } ?: false

    data class CanApply(
        val message: String,
        val lastApplyDate: String,
        val appliedCount: Int
    ) {
        fun isNotEmpty() = message.isNotEmpty() || lastApplyDate.isNotEmpty()
        fun isRecentlyApplied() = appliedCount > 0
    }

}
