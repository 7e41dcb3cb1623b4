/*
 * Builds the placeholder ApplyLog entries for the three progress steps (apply, resume read,
 * company talk), each marked PENDING and titled with a string resource from the held Context.
 * Every call creates a new ApplyLog, so callers may change the returned objects without affecting
 * later defaults.
 */
package com.m104.presentation.data.helper

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLog
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogProgressStepStatus
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogType

/**
 * The Context is used only to resolve string resources, so each title follows that Context's
 * resources at the moment of the call.
 */
class ApplyLogHelper(val context: Context) {

    fun defaultTypeApply(): ApplyLog {
        return ApplyLog(
            msg = context.getString(R.string.application_status_not_sent),
            type = ApplyLogType.APPLY,
            status = ApplyLogProgressStepStatus.PENDING
        )
    }

    fun defaultTypeReadResume(): ApplyLog {
        return ApplyLog(
            msg = context.getString(R.string.resume_not_yet_read),
            type = ApplyLogType.READ_RESUME,
            status = ApplyLogProgressStepStatus.PENDING
        )
    }

    fun defaultTypeCompanyTalk(): ApplyLog {
        return ApplyLog(
            msg = context.getString(R.string.b_has_not_replied),
            type = ApplyLogType.COMPANY_TALK,
            status = ApplyLogProgressStepStatus.PENDING
        )
    }
}
