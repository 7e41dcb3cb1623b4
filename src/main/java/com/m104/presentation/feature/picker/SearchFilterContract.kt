/*
 * Declares the contract between the search filter presenter and its view, together with the
 * integer filter type codes. SearchFilterActivity maps its launch actions to these codes, and
 * SalaryFragment uses TYPE_MATCH to choose the match salary config. Presenter takes its View, a
 * type code and the picker widgets, and exposes selections as a map from a string key to mutable
 * lists of string entries. View opens each kind of picker, shows selected labels and answers the
 * activity's navigation queries.
 */
package com.m104.presentation.feature.picker

import android.app.Activity
import android.content.Context
import android.widget.Switch
import com.m104.presentation.customview.view.ExpandablePickerView
import com.m104.presentation.customview.view.SalaryView
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.model.FilterType
import com.m104.presentation.presenter.BasePresenter
import java.util.HashMap

interface SearchFilterContract {
    /**
     * The codes are distinct ints. SalaryFragment defaults to TYPE_MATCH when no type is given,
     * while the activity falls back to TYPE_FULL_TIME_ALL.
     */
    companion object {
        const val TYPE_FULL_TIME_ALL = 1
        const val TYPE_PART_TIME_ALL = 2
        const val TYPE_SEARCH_COMPANY = 3
        const val TYPE_MATCH = 4
    }

    interface Presenter : BasePresenter {
        fun setView(view: SearchFilterContract.View)
        fun setPickerType(type: Int)
        fun clearSelection()
        /**
         * Takes the same map shape that SearchFilterFragment.OnSearchTriggeredListener receives.
         */
        fun addDataParams(params: Map<String, List<Map.Entry<String, String>>>)
        fun setDataParams(params: Map<String, List<Map.Entry<String, String>>>)
        /**
         * Same map type as View.getAllSelectedData, which the activity returns under
         * "result_selected".
         */
        fun getAllSelectedData(): HashMap<String, List<Map.Entry<String, String>>>
        fun selectView(filterType: FilterType.Type)
        /**
         * Overloaded by widget type: a Switch here, an ExpandablePickerView below.
         */
        fun setBrowseLayerViews(view: Switch)
        fun setBrowseLayerViews(view: ExpandablePickerView)
        fun setExcludeOrgData(key: String, orgList: List<ExcludeCompanyData>)
        fun getExcludeOrgData(key: String): List<ExcludeCompanyData>
        fun setKeywordPicker(view: ExpandablePickerView, keywords: List<String>)
        fun setKeyValue(key: String, id: String, label: String)
        fun getExcludeKeyword(key: String): List<String>
        fun setExpandablePicker(view: ExpandablePickerView)
        /**
         * Nullable; SalaryFragment passes its SalaryView when the user confirms.
         */
        fun setSalaryPicker(view: SalaryView)
        fun removeKeyValue(key: String)
    }

    interface View {
        /**
         * Both accessors are nullable, so callers must handle a view that has no activity or
         * context.
         */
        fun activity(): Activity?
        fun context(): Context?

        fun showJobTitlePickerImpl(
            selectedId: String,
            maxSelectCount: Int,
            recommendCategoryParams: List<RecommendCategoryParam>)

        fun showIndustryPickerImpl(
            selectedId: String,
            maxSelectCount: Int,
            recommendCategoryParams: List<RecommendCategoryParam>)

        fun showExcludeIndustryPickerImpl(
            selectedId: String,
            maxSelectCount: Int,
            recommendCategoryParams: List<RecommendCategoryParam>
        )

        /**
         * The location and MRT pickers take a defaultExpandNode instead of a maxSelectCount.
         */
        fun showLocationPickerImpl(
            selectedId: String,
            defaultExpandNode: Long,
            recommendCategoryParams: List<RecommendCategoryParam>)

        fun showSkillPickerImpl(selectedId: String)

        fun showBenefitPickerImpl(selectedId: String, isMatchAll: Boolean)

        /**
         * The salary and address pickers take a map of selected ids instead of a single string;
         * SalaryFragment reads such a map from ARGU_SELECTED_ID.
         */
        fun showSalaryPickerImpl(selectedId: HashMap<String, String>)

        fun showCertPickerImpl(selectedId: String)

        fun showMajorPickerImpl(
            selectedId: String,
            maxSelectCount: Int,
            recommendCategoryParams: List<RecommendCategoryParam>)

        fun showAddressConditionPickerImpl(selectedId: HashMap<String, String>)

        fun showBrowsePickerImpl()

        fun showBrowseCompanyPickerImpl()

        fun showIndustryAreaPickerImpl(
            selectedId: String,
            maxSelectCount: Int,
            recommendCategoryParams: List<RecommendCategoryParam>,
            isCompanySearch: Boolean)

        fun showMrtPickerImpl(selectedId: String, defaultExpandNode: Long)

        fun showSelectedResultImpl(key: String, selectedLabel: String?)
        fun setLeftButtonEnabled(enabled: Boolean)
        fun getAllSelectedData(): HashMap<String, List<Map.Entry<String, String>>>
        /**
         * Nullable so the activity can detach the listener in onDestroy.
         */
        fun setOnSearchTriggeredListener(onSearchTriggeredListener: SearchFilterFragment.OnSearchTriggeredListener?)

        /**
         * The activity calls isRoot first and calls goBack only when it returns false.
         */
        fun goBack(isFinishButton: Boolean)
        fun isRoot(isFinishButton: Boolean): Boolean
    }
}
