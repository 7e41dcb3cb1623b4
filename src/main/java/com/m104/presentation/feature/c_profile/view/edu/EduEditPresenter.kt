/*
 * Runs the screen that edits one education entry of a resume: it loads the entry, lets the view
 * change it through pickers and setters, and sends it back as an add, update or delete. Loading
 * comes either from the caller through loadEntry or from GetEduDetail, and a blank EduEntry is
 * used when there is no sort id. The loaded entry becomes the working copy mData, and a snapshot
 * kept in mOriginalData lets hasModified spot edits. updateEduEntry hands the view one callback
 * per field, and each callback writes the picker or date result straight into the working entry
 * and re-renders that field. setView must run before any load, and a load must set the resume
 * number before onSave or onDelete will do anything. cleanup disposes all four use cases.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.edu.AddEdu
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduDetail
import com.m104.presentation.feature.c_profile.domain.interactor.edu.RemoveEdu
import com.m104.presentation.feature.c_profile.domain.interactor.edu.UpdateEdu
import com.m104.presentation.feature.c_profile.domain.model.EduDegreeStatus
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.EduStudyStatus
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduResult
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult

import java.util.AbstractMap
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * The four use cases injected here are the only network paths. Each one's observer reports back
 * through mView, and cleanup disposes all four together.
 */
