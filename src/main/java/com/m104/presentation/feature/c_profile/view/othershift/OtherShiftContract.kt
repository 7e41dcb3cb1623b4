/*
 * The presenter receives the view and resume values in init, reports the chosen work-shift tag,
 * then asks the view to return.
 */
package com.m104.presentation.feature.c_profile.view.othershift

import com.m104.presentation.model.ResumeType

interface OtherShiftContract {

    interface View {
        fun setResultAndBack()
    }

    interface Presenter {
        fun init(
            view: View,
            resumeNo: String,
            resumeType: ResumeType
        )

        fun trackResumeJobCondictionWorkShiftTag(workShift: OtherShiftQuickSelectType?)
    }
}
