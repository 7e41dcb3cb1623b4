/*
 * Where a push, an ad action or a link asks the main screen to go. MainActivity carries it as an
 * intent extra, MainPagerFragment.processPushType picks the tab (NOTIFICATION for BrowseUser,
 * Interview, NotifyUser and MatchRule; JOB for RecommendJob and HomePage*; COMPANY for the
 * RecommendCompanyTab types; ME for the profile pages; DIRECTION for Growth) and the tab's fragment
 * goes on to the page. It is Parcelable because it travels in intents and fragment results.
 */
package com.m104.presentation.model.navigation

import android.os.Parcelable
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import kotlinx.parcelize.Parcelize

sealed class NavigationType : Parcelable {

    // 通知 tab

    /** 誰看過我 */
    @Parcelize
    data object BrowseUser : NavigationType()

    /** 已邀請我 */
    @Parcelize
    data object Interview : NavigationType()

    /** 企業聯繫: the chat list, opened on the channel [listType] with the filter [filterType]. */
    @Parcelize
    data class NotifyUser(
        val filterType: String,
        val listType: CompanyNotifyUserChannelType
    ) : NavigationType()

    /** 訂閱條件 */
    @Parcelize
    data object MatchRule : NavigationType()

    // 工作 tab

    @Parcelize
    data object RecommendJob : NavigationType()

    @Parcelize
    data object HomePageRecommend : NavigationType()

    @Parcelize
    data object HomePageRecently : NavigationType()

    @Parcelize
    data object HomePageReplyJob : NavigationType()

    // 公司 tab

    @Parcelize
    data object RecommendCompanyTab1 : NavigationType()

    @Parcelize
    data object RecommendCompanyTab2 : NavigationType()

    @Parcelize
    data object RecommendCompanyTab4 : NavigationType()

    @Parcelize
    data object RecommendCompanyTab5 : NavigationType()

    // 我的 tab

    @Parcelize
    data object AppliedHistory : NavigationType()

    /** Saved jobs, filtered by [filterType] ("" for all). */
    @Parcelize
    data class SavedJob(val filterType: String) : NavigationType()

    @Parcelize
    data object FollowedCompany : NavigationType()

    /** Followed company posts on [channel] ("" for the default one). */
    @Parcelize
    data class CompanyPost(val channel: String) : NavigationType()

    @Parcelize
    data object SubscribeJobs : NavigationType()

    @Parcelize
    data object ResumeVisibility : NavigationType()

    @Parcelize
    data object Appointment : NavigationType()

    @Parcelize
    data object NoShow : NavigationType()

    @Parcelize
    data object AccountPrivacy : NavigationType()

    @Parcelize
    data object ExcludedCompany : NavigationType()

    @Parcelize
    data object Help : NavigationType()

    // 方向 tab

    @Parcelize
    data object Growth : NavigationType()
}
