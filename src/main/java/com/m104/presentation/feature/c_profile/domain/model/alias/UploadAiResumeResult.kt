/*
 * UseCaseResult whose payload holds the upload's recordId and UploadAiResumeStatus, plus
 * failedTitle and failedContent strings carried alongside the status.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeStatus
import com.m104.presentation.model.UseCaseResult

class UploadAiResumeResult : UseCaseResult<UploadAiResumeResult.Data>() {
    data class Data(
        val recordId: String,
        val status: UploadAiResumeStatus,
        val failedTitle: String,
        val failedContent: String,
    )
}
