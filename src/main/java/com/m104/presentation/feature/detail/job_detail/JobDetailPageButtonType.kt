/*
 * Models two kinds of action button: applying, which carries the can-apply result, and analysis,
 * which carries an enabled flag. Because the interface is sealed, when expressions over it can be
 * exhaustive.
 */
package com.m104.presentation.feature.detail.job_detail

import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult

sealed interface JobDetailPageButtonType {

    data class ApplyJob(
        val canApplyResult: GetCanApplyResult
    ) : JobDetailPageButtonType

    data class AnalysisJob(
        val isEnable: Boolean
    ) : JobDetailPageButtonType

}
