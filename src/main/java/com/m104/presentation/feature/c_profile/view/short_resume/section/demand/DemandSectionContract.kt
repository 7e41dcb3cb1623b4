/*
 * Declares the contract between the short-resume demand section screen and its presenter. The
 * presenter gets its View through setView and its starting requirement data through load. The View
 * exposes render and select methods for area, job category, job type, work shift, rotating-shift
 * and other-shift state, and a way to open the other-shift editor.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.demand

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobRequirementEntity
import com.m104.presentation.presenter.BasePresenter

interface DemandSectionContract {
    interface View : AndroidViewInterface {
        /**
         * Supplies the handlers the view calls on user input; the list handlers receive the
         * checked option ids as integers.
         */
        fun renderDemandView(
            onAreaChanged: () -> Unit,
            onJobCatChanged: () -> Unit,
            onJobTypeChanged: (List<Int>) -> Unit,
            onJobShiftChanged: (List<Int>) -> Unit,
            onAcceptShiftChanged: (Boolean) -> Unit
        )

        fun renderAreaView(areaName: String)
        fun renderDesireJobCat(jobCatName: String)
        fun renderOtherShiftView(otherShift: String)
        fun selectDesireJobRole(jobRoles: List<Int>)
        fun selectDesireJobShift(jobShifts: List<Int>)
        fun selectAcceptShift(isAcceptShift: Boolean)
        fun openOtherShiftPage(currentContent: String)
    }

    interface Presenter : BasePresenter {
        val entry: ShortResumeJobRequirementEntity
        fun setView(view: View)
        fun load(data: ShortResumeJobRequirementEntity)
        fun hasModify(): Boolean
        fun onClickedOtherShift()
        fun updateOtherShift(otherShift: String)
    }
}
