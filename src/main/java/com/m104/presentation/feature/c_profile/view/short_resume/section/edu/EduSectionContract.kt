/*
 * Declares the two sides of the short-resume education section: the presenter loads a user's
 * education entries, takes school and major picks, and reports the current entries and whether
 * they were edited. The view shows degree, study status, school and major as text and hands back
 * change callbacks.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.edu

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.entity.DataEntry
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeEducationEntity
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface EduSectionContract {
    interface View : BaseViewInterface {
        fun renderEduDegree(degreeName: String)
        fun renderStudyStatus(status: String)
        /**
         * Takes a status key, unlike renderStudyStatus, which takes display text.
         */
        fun selectedStudyStatus(key: String)
        fun renderSchoolName(schoolName: String)
        fun renderMajorName(majorName: String)

        /**
         * Degree changes arrive as an Int, while study status changes arrive as a whole DataEntry.
         */
        fun renderEduView(
            onEduDegreeChange: InvokeCallback1<Int>,
            onStudyStatusChange: InvokeCallback1<DataEntry>
        )
    }

    interface Presenter : BasePresenter {
        /**
         * 載入學歷資料
         */
        fun load(user: User?, data: List<ShortResumeEducationEntity>)

        /**
         * 是否有修改過 Entry
         */
        fun hasModify(): Boolean

        /**
         * 目前的學歷資料
         */
        fun getEntry(): List<ShortResumeEducationEntity>

        fun setView(view: View)

        /**
         * The school arrives as a search result item, and the major as a Major object.
         */
        fun setSchoolChange(schoolData: SearchSchoolResult.Data)
        fun setMajorChange(major: Major)
    }
}
