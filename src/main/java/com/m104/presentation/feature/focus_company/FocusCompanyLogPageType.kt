/*
 * Maps each screen that can focus or unfocus a company to the analytics prefix, event and value
 * logged for those actions. Every getter is a `when` over the constant, and UNDEFINED falls to the
 * `else` branch and throws IllegalStateException, so a caller must hold a real page type before
 * logging.
 */
package com.m104.presentation.feature.focus_company

import com.m104.presentation.firebase.analytics.FADef

enum class FocusCompanyLogPageType {
    UNDEFINED, COMPANY_DETAIL, COMPANY_DETAIL_SIMILAR_LIST,
    COMPANY_BROWSED_USER_EMPTY, FOCUS_COMPANY, RECOMMEND_COMPANY,
    SEARCH_COMPANY_RESULT;

    /**
     * Both company detail variants share the OrgDetail prefix, so only the value getters tell the
     * main detail page apart from its similar-company list.
     */
    fun getLogPrefix(): FADef.Prefix {
        return when (this) {
            FocusCompanyLogPageType.COMPANY_DETAIL -> FADef.Prefix.OrgDetail
            FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST -> FADef.Prefix.OrgDetail
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT -> FADef.Prefix.CustomerList
            FocusCompanyLogPageType.FOCUS_COMPANY -> FADef.Prefix.SavedCompany
            FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY -> FADef.Prefix.OrgBrowseUser
            FocusCompanyLogPageType.RECOMMEND_COMPANY -> FADef.Prefix.RecommendedCompany
            else -> throw IllegalStateException("FocusCompanyLogPageType is UNDEFINED")
        }
    }

    /**
     * Detail, similar list and search share PrimaryFunction, the saved and browsed-user-empty
     * pages share M104, and only the recommended list uses BasicFunction.
     */
    fun getLogEvent(): FADef.Event {
        return when (this) {
            FocusCompanyLogPageType.COMPANY_DETAIL -> FADef.Event.PrimaryFunction
            FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST -> FADef.Event.PrimaryFunction
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT -> FADef.Event.PrimaryFunction
            FocusCompanyLogPageType.FOCUS_COMPANY -> FADef.Event.M104
            FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY -> FADef.Event.M104
            FocusCompanyLogPageType.RECOMMEND_COMPANY -> FADef.Event.BasicFunction
            else -> throw IllegalStateException("FocusCompanyLogPageType is UNDEFINED")
        }
    }

    /**
     * Only the similar list and the browsed-user-empty page get their own value, and the other
     * four share UnFocusCompany. For example, FOCUS_COMPANY logs prefix SavedCompany, event M104
     * and value UnFocusCompany.
     */
    fun getUnFocusLogValue(): FADef.Value {
        return when (this) {
            FocusCompanyLogPageType.COMPANY_DETAIL -> FADef.Value.UnFocusCompany
            FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST -> FADef.Value.SimilarCompanyUnFocus
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT -> FADef.Value.UnFocusCompany
            FocusCompanyLogPageType.FOCUS_COMPANY -> FADef.Value.UnFocusCompany
            FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY -> FADef.Value.EmptyCompanyUnFocus
            FocusCompanyLogPageType.RECOMMEND_COMPANY -> FADef.Value.UnFocusCompany
            else -> throw IllegalStateException("FocusCompanyLogPageType is UNDEFINED")
        }
    }

    /**
     * Mirrors getUnFocusLogValue branch for branch. A new constant needs a branch in all four
     * getters, or the `else` turns it into a run-time IllegalStateException.
     */
    fun getFocusSettingLogValue(): FADef.Value {
        return when (this) {
            FocusCompanyLogPageType.COMPANY_DETAIL -> FADef.Value.FocusCompanySetting
            FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST -> FADef.Value.SimilarCompanyFocusSetting
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT -> FADef.Value.FocusCompanySetting
            FocusCompanyLogPageType.FOCUS_COMPANY -> FADef.Value.FocusCompanySetting
            FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY -> FADef.Value.EmptyCompanyFocusSetting
            FocusCompanyLogPageType.RECOMMEND_COMPANY -> FADef.Value.FocusCompanySetting
            else -> throw IllegalStateException("FocusCompanyLogPageType is UNDEFINED")
        }
    }
}
