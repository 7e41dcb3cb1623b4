/*
 * Defines the contract between the screen that edits one education entry and its presenter. The
 * presenter loads an entry by resume number and sort id, or takes one it is given, and keeps a
 * working copy in data and a starting copy in originalData. It pushes values back through the
 * View's render methods. The view reports user choices through the callbacks passed to
 * renderEduEntry and through the presenter's set…Change methods. onSave and onDelete finish the
 * edit.
 */
package com.m104.presentation.feature.c_profile.view.edu

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.entity.DataEntry
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.presenter.BasePresenter

class EduEditContract {

    /**
     * renderEduEntry takes a nullable entry plus one callback per field. Degree, status, major
     * category, area, both dates and the extra major slots all report interaction through these
     * lambdas instead of separate View methods.
     */
    interface View : DataLoadingView, Backwardable {

        /**
         * 渲染 edu entry 內容
         *
         * @param data
         * @param degreeCallback
         * @param statusCallback
         * @param majorCatCallback
         * @param areaCallback
         * @param startDateCallback
         * @param endDateCallback
         */
        fun renderEduEntry(
                data: EduEntry,
                degreeCallback: (schoolLevel: Int) -> Unit,
                statusCallback: (status: DataEntry) -> Unit,
                majorCatCallback: () -> Unit,
                areaCallback: () -> Unit,
                startDateCallback: () -> Unit,
                endDateCallback: () -> Unit,
                other2MajorCallback: () -> Unit,
                other3MajorCallback: () -> Unit,
                clearOtherMajorCallback: () -> Unit
        )

        fun renderSchoolCountryValue(
                value: String
        )

        fun renderStartDateValue(value: String)

        fun renderEndDateValue(value: String)

        /**
         * 渲染主科系、次科系、三科系的科系名稱
         *
         * @param majorIndex - 主科系 : 0, 次科系 : 1, 三科系 : 2
         * @param value
         */
        fun renderMajorNameValue(
                majorIndex: Int,
                value: String
        )

        /**
         * majorIndex uses the same 0, 1, 2 numbering as renderMajorNameValue.
         */
        fun renderMajorCatValue(
                majorIndex : Int,
                value: String
        )

        fun toggleJuniorHighSchoolSettings(isJuniorHigh : Boolean)

        fun toggleCollegeSettings(isHighSchool : Boolean)

        /**
         * type supplies the default month and day from EduDateTypeEnum. The chosen date comes back
         * through yearMonthDayCallback, not as a return value.
         */
        fun renderDatePicker(
                type: EduDateTypeEnum,
                input: String,
                yearMonthDayCallback: (year: Int, month: Int, day: Int) -> Unit,
                maxYearOffset : Int
        )

        /**
         * Returns a nullable String rather than a Boolean.
         */
        fun checkEndDateIsValid() : String?

    }

    interface Presenter : BasePresenter{

        val data : EduEntry?

        /**
         * Kept alongside data; hasModified reports whether the entry has changed.
         */
        val originalData : EduEntry?

        fun setView(view : View)

        fun loadEduEntry(resumeNo: String, sortId: String)

        /**
         * Unlike loadEduEntry, this also takes the working and original entries directly, and both
         * may be null.
         */
        fun loadEntry(
                resumeNo: String,
                sortId: String,
                data: EduEntry?,
                originalData: EduEntry?
        )

        /**
         * Takes a school picked from search results, while setSchoolCountryChange takes only a
         * country number.
         */
        fun setSchoolChange(schoolData: SearchSchoolResult.Data)

        fun setSchoolCountryChange(countryNo : String)

        /**
         * setMajorChange, setMajor2Change and setMajor3Change each set one major slot from a
         * Major. setMajorCat sets a major from name and category strings instead.
         */
        fun setMajorChange(major: Major)
        fun setMajor2Change(major: Major)

        fun setMajor3Change(major: Major)

        /**
         * Takes a plain major name instead of a Major, for the junior-high case that
         * toggleJuniorHighSchoolSettings switches on.
         */
        fun setJuniorMajorNameChange(majorName : String)

        /**
         * Receives an EduEntry to use as previous data for this screen.
         */
        fun setPreviousData(item: EduEntry)

        fun setMajorCat(majorName: String, majorCat : String,majorCatName :String)

        fun onDelete()

        fun onSave()

        fun hasModified() : Boolean

    }

}