class EduEditPresenter @Inject constructor(
    private val mAddEduEntryUseCase: AddEdu,
    private val mGetEduEntryUseCase: GetEduDetail,
    private val mRemoveEduEntryUseCase: RemoveEdu,
    private val mUpdateEduEntryUseCase: UpdateEdu,
    private val mFirebaseAnalytics: FirebaseAnalytics
) : EduEditContract.Presenter {

    /**
     * Set by loadEntry and loadEduEntry. While it stays empty, onSave and onDelete return without
     * doing anything.
     */
    private var mResumeNo: String = ""
    /**
     * An empty sort id marks a new entry. loadEduEntry then builds a blank EduEntry without a
     * request, onSave takes the add path instead of update, and onDelete returns at once.
     */
    private var mSortId: String = ""
    /**
     * This is the working entry that the view callbacks and the set* methods change in place.
     * Every setter uses a safe call, so edits made before a load finishes are dropped.
     */
    private var mData: EduEntry? = null
    /**
     * Snapshot of the entry as loaded, which hasModified compares against mData. It comes from
     * copy() after a fetch or a blank start, or is handed in by loadEntry.
     */
    private var mOriginalData: EduEntry? = null
    /**
     * An earlier education entry that is used only as a source of major-name keywords for the
     * picker recommendations.
     */
    private var mPreviousData: EduEntry? = null
    /**
     * Declared lateinit, so setView must run before any load or callback touches the view.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var mView: EduEditContract.View

    override fun viewReady() {

    }

    override fun viewDestroy() {

    }

    /**
     * Captures the current mData as a local item, and every callback writes into that object. If
     * mData is later replaced, the callbacks keep changing the old object until this method runs
     * again. Does nothing while mData is null.
     */
    private fun updateEduEntry() {
        val item = mData ?: return

        // Each callback below is called by the view when the matching field is tapped or changed,
        // and it updates the item and the view together.
        mView.renderEduEntry(
            data = item,
            degreeCallback = { degreeType ->
                mView.toggleJuniorHighSchoolSettings(degreeType.toString() == EduEntry.DegreeLevel.HighSchool.key(mView.context()))
                mView.toggleCollegeSettings(degreeType.toString() == EduEntry.DegreeLevel.College.key(mView.context()))
                item.degreeLevel = degreeType
            },
            statusCallback = { studyStatus ->
                // Keys 1 and 2 are finished states, 3 to 5 mean still studying
                when (studyStatus.key.toInt()) {
                    // Finished states copy the numeric key into degreeStatus through the API
                    // mapping and leave studyStatus as it was.
                    1, 2 -> {
                        item.degreeStatus = EduDegreeStatus.getByApiValue(studyStatus.key.toInt())
                    }
                    // Keys 3 to 5 also set studyStatus. Going through toInt().toString()
                    // normalizes the spinner key, for example "04" becomes "4". Any other number
                    // leaves both fields unchanged, and a non-numeric key throws
                    // NumberFormatException.
                    3, 4, 5 -> {
                        item.degreeStatus = EduDegreeStatus.CURRENTLY_STUDYING
                        item.studyStatus = EduStudyStatus.getBySpinnerKey(studyStatus.key.toInt().toString())
                    }
                }

                mView.checkEndDateIsValid()
            },
            majorCatCallback = {
                val filters = mutableListOf<Map.Entry<String, String>>(
                    AbstractMap.SimpleEntry(item.major1.majorCatNo, item.major1.majorCatName)
                )
                val pickerFilters = HashMap<String, List<Map.Entry<String, String>>>().apply {
                    // The picker is preselected with the current major1 code and name as a single
                    // entry under the major filter key.
                    put(FilterType.Type.Major.key, filters)
                }

                SearchFilterPickerHelper.majorPicker(
                    viewInterface = mView,
                    params = object : PickFilter.MajorFilter {
                        // Returns the same map each time it is called, so the picker always sees
                        // the preselection that was built when the callback fired.
                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                            return pickerFilters
                        }

                        // The two major pickers reuse this title string.
                        override fun title(): String {
                            return mView.context().getString(R.string.cp_txt_category_major_title)
                        }

                        // Only one major can be picked, but the result handler below still joins
                        // with commas, so one selection stores just that key.
                        override fun maxSelected(): Int {
                            return 1
                        }

                        // Builds the recommendations in order: a keyword from this major's own
                        // name, then keywords from the previous entry's majors 3, 2 and 1. A major
                        // with an empty name adds nothing.
                        override fun recommendParams(): List<RecommendCategoryParam> {
                            val recommendCategoryParams = ArrayList<RecommendCategoryParam>()

                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major1))
                            recommendCategoryParams.addAll(previousDataRecommendCategoryParams())

                            return recommendCategoryParams
                        }

                        override fun enableRecommend(): Boolean {
                            return true
                        }

                        override fun disableSelectAll(): Boolean {
                            return true
                        }
                    },
                    requestCode = 5001
                ) { requestCode, resultCode, intent ->
                    resultCode?.let {
                        // Only RESULT_OK changes the item. A cancel or a null result code leaves
                        // major1 as it was.
                        if (it == Activity.RESULT_OK) {
                            // The cast is unchecked. as? gives null when the extra is missing or
                            // is not a HashMap, and that case falls to the clearing branch below.
                            val filterMap = intent?.getSerializableExtra("result_selected") as? HashMap<String, List<Map.Entry<String, String>>>
                            val selected = filterMap?.get(FilterType.Type.Major.key)

                            var selectedKeys: List<String> = emptyList()
                            var selectedValues: String

                            // If the map, the key or a non-empty list is missing, both fields are
                            // set to empty, which clears the major. For example, entries
                            // ("a","Law") and ("b","Art") give code "a,b" and name "Law,Art".
                            if (filterMap != null && filterMap.containsKey(FilterType.Type.Major.key) && selected != null && selected.isNotEmpty()) {
                                selectedKeys = selected.map { map -> map.key }
                                selectedValues = TextUtils.join(",", selected.map { map -> map.value })
                            } else {
                                selectedValues = ""
                            }

                            // majorName is left alone here. The free-text name is set on its own
                            // through setMajorChange.
                            item.major1.majorCatNo = TextUtils.join(",", selectedKeys)
                            item.major1.majorCatName = selectedValues

                            // Slot 1 on the view matches major1. The second and third pickers
                            // render into slots 2 and 3.
                            mView.renderMajorCatValue(1, selectedValues)

                            // Defaults to false when the intent or the extra is missing. The
                            // analytics event is sent after every accepted pick, whether or not
                            // the value changed.
                            val hasSelectedRecommendCategoryItems = intent?.getBooleanExtra("has_contain_recommend_category_items", false) ?: false
                            majorCategoryMenuLogEvent(hasSelectedRecommendCategoryItems)
                        }
                    }
                }
            },
            areaCallback = {
                val filters = mutableListOf<Map.Entry<String, String>>(
                    AbstractMap.SimpleEntry(item.schoolCountryNo, item.schoolCountryName)
                )
                val pickerFilters = HashMap<String, List<Map.Entry<String, String>>>().apply {
                    // The current school country, as code and name, becomes the single preselected
                    // entry under the country filter key.
                    put(FilterType.Type.Country.key, filters)
                }

                SearchFilterPickerHelper.schoolAreaPicker(
                    viewInterface = mView,
                    params = object : PickFilter.SchoolAreaFilter {
                        // Returns the same map built when the callback fired, so the picker sees
                        // the current country.
                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                            return pickerFilters
                        }

                        // This picker has no recommendParams or enableRecommend overrides, unlike
                        // the major pickers.
                        override fun title(): String {
                            return mView.context().getString(R.string.cp_txt_category_school_title)
                        }

                        // One country at most, so the comma joins below store a single code and
                        // name.
                        override fun maxSelected(): Int {
                            return 1
                        }

                        override fun disableSelectAll(): Boolean {
                            return true
                        }
                    },
                    requestCode = 5000
                ) { requestCode, resultCode, intent ->
                    resultCode?.let {
                        // Only RESULT_OK updates the country. A cancel keeps the previous values.
                        if (it == Activity.RESULT_OK) {
                            // A missing or wrong-typed extra becomes null through as? and leads to
                            // the clearing branch.
                            val filterMap = intent?.getSerializableExtra("result_selected") as? HashMap<String, List<Map.Entry<String, String>>>
                            val selected = filterMap?.get(FilterType.Type.Country.key)

                            var selectedKeys: List<String> = emptyList()
                            var selectedValues: String

                            // When nothing usable came back, both the country code and the name
                            // are cleared to empty strings.
                            if (filterMap != null && filterMap.containsKey(FilterType.Type.Country.key) && selected != null && selected.isNotEmpty()) {
                                selectedKeys = selected.map { map -> map.key }
                                selectedValues = TextUtils.join(",", selected.map { map -> map.value })
                            } else {
                                selectedValues = ""
                            }

                            // The code and the display name are stored together, so they stay
                            // paired for later saves and renders.
                            item.schoolCountryNo = TextUtils.join(",", selectedKeys)
                            item.schoolCountryName = selectedValues

                            // Only the country label is re-rendered. No analytics event is sent
                            // for this picker.
                            mView.renderSchoolCountryValue(selectedValues)
                        }
                    }
                }
            },
            startDateCallback = {
                mView.renderDatePicker(
                    type = EduDateTypeEnum.StartDate,
                    input = item.startDate,
                    yearMonthDayCallback = { year, month, _ ->
                        val selectedMonth = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1)

                        mView.renderStartDateValue(selectedMonth)
                        item.startDate = selectedMonth
                        mView.checkEndDateIsValid()
                    },
                    maxYearOffset = 0
                )
            },
            endDateCallback = {
                mView.renderDatePicker(
                    type = EduDateTypeEnum.EndDate,
                    input = item.endDate,
                    yearMonthDayCallback = { year, month, _ ->
                        val selectedMonth = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1)

                        mView.renderEndDateValue(selectedMonth)
                        item.endDate = selectedMonth
                        mView.checkEndDateIsValid()
                    },
                    maxYearOffset = 7
                )
            },
            other2MajorCallback = {
                val filters = mutableListOf<Map.Entry<String, String>>(
                    AbstractMap.SimpleEntry(item.major2.majorCatNo, item.major2.majorCatName)
                )
                val pickerFilters = HashMap<String, List<Map.Entry<String, String>>>().apply {
                    // The second major is preselected from major2's current code and name.
                    put(FilterType.Type.Major.key, filters)
                }

                SearchFilterPickerHelper.majorPicker(
                    viewInterface = mView,
                    params = object : PickFilter.MajorFilter {
                        // Returns the same preselection map each time.
                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                            return pickerFilters
                        }

                        // Same title string as the first major picker.
                        override fun title(): String {
                            return mView.context().getString(R.string.cp_txt_category_major_title)
                        }

                        // One selection at most, so the comma joins store a single value.
                        override fun maxSelected(): Int {
                            return 1
                        }

                        // Recommendation order is major2's name first, then major1, then the
                        // previous entry's majors, so the nearer fields rank ahead.
                        override fun recommendParams(): List<RecommendCategoryParam> {
                            val recommendCategoryParams = ArrayList<RecommendCategoryParam>()

                            // Adds at most one keyword, and only when major2 has a non-empty name.
                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major2))
                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major1))
                            recommendCategoryParams.addAll(previousDataRecommendCategoryParams())

                            return recommendCategoryParams
                        }

                        override fun enableRecommend(): Boolean {
                            return true
                        }

                        override fun disableSelectAll(): Boolean {
                            return true
                        }
                    },
                    requestCode = 5002
                ) { requestCode, resultCode, intent ->
                    resultCode?.let {
                        // A cancel or a null result code leaves major2 untouched.
                        if (it == Activity.RESULT_OK) {
                            // An unchecked cast. A missing extra ends up in the clearing branch.
                            val filterMap = intent?.getSerializableExtra("result_selected") as? HashMap<String, List<Map.Entry<String, String>>>
                            val selected = filterMap?.get(FilterType.Type.Major.key)

                            var selectedKeys: List<String> = emptyList()
                            var selectedValues: String

                            // With no selection, major2's code and name are both cleared to empty.
                            if (filterMap != null && filterMap.containsKey(FilterType.Type.Major.key) && selected != null && selected.isNotEmpty()) {
                                selectedKeys = selected.map { map -> map.key }
                                selectedValues = TextUtils.join(",", selected.map { map -> map.value })
                            } else {
                                selectedValues = ""
                            }

                            // Only the category fields of major2 change here. majorName is set
                            // through setMajor2Change.
                            item.major2.majorCatNo = TextUtils.join(",", selectedKeys)
                            item.major2.majorCatName = selectedValues

                            // Renders into the second major slot.
                            mView.renderMajorCatValue(2, selectedValues)

                            // The recommendation flag defaults to false, and the event is logged
                            // once per accepted pick.
                            val hasSelectedRecommendCategoryItems = intent?.getBooleanExtra("has_contain_recommend_category_items", false) ?: false
                            majorCategoryMenuLogEvent(hasSelectedRecommendCategoryItems)
                        }
                    }
                }
            },
            other3MajorCallback = {
                val filters = mutableListOf<Map.Entry<String, String>>(
                    AbstractMap.SimpleEntry(item.major3.majorCatNo, item.major3.majorCatName)
                )
                val pickerFilters = HashMap<String, List<Map.Entry<String, String>>>().apply {
                    // The third major is preselected from major3's current code and name.
                    put(FilterType.Type.Major.key, filters)
                }

                SearchFilterPickerHelper.majorPicker(
                    viewInterface = mView,
                    params = object : PickFilter.MajorFilter {
                        // Returns the same preselection map each time.
                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                            return pickerFilters
                        }

                        // Same title string as the other major pickers.
                        override fun title(): String {
                            return mView.context().getString(R.string.cp_txt_category_major_title)
                        }

                        // One selection at most.
                        override fun maxSelected(): Int {
                            return 1
                        }

                        // Order is major3, major2, major1 and then the previous entry's majors.
                        // Only majors with a non-empty name add a keyword.
                        override fun recommendParams(): List<RecommendCategoryParam> {
                            val recommendCategoryParams = ArrayList<RecommendCategoryParam>()

                            // At most one keyword, and only when major3 has a name.
                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major3))
                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major2))
                            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(item.major1))
                            recommendCategoryParams.addAll(previousDataRecommendCategoryParams())

                            return recommendCategoryParams
                        }

                        override fun enableRecommend(): Boolean {
                            return true
                        }

                        override fun disableSelectAll(): Boolean {
                            return true
                        }
                    },
                    requestCode = 5003
                ) { requestCode, resultCode, intent ->
                    resultCode?.let {
                        // Only RESULT_OK updates major3.
                        if (it == Activity.RESULT_OK) {
                            // An unchecked cast. A null result leads to the clearing branch.
                            val filterMap = intent?.getSerializableExtra("result_selected") as? HashMap<String, List<Map.Entry<String, String>>>
                            val selected = filterMap?.get(FilterType.Type.Major.key)

                            var selectedKeys: List<String> = emptyList()
                            var selectedValues: String

                            // With no selection, major3's code and name are cleared.
                            if (filterMap != null && filterMap.containsKey(FilterType.Type.Major.key) && selected != null && selected.isNotEmpty()) {
                                selectedKeys = selected.map { map -> map.key }
                                selectedValues = TextUtils.join(",", selected.map { map -> map.value })
                            } else {
                                selectedValues = ""
                            }

                            // majorName of major3 is set separately, through setMajor3Change.
                            item.major3.majorCatNo = TextUtils.join(",", selectedKeys)
                            item.major3.majorCatName = selectedValues

                            // Renders into the third major slot.
                            mView.renderMajorCatValue(3, selectedValues)

                            // Same analytics event as the other major pickers, sent after each
                            // accepted pick.
                            val hasSelectedRecommendCategoryItems = intent?.getBooleanExtra("has_contain_recommend_category_items", false) ?: false
                            majorCategoryMenuLogEvent(hasSelectedRecommendCategoryItems)
                        }
                    }
                }
            },
            clearOtherMajorCallback = {
                item.major2.majorCatNo = "0"
                item.major2.majorCatName = ""
                item.major2.majorName = ""
                item.major3.majorCatNo = "0"
                item.major3.majorCatName = ""
                item.major3.majorName = ""
                mView.renderMajorNameValue(2, "")
                mView.renderMajorCatValue(2, "")
                mView.renderMajorNameValue(3, "")
                mView.renderMajorCatValue(3, "")
            }
        )
    }

    /**
     * Must be called before any other method that reaches mView.
     */
    override fun setView(view: EduEditContract.View) {
        mView = view
    }

    /**
     * Sets all three fields of major1 at once without re-rendering the view. It does nothing while
     * mData is null.
     */
    override fun setMajorCat(majorName: String, majorCat: String, majorCatName: String) {
        mData?.major1?.let {
            it.majorCatNo = majorCat
            it.majorCatName = majorCatName
            it.majorName = majorName
        }
    }

    /**
     * Returns the live working entry, not a copy, so the caller's changes affect what onSave
     * sends.
     */
    override val data: EduEntry? get() = mData

    /**
     * Returns the snapshot used by hasModified.
     */
    override val originalData: EduEntry? get() = mOriginalData

    /**
     * Affects only the recommendations offered the next time a major picker opens.
     */
    override fun setPreviousData(item: EduEntry) {
        mPreviousData = item
    }

    /**
     * Changes only the free-text name of major1. The category code and name stay as they are.
     */
    override fun setMajorChange(major: Major) {
        mData?.major1?.let {
            it.majorName = major.name
        }
    }

    /**
     * Changes only major2's name, which also feeds the recommendations for the second and third
     * pickers.
     */
    override fun setMajor2Change(major: Major) {
        mData?.major2?.let {
            it.majorName = major.name
        }
    }

    /**
     * Changes only major3's name.
     */
    override fun setMajor3Change(major: Major) {
        mData?.major3?.let {
            it.majorName = major.name
        }
    }

    /**
     * Silently ignored while mData is null.
     */
    override fun setJuniorMajorNameChange(majorName: String) {
        mData?.juniorMajorName = majorName
    }

    /**
     * Stores the school number and name together from one search result.
     */
    override fun setSchoolChange(schoolData: SearchSchoolResult.Data) {
        mData?.schoolNo = schoolData.schoolNo
        mData?.schoolName = schoolData.schoolName
    }

    /**
     * Resolves the code to a label first. An empty label leaves the entry and the view unchanged,
     * so an unknown country code is never stored.
     */
    override fun setSchoolCountryChange(countryNo: String) {
        val countryName = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Country.key(), countryNo)

        if (countryName.isNotEmpty()) {
            mData?.schoolCountryNo = countryNo
            mData?.schoolCountryName = countryName

            mView.renderSchoolCountryValue(countryName)
        }
    }

    /**
     * With caller-supplied data, no request is made: the given entry and snapshot are used as they
     * are and the callbacks are wired again. Unlike loadEduEntry, this path does not apply the
     * junior high school toggle.
     */
    override fun loadEntry(resumeNo: String, sortId: String, data: EduEntry?, originalData: EduEntry?) {
        if (data == null) {
            loadEduEntry(resumeNo, sortId)
        } else {
            mResumeNo = resumeNo
            mSortId = sortId
            mData = data
            mOriginalData = originalData

            mView.renderContent()
            updateEduEntry()
        }
    }

    /**
     * The ids are stored before the user check, so they stay set even when no user is logged in.
     * With no user, nothing is rendered and no request is made.
     */
    override fun loadEduEntry(resumeNo: String, sortId: String) {
        mResumeNo = resumeNo
        mSortId = sortId

        val currentUser = UserManager.getInstance().lastUserEvent.user

        if (currentUser != null) {
            // The loading view is shown with true here, while onSave and onDelete pass false.
            mView.renderLoading(true)

            // A non-empty sort id means an existing entry, which is fetched. Otherwise a blank
            // entry is set up locally.
            if (!TextUtils.isEmpty(sortId)) {
                mGetEduEntryUseCase.execute(
                    object : ErrorHandleDisposableObserver<GetEduResult>() {
                        // Calls super.onNext first so the base observer's handling runs before
                        // this result is applied.
                        override fun onNext(data: GetEduResult) {
                            super.onNext(data)

                            // On success the payload replaces mData entirely, and the view
                            // callbacks are wired to it below.
                            if (data.isSuccessful) {
                                mData = data.payload

                                // Translate original string code to string name
                                if (!TextUtils.isEmpty(mData?.schoolCountryNo)) {
                                    mData?.run {
                                        // The name coming from the server is overwritten by the
                                        // label looked up from the code.
                                        val schoolCountryName = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Country.key(), mData?.schoolCountryNo
                                            ?: "")

                                        mData?.schoolCountryName = schoolCountryName
                                    }
                                }

                                // Translate original string code to string name
                                if (!TextUtils.isEmpty(mData?.major1?.majorCatNo)) {
                                    mData?.run {
                                        major1?.let {
                                            // The label lookup uses major1's code and writes the
                                            // result back into major1's category name.
                                            val majorCatName = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Major.key(), mData?.major1?.majorCatNo ?: "")

                                            it.majorCatName = majorCatName
                                        }
                                    }
                                }

                                // Translate original string code to string name
                                if (!TextUtils.isEmpty(mData?.major2?.majorCatNo)) {
                                    mData?.run {
                                        major2?.let {
                                            // Same lookup for major2.
                                            val majorCatName = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Major.key(), mData?.major2?.majorCatNo ?: "")

                                            it.majorCatName = majorCatName
                                        }
                                    }
                                }

                                // Translate original string code to string name
                                if (!TextUtils.isEmpty(mData?.major3?.majorCatNo)) {
                                    mData?.run {
                                        major3?.let {
                                            // Same lookup for major3.
                                            val majorCatName = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Major.key(), mData?.major3?.majorCatNo ?: "")

                                            it.majorCatName = majorCatName
                                        }
                                    }
                                }

                                // Copy for checking if user modified data
                                try {
                                    // The snapshot is taken after the labels are filled in and
                                    // before any edit, so hasModified starts out false. If copy
                                    // throws, the old snapshot stays, and on a first load that is
                                    // null, which makes hasModified return false.
                                    mOriginalData = mData?.copy()
                                } catch (e: CloneNotSupportedException) {
                                    Timber.w(e, "Cannot create clone of EduEntry")
                                }

                                // The content is shown first, then the callbacks are wired to the
                                // new mData.
                                mView.renderContent()
                                updateEduEntry()

                                // Applies the high school toggle from the loaded degree level. The
                                // college toggle is only set when the degree callback fires.
                                val isHighSchool = mData?.degreeLevel.toString() == EduEntry.DegreeLevel.HighSchool.key(mView.context())
                                mView.toggleJuniorHighSchoolSettings(isHighSchool)
                            } else {
                                // The failure view's retry reruns the same load with the same ids.
                                val error = data.error

                                ViewHelper.bindFailedView(error, mView as BaseViewInterface) {
                                    loadEduEntry(resumeNo, sortId)
                                }
                            }
                        }

                        // Completion needs no handling, because all work happens in onNext.
                        override fun onComplete() {}
                        // Both retry hooks of the error view rerun the same load.
                        override fun onError(e: Throwable) {
                            ViewHelper.bindErrorView(e, mView as BaseViewInterface, object : InvokeCallback1<Throwable> {
                                override fun invoke(p1: Throwable) {
                                    loadEduEntry(resumeNo, sortId)
                                }
                            }) {
                                loadEduEntry(resumeNo, sortId)
                            }
                        }
                    },
                    GetEduDetail.Params(currentUser, resumeNo, sortId)
                )
            } else {
                // A new entry starts from EduEntry's defaults.
                mData = EduEntry()

                // Copy for checking if user modified data
                try {
                    // The blank entry is snapshotted right away, so only later edits count as
                    // modifications.
                    mOriginalData = mData?.copy()
                } catch (e: CloneNotSupportedException) {
                    Timber.w(e, "Cannot create clone of EduEntry")
                }

                // Same order as the fetched path: show the content, then wire the callbacks.
                mView.renderContent()
                updateEduEntry()
                // A blank entry never starts in high school mode.
                mView.toggleJuniorHighSchoolSettings(false)
            }
        }
    }

    /**
     * viewDestroy does not call this, so the owner must call cleanup to dispose the use-case
     * subscriptions.
     */
    override fun cleanup() {
        mAddEduEntryUseCase.dispose()
        mGetEduEntryUseCase.dispose()
        mRemoveEduEntryUseCase.dispose()
        mUpdateEduEntryUseCase.dispose()
    }

    /**
     * Returns silently when the resume number is empty, no user is logged in, or mData is null.
     */
    override fun onSave() {
        if (mResumeNo.isEmpty()) return

        val currentUser = UserManager.getInstance().lastUserEvent.user

        // The null check on mData here is what the mData!! arguments below rely on.
        if (currentUser != null && mData != null) {
            mView.renderLoading(false)

            // An empty sort id adds a new entry, and a non-empty one updates the existing entry.
            if (mSortId.isEmpty()) {
                // Saves the working entry as it stands when this call is made.
                mAddEduEntryUseCase.execute(
                    object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)

                            // On success the view returns RESULT_OK with a popup message and
                            // closes. On failure a popup appears and the screen stays open.
                            if (result.isSuccessful) {
                                mView.renderContent()

                                val intent = Intent().apply {
                                    // The caller reads this extra to show the added-item message.
                                    putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_education_item_add))
                                }

                                mView.setReturnResult(Activity.RESULT_OK, intent)
                                mView.closeView(null)
                            } else {
                                val error = result.error

                                // The failure popup has no retry action, so the user has to save
                                // again.
                                ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                            }
                        }

                        override fun onComplete() {}
                        // Network and other errors only show a popup, and the screen stays open.
                        override fun onError(e: Throwable) {
                            ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                        }
                    },
                    AddEdu.Params(currentUser, mResumeNo, mData!!)
                )
            } else {
                // Updates the entry identified by resume number and sort id.
                mUpdateEduEntryUseCase.execute(
                    object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)

                            // Success closes the screen with the update message. Failure leaves it
                            // open.
                            if (result.isSuccessful) {
                                mView.renderContent()

                                val intent = Intent().apply {
                                    // Same extra key as the add path, carrying the updated-item
                                    // text.
                                    putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_education_item_update))
                                }

                                mView.setReturnResult(Activity.RESULT_OK, intent)
                                mView.closeView(null)
                            } else {
                                val error = result.error

                                // Failure popup with no retry action.
                                ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                            }
                        }

                        override fun onComplete() {}
                        // Errors are shown in a popup.
                        override fun onError(e: Throwable) {
                            ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                        }
                    },
                    UpdateEdu.Params(currentUser, mResumeNo, mSortId, mData!!)
                )
            }
        }
    }

    /**
     * Needs both ids, so an entry that was never saved cannot be deleted. With no user logged in
     * it returns quietly.
     */
    override fun onDelete() {
        if (mResumeNo.isEmpty()) return
        if (mSortId.isEmpty()) return

        val currentUser = UserManager.getInstance().lastUserEvent.user

        if (currentUser == null) return

        mView.renderLoading(false)
        // Removes the entry identified by resume number and sort id.
        mRemoveEduEntryUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    // Success closes the screen with the deleted-item message through the same
                    // popup extra.
                    if (result.isSuccessful) {
                        mView.renderContent()

                        val intent = Intent().apply {
                            putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_education_item_delete))
                        }

                        mView.setReturnResult(Activity.RESULT_OK, intent)
                        mView.closeView(null)
                    } else {
                        val error = result.error
                        // On failure the screen stays open and shows a popup.
                        ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                    }
                }

                override fun onComplete() {}
                // Errors are shown in a popup.
                override fun onError(e: Throwable) {
                    ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                }
            },
            RemoveEdu.Params(currentUser, mResumeNo, mSortId)
        )
    }

    /**
     * Compares the two entries with EduEntry's equals. If either one is null, for example before a
     * load finishes, it reports false.
     */
    override fun hasModified(): Boolean {
        return if (mOriginalData != null && mData != null) {
            mOriginalData != mData
        } else false
    }

    /**
     * Returns an empty list or one keyword parameter. For example, a major named "Law" gives
     * [Keyword("Law")], and an empty name gives an empty list.
     */
    internal fun getRecommendCategoryParamsByMajor(item: EduEntry.Major): List<RecommendCategoryParam> {
        val recommendCategoryParams = ArrayList<RecommendCategoryParam>()

        if (!TextUtils.isEmpty(item.majorName)) {
            recommendCategoryParams.add(RecommendCategoryParam.Keyword(item.majorName))
        }
        return recommendCategoryParams
    }

    /**
     * The logged item id is a fixed prefix plus one of two suffixes chosen by the flag, sent as a
     * click under the M104 event.
     */
    private fun majorCategoryMenuLogEvent(hasSelectedRecommendItems: Boolean) {
        val selectedString = if (hasSelectedRecommendItems) "有選推薦" else "沒選推薦"
        val itemId = "V2[單份履歷表]學歷-科系-" + selectedString
        FAHelper.addLogClick(mFirebaseAnalytics, FADef.Event.M104, itemId)
    }

    /**
     * Lists the previous entry's majors in the order 3, 2, 1. It returns an empty list when no
     * previous entry was set.
     */
    internal fun previousDataRecommendCategoryParams(): List<RecommendCategoryParam> {
        val recommendCategoryParams = ArrayList<RecommendCategoryParam>()
        mPreviousData?.run {
            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(major3))
            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(major2))
            recommendCategoryParams.addAll(getRecommendCategoryParamsByMajor(major1))
        }
        return recommendCategoryParams
    }
}
