/*
 * Defines the link between the single job-experience editor view and its presenter. The view
 * renders each field and returns user input through the callbacks passed to renderExpView. The
 * presenter loads one entity, tracks whether it changed, and exposes the edited entity.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.InvokeCallback3
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.presenter.BasePresenter

interface ExpEditContract {

    interface View {

        /**
         * Called once per load with five callbacks. The org-name callback carries three strings,
         * and the presenter reads only the first; the date callbacks take no arguments and open
         * the date picker themselves.
         */
        fun renderExpView(onOrgNameChange: InvokeCallback3<String, String, String>,
                          onJobTitleChange: InvokeCallback1<String>,
                          onStartDateChange: InvokeCallback,
                          onEndDateChange: InvokeCallback,
                          onStillWorkHereChanged: InvokeCallback1<Boolean>)

        fun renderOrgNameView(name: String)

        fun renderJobTitleView(name: String)

        fun renderStartDateView(date: String)

        fun renderEndDateView(date: String)

        fun renderStillWorkHereView(isChecked: Boolean)

        /**
         * input is the initial date text and may be null. The presenter formats the picked date as
         * year-month, treats the month as zero-based (it adds 1), and ignores the day.
         */
        fun renderDatePicker(input: String?, yearMonthDayCallback: InvokeCallback3<Int, Int, Int>, cancelCallback: InvokeCallback)

    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        // Model, Render
        fun load(entity: ShortResumeJobExperienceEntity?)

        fun hasModify(): Boolean

        // Get
        fun getData(): ShortResumeJobExperienceEntity

        /**
         * Normalises the start and end dates in place inside the presenter's entity instead of
         * returning a result.
         */
        fun checkValidData()
    }
}
