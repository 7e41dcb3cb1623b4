/*
 * A closed set of analytics parameter values, each a singleton whose finalValue is a fixed string
 * that callers read when logging. Because the class is sealed, a when over these objects can be
 * exhaustive without an else branch. @Immutable lets Compose treat the values as stable when they
 * are passed to composables.
 */
package com.m104.presentation.firebase.analytics

import androidx.compose.runtime.Immutable

// Analytics parameter values. Each object supplies its own final analytics value.
@Immutable
sealed class FirebaseAnalyticsParamValue {

    /**
     * Every string follows the form "V2[" + page tag + "]" + action label, so the bracketed part
     * groups events by screen.
     */
    abstract val finalValue: String

    /**
     * All CompanyContactUserPage objects share one bracket tag, so only the text after the closing
     * bracket tells them apart.
     */
    data object CompanyContactUserPageNotificationDetailPage :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]通知詳細頁"
    }

    data object CompanyContactUserPageSearchJobs :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]搜尋天職"
    }

    data object CompanyContactUserPageSelectAll : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]全選"
    }

    data object CompanyContactUserPageUnselectAll :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]取消全選"
    }

    /**
     * The single-swipe and multi-select variants of the same move are separate objects, so the two
     * gestures log distinct strings.
     */
    data object CompanyContactUserPageSingleSwipeMoveToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]單筆左滑_移至專屬"
    }

    data object CompanyContactUserPageMultiSelectMoveToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]多選_移至專屬"
    }

    data object CompanyContactUserPageSingleSwipeMoveToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]單筆左滑_移至一般"
    }

    data object CompanyContactUserPageMultiSelectMoveToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]多選_移至一般"
    }

    /**
     * The restore values also differ from the move values, so an undo is logged separately from
     * the original move.
     */
    data object CompanyContactUserPageRestoreToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]復原回專屬"
    }

    data object CompanyContactUserPageRestoreToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]復原回一般"
    }

    /**
     * The CompanyJobs objects share a second bracket tag.
     */
    data object CompanyJobsJobDetailPage : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]職缺頁"
    }

    data object CompanyJobsFilterArea : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-地區"
    }

    data object CompanyJobsFilterJobCat :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-職類"
    }

    /**
     * Its string uses the same hyphenated prefix after the bracket as the two objects above it.
     */
    data object CompanyJobsPageJobRole : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-職務性質"
    }

    data object CompanyJobsPageRecommendJobCategory :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]推薦職類"
    }

    /**
     * The two empty-state values share the text before the underscore.
     */
    data object CompanyJobsPageEmptyStateClearSearchFilters :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]空狀態_清空搜尋條件"
    }

    data object CompanyJobsPageEmptyStateSearchMoreJobs :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]空狀態_搜更多職缺"
    }

}
