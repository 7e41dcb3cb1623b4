/*
 * Holds the master resume fields a use case returns; isResume and isShortResume both derive from
 * resumeType, where 1 means a full resume, 2 a short one, and any other value, such as the default
 * 0, leaves both false.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetMasterResumeResult: UseCaseResult<GetMasterResumeResult.Data>() {
    class Data {
        var versionNo: String? = null
        var resumeName: String? = null
        var resumeType: Int = 0
        var resumeStatus: String? = null // 履歷資訊(簡歷：履歷、短履歷、履歷公開)
        var resumeTotalCount: Int = 0  // 履歷數量

        val isResume: Boolean
            get() {
                return 1 == resumeType
            }

        val isShortResume: Boolean
            get() {
                return 2 == resumeType
            }
    }
}
