/*
 * Carries one snapshot of the user's notification switches, the email and the resume status as a
 * use case result; every field is fixed at construction and, through JvmField, read from Java as a
 * plain field, and isSendEmailOn is an Int, not a Boolean.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.feature.c_profile.view.model.ResumeStatus
import com.m104.presentation.model.UseCaseResult

class GetNotifySwitchResult : UseCaseResult<GetNotifySwitchResult.Data>() {
    data class Data(
        @JvmField val isNotifyUserOn: Boolean,
        @JvmField val isBrowseUserOn: Boolean,
        @JvmField val isNotifyCallOn: Boolean,
        @JvmField val isNotifyInterviewOn: Boolean,
        @JvmField val isResumeClinicOn: Boolean,
        @JvmField val isPersonalOn: Boolean,
        @JvmField val isEventOn: Boolean,
        @JvmField val isSendEmailOn: Int,
        @JvmField val email: String,
        @JvmField val resumeStatus: ResumeStatus
    )
}
