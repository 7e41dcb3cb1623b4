/*
 * Holds the version, name, type, status and total count of a master resume. Its mutable fields are
 * filled in after construction, and two flags are derived from the type code.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.model.UseCaseResult

class GetMasterResumeResult : UseCaseResult<GetMasterResumeResult.Data>() {

    class Data {
        var versionNo: String? = null
        var resumeName: String? = null

        /**
         * 1:長履歷
         * 2:短履歷
         */
        var resumeType = 0
        var resumeStatus: String? = null
        var resumeTotalCount = 0

        /**
         * Only type 1 counts as a resume and only type 2 as a short one. The default 0, or any
         * other value, makes both flags false.
         */
        val isResume: Boolean
            get() = 1 == resumeType
        val isShortResume: Boolean
            get() = 2 == resumeType

    }
}
