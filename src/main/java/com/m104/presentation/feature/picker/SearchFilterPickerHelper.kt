/*
 * Gives screens one entry point for opening the search-filter pickers and for turning filter keys
 * and values into display labels. Each picker method checks that the view still has a context and
 * an activity, builds the matching PickerActivity intent from its typed PickFilter, and passes it
 * with the optional request code and callback to ViewHelper.launchIntentByView. The nationality
 * picker instead returns its intent for the caller to start. The label and certificate methods
 * hold no state; they forward to SearchFilterUtil or the shared SearchFilterLabelCache and replace
 * null results with empty values.
 */
package com.m104.presentation.feature.picker

import android.content.Context
import android.content.Intent

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.model.GenericModel3
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.util.utilities.SearchFilterUtil

import io.reactivex.Observable

/**
 * 搜尋篩選器
 */

object SearchFilterPickerHelper {
    /**
     * Compile-time string keys; because they are const members of an object, Java code reads them
     * as plain static fields with no INSTANCE lookup.
     */
    const val ARGS_FILTER_TITLE = "title"
    const val ARGS_FILTER_PARAMS = "params"
    const val ARGS_FROM_MATCHED_RULE = "matched_rule"
    const val ARGS_POSITIVE_BUTTON_LABEL = "positive_button_label"
    const val RESULT_SELECTED = "result_selected"
    const val ARGS_RECOMMEND_CATEGORY_LIST = "recommend_category_list"
    const val ARGS_RECOMMEND_CATEGORY_PARAM_LIST = "recommend_category_param_list"
    const val ARGS_HAS_CONTAIN_RECOMMEND_CATEGORY_ITEMS = "has_contain_recommend_category_items"
    const val RESULT_KEY_CUSTOM = "custom"

    @JvmStatic
    fun locationPicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.LocationFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // If either context or activity is null the call silently does nothing: no intent is
        // launched and the callback is never invoked, so callers get no signal that the picker did
        // not open.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterLocationIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    @JvmStatic
    fun jobTitlePicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.JobTitleFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard as locationPicker: a view without a context or activity drops the request.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterJobTitleIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    @JvmStatic
    fun industryPicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.IndustryFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard; when it passes, the activity, not the context, is used to build the intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterIndustryIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    @JvmStatic
    fun majorPicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.MajorFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard and launch path, using the major-filter intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterMajorIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    @JvmStatic
    fun schoolAreaPicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.SchoolAreaFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard and launch path, using the school-area intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterSchoolAreaIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    @JvmStatic
    fun certNoLanguagePicker(
        viewInterface: AndroidViewInterface,
        params: PickFilter.CertFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard and launch path, using the cert-without-language intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterCertNoLanguageIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    /**
     * Unlike the other pickers this neither launches nor checks for a live activity; it only
     * builds the intent, and the caller must start it and handle its result.
     */
    @JvmStatic
    fun getNationalityPickerIntent(mContext: Context, params: PickFilter.NationalityFilter): Intent {
        return PickerActivity.getNationalityIntent(mContext, params)
    }


    @JvmStatic
    fun pickerByShortResume(
        viewInterface: AndroidViewInterface,
        params: PickFilter.ShortResumeFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard and launch path, using the short-resume intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getFilterShortResumeIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }

    @JvmStatic
    fun customFilter(
        viewInterface: AndroidViewInterface,
        params: PickFilter.CustomFilter,
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Same guard and launch path, using the custom-filter intent.
        if ((viewInterface.context() != null) && (viewInterface.activity() != null)) {
            ViewHelper.launchIntentByView(
                viewInterface,
                PickerActivity.getCustomFilterIntent(viewInterface.activity(), params),
                requestCode,
                callback
            )
        }
    }


    /******************************************
     * 獲取對應搜尋篩選器條件 Label
     ******************************************/

    @JvmStatic
    fun createParamsMap(key: String, list: List<String>): HashMap<String, List<Map.Entry<String, String>>> {
        return SearchFilterUtil.createParamsMap(key, list)
    }

    @JvmStatic
    fun getFilterValueLabel(key: String, value: String): String {
        // A null label from SearchFilterUtil becomes "", so callers always get a non-null String;
        // for example, a value with no known label returns "".
        return SearchFilterUtil.getLabel(key, value) ?: ""
    }

    @JvmStatic
    fun getFilterValueLabel(key: String, value: List<String>): List<String> {
        // A null result becomes a new empty mutable list, so callers can iterate without a null
        // check.
        return SearchFilterUtil.getLabel(key, value) ?: mutableListOf<String>()
    }

    @JvmStatic
    fun getCertForLang(langNo: Int): Observable<List<GenericModel3<Long, String, Boolean>>> {
        // Reads through the process-wide SearchFilterLabelCache instance, so every caller shares
        // the same cache.
        return SearchFilterLabelCache.getInstance().getCertForLang(langNo)
    }

}
