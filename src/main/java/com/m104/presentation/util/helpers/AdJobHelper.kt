/*
 * Turns a tapped ad or deep-link model into navigation. It reads the model's action type and its
 * string parameter map, builds the matching Intent or stack of Intents, and starts them from the
 * injected Activity. One large dispatch handles each action, and private helpers cover the longer
 * cases: browser and in-app web URLs, applying, company job lists, resume pages and the resume
 * consultant login gate. A companion-held lastAdModel records the ad for some actions and lives
 * until clearLastAdModel or the next such tap overwrites it. A JSON overload parses an ad with
 * Gson and feeds it to the same dispatch, whose callback runs after the branch unless that branch
 * returned early.
 */
package com.m104.presentation.util.helpers

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleObserver
import com.google.gson.reflect.TypeToken
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.domain.function.job.interactor.SearchJobs
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.feature.apply.ApplyActivity
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.domain.model.ExpatCustomContent
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity
import com.m104.presentation.feature.c_profile.view.director.ResumePageDirectType
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeDetailParam
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.feature.company_jobs.model.OrgJobsParam
import com.m104.presentation.feature.company_post.CompanyPostListActivity
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.medicroom.activities.ResumeClinicAdWebViewActivity
import com.m104.presentation.feature.my_followed.MyFollowedActivity
import com.m104.presentation.feature.my_followed.MyFollowedSubTab
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.suggest_update.SuggestUpdateActivity
import com.m104.presentation.util.utilities.Base36Util
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.QueryUtil
import com.m104.presentation.view.activity.MainActivity
import java.io.IOException
import java.net.URLDecoder
import javax.inject.Inject
import timber.log.Timber

/**
 * The injected Activity is both the Context for every Intent and the starter, so new screens join
 * its task unless a branch sets FLAG_ACTIVITY_NEW_TASK.
 */
class AdJobHelper @Inject constructor(private val activity: Activity) : LifecycleObserver {

    /**
     * Keys looked up in BaseAdModel.actionParam. Url values are URL-decoded, Target and UrlQuery
     * values are Base64-decoded, and Fragment is appended or forwarded without decoding.
     */
    enum class UrlParam(val key: String) {
        Target("target"),
        Url("url"),
        UrlQuery("url_query"),
        Fragment("url_fragment"),
        CustNo("custno"),
        Channel("channel"),
        Anchor("anchor")
    }

    companion object {
        /**
         * actionParam keys for resume, appointment and foreigner-custom actions. A vno is
         * Base36-decoded under RESUME_LIST but used raw under FOREIGNER_ADD_RESUME_CUSTOM.
         */
        private const val ACTION_PARMA_PAGE = "page"
        private const val ACTION_PARMA_VNO = "vno"
        private const val ACTION_PARMA_TYPE = "type"
        private const val ACTION_PARMA_SEQ = "seq"
        private const val ACTION_PARMA_START_TIME = "startTime"
        private const val ACTION_PARMA_END_TIME = "endTime"

        /**
         * 記錄最後點的 Model
         */
        var lastAdModel: BaseAdModel? = null

        /**
         * Because lastAdModel sits in the companion object, every AdJobHelper instance shares it.
         * Branches that record an ad overwrite it, and this is the only place here that resets it.
         */
        fun clearLastAdModel() {
            lastAdModel = null
        }
    }

    /**
     *  廣告連結前往的頁面
     */
    @JvmOverloads
    fun adClick(ad: BaseAdModel, newTask: Boolean = true, callback: (ad: BaseAdModel) -> Unit = {})  {
        // 啟動設定為空時不往後走
        if (PrefManager.lastStartupPref?.isEmpty() == true) return

        // The result of this when feeds the trailing .let, so Kotlin treats it as an expression
        // that must cover every action type; a new type won't compile without a branch here.
        when (ad.action) {
            BaseAdModelActionType.JOB -> {
                // A missing jobno returns from adClick itself, so neither a screen nor the
                // callback runs.
                val jobNo = ad.actionParam["jobno"] ?: return
                activity.startActivity(
                        JobDetailActivity.getLaunchIntent(activity, jobNo, ad.jobSource)
                )
            }

            BaseAdModelActionType.JOB_FULL_SEARCH -> {
                // The ad is recorded before the path is checked, so even an empty actionParamRaw
                // leaves it in lastAdModel.
                lastAdModel = ad
                val path = ad.actionParamRaw
                if (path.isNotEmpty()) {
                    try {
                        // URLDecoder turns escapes such as "%3D" into "=" before
                        // QueryUtil.splitQuery runs; the result is copied into a HashMap for
                        // SearchActivity.
                        val decodedPath: String = URLDecoder.decode(path, "UTF-8")
                        val param = HashMap(QueryUtil.splitQuery(decodedPath))
                        // SearchManager is switched to the job list before the search screen
                        // starts; CUST_SEARCH switches to the org list instead.
                        SearchManager.switchJobListType()
                        activity.startActivity(
                            SearchActivity.getLaunchIntent(
                                activity, param,
                                true,
                                ad.jobSource,
                                SearchJobs.Params.custSearchSource,
                                SearchType.JOB
                            )
                        )
                    } catch (e: IOException) {} catch (e: IllegalArgumentException) {}
                }
            }
            // Does the same work as JOB_FULL_SEARCH: it records the ad, decodes the raw path into
            // query parameters and opens a job search. decode(String, String) declares
            // UnsupportedEncodingException, an IOException subclass, and a malformed escape throws
            // IllegalArgumentException; the empty catches absorb both.
            BaseAdModelActionType.JOB_LIST -> {
                lastAdModel = ad
                val path = ad.actionParamRaw
                if (path.isNotEmpty()) {
                    try {
                        val decodedPath: String = URLDecoder.decode(path, "UTF-8")
                        val param = HashMap(QueryUtil.splitQuery(decodedPath))
                        SearchManager.switchJobListType()
                        activity.startActivity(
                            SearchActivity.getLaunchIntent(
                                activity,
                                param,
                                true,
                                ad.jobSource,
                                SearchJobs.Params.custSearchSource,
                                SearchType.JOB
                            )
                        )
                    } catch (e: IOException) {
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            // Does not record lastAdModel. The two source arguments come in the reverse order to
            // the job branches: the fixed jobSearchSource first, then ad.jobSource.
            BaseAdModelActionType.CUST_SEARCH -> {
                val path = ad.actionParamRaw
                if (path.isNotEmpty()) {
                    try {
                        val decodedPath: String = URLDecoder.decode(path, "UTF-8")
                        val param = HashMap(QueryUtil.splitQuery(decodedPath))
                        SearchManager.switchOrgListType()
                        activity.startActivity(
                            SearchActivity.getLaunchIntent(
                                activity,
                                param,
                                true,
                                SearchJobs.Params.jobSearchSource,
                                ad.jobSource,
                                SearchType.COMPANY
                            )
                        )
                    } catch (e: IOException) {
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            // custno is required; without it adClick returns before the callback. channel may be
            // null and becomes "" for the post list.
            BaseAdModelActionType.COMPANY -> {
                val custNo = ad.actionParam[UrlParam.CustNo.key] ?: return
                val channel = ad.actionParam[UrlParam.Channel.key]
                // Only the exact anchor "companyPost" builds a two-screen stack. startActivities
                // shows the post list with the company page beneath it, so Back lands on the
                // company.
                if (ad.actionParam[UrlParam.Anchor.key] == "companyPost") {
                    activity.startActivities(
                            arrayOf(
                                    OrgDetailActivity.getLaunchIntent(activity, custNo, ad.jobSource)
                                            .apply {
                                                if (newTask) {
                                                    // Assigning flags replaces any flags getLaunchIntent
                                                    // set rather than adding to them. newTask only
                                                    // matters on this anchor path; the plain company
                                                    // branch ignores it.
                                                    flags = FLAG_ACTIVITY_NEW_TASK
                                                }
                                            },
                                    CompanyPostListActivity.getLaunchIntent(activity, "", arrayListOf(custNo), channel
                                            ?: "")
                                            .apply {
                                                if (newTask) {
                                                    flags = FLAG_ACTIVITY_NEW_TASK
                                                }
                                            }))
                } else {
                    activity.startActivity(
                            OrgDetailActivity.getLaunchIntent(activity, custNo, ad.jobSource)
                    )
                }
            }
            BaseAdModelActionType.COMPANY_OPPORTUNITY -> {
                // Recorded before the company job list opens so that later screens can read
                // lastAdModel.
                lastAdModel = ad
                openCompanyOpportunityPage(ad)
            }
            BaseAdModelActionType.BROWSER, BaseAdModelActionType.BROWSER_V2 -> {
                // Always passes true for newTask, whatever the caller asked for.
                openUrlByBrowse(activity, ad, true)
            }
            BaseAdModelActionType.WEB_VIEW, BaseAdModelActionType.WEB_VIEW_V2 -> {
                // Unlike the browser case, the caller's newTask choice is forwarded here.
                openUrl(activity, ad,newTask)
            }
            BaseAdModelActionType.APPLY_JOB -> {
                openApplyJobPage(ad)
            }
            BaseAdModelActionType.RECOMMEND_JOB -> {
                // These MainActivity destinations are chosen through NavigationType and don't
                // record lastAdModel.
                activity.startActivity(
                        MainActivity.getLaunchIntent(activity, NavigationType.RecommendJob)
                )
            }
            BaseAdModelActionType.MATCH_JOB -> {
                activity.startActivity(
                        MainActivity.getLaunchIntent(activity, NavigationType.MatchRule)
                )
            }
            BaseAdModelActionType.LOGIN -> {
                openLoginPage(ad)
            }
            BaseAdModelActionType.MASTER_RESUME -> {
                openResumePage(ad)
            }
            BaseAdModelActionType.RESUME_LIST -> {
                // A missing page becomes "", which selects the overview path below instead of the
                // page director.
                val page = ad.actionParam[ACTION_PARMA_PAGE] ?: ""
                val encodeString = ad.actionParam[ACTION_PARMA_VNO]
                // The vno arrives Base36-encoded and is decoded here; a missing vno becomes "".
                val decodeString = encodeString?.let { Base36Util.decodeToString(it) }
                val vno = decodeString ?: ""
                // Uses the same key as ACTION_PARMA_TYPE. A missing or non-numeric value becomes 0
                // before ResumeType.transform maps it.
                val type = ad.actionParam["type"]?.toIntOrNull() ?: 0

                if (page.isNotEmpty()) {
                    activity.startActivity(
                        ResumeEntryPageDirectorActivity.createSpecifiedResumeIntent(
                            activity,
                            vno,
                            ResumeType.transform(type),
                            ResumePageDirectType.getFromApiValue(page)
                        ).apply {
                            val extraFlag = FLAG_ACTIVITY_SINGLE_TOP
                            // CLEAR_TOP with SINGLE_TOP makes an existing director in the task
                            // receive the new Intent instead of being recreated, and closes
                            // screens above it. The assignment replaces any flags set by
                            // createSpecifiedResumeIntent.
                            flags = FLAG_ACTIVITY_CLEAR_TOP or extraFlag
                        }
                    )
                } else {
                    // The detail screen opens only when a vno exists and the type maps to a known
                    // ResumeType. Otherwise only the overview opens.
                    if (vno.isNotEmpty() && ResumeType.transform(type) != ResumeType.UNDEFINED &&
                        ResumeType.transform(type) != ResumeType.HIGH_END) {
                        val resumeOverview = ResumeOverviewActivity.createIntent(activity)
                        // HIGH_END and UNDEFINED can't reach this point because of the check
                        // above and are listed only to keep the when exhaustive.
                        val resumeDetail = when (ResumeType.transform(type)) {
                            ResumeType.NORMAL -> {
                                ResumeDetailOverviewActivity.createIntent(
                                    activity,
                                    ResumeDetailParam.createBasic(
                                        vno,
                                        ResumeType.transform(type),
                                        false
                                    )
                                )
                            }
                            ResumeType.SHORT -> {
                                ShortResumeDetailActivity.createIntent(
                                    activity,
                                    ShortResumeDetailParam.createBasic(vno, false)
                                )
                            }
                            ResumeType.HIGH_END -> Intent()
                            ResumeType.UNDEFINED -> Intent()
                        }

                        // The overview goes below the detail screen, so Back from the detail
                        // returns to the overview.
                        activity.startActivities(
                            arrayOf(
                                resumeOverview,
                                resumeDetail
                            )
                        )
                    } else {
                        val resumeOverview = ResumeOverviewActivity.createIntent(activity)
                        activity.startActivity(resumeOverview)
                    }
                }
            }
            BaseAdModelActionType.RESUME_CONSULTANT -> {
                // An empty param map leaves url as "", which sends control to the fallback URL
                // below.
                val url =
                    if (ad.actionParam.isEmpty()) {
                        ""
                    } else {
                        // TextUtils.isEmpty treats a null and an empty target alike. For example,
                        // a url value U with no target gives U + "&target=%2Findex".
                        ad.actionParam["url"] + "&target=" + ad.actionParam["target"].let {
                            if (!TextUtils.isEmpty(
                                    it
                                )
                            ) {
                                it
                            } else {
                                "%2Findex"
                            }
                        }
                    }

                // The return skips the trailing callback. Only the fallback path reaches it.
                if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
                    toResumeConsultant(activity, url)
                    return
                } else {
                    // An empty utmMedium means nothing is appended after the fixed consultant
                    // target.
                    val adUrl = getResumeConsultantUrl("")
                    toResumeConsultant(activity, adUrl)
                }
            }

            BaseAdModelActionType.HOME_PAGE_RECOMMEND -> {
                // The home-page, history, saved and subscribed destinations below all record the
                // ad before switching MainActivity's navigation.
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.HomePageRecommend)
                )
            }
            BaseAdModelActionType.HOME_PAGE_RECENTLY -> {
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.HomePageRecently)
                )
            }
            BaseAdModelActionType.HOME_PAGE_REPLY_JOB -> {
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.HomePageReplyJob)
                )
            }
            BaseAdModelActionType.APPLIED_HISTORY -> {
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.AppliedHistory)
                )
            }
            BaseAdModelActionType.SAVED_JOB -> {
                lastAdModel = ad
                // A missing listType is passed to NavigationType.SavedJob as "".
                val listType = ad.actionParam["listType"] ?: ""
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.SavedJob(listType))
                )
            }
            BaseAdModelActionType.SAVED_COMPANY -> {
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.FollowedCompany)
                )
            }
            BaseAdModelActionType.SUBSCRIBED_COMPANY -> {
                lastAdModel = ad
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.SubscribeJobs)
                )
            }
            BaseAdModelActionType.RESUME_VISIBILITY -> {
                activity.startActivity(
                    MainActivity.getLaunchIntent(activity, NavigationType.ResumeVisibility)
                )
            }
            BaseAdModelActionType.TAB_GROWTH -> {
                activity.startActivity(
                        MainActivity.getLaunchIntent(activity, NavigationType.Growth)
                )
            }
            BaseAdModelActionType.TAB_COMPANY -> {
                lastAdModel = ad
                // Recorded before the tab is chosen from the "select" parameter.
                openRecommendCompanyPage(ad)
            }
            BaseAdModelActionType.BC_MESSAGE -> {
                lastAdModel = ad
                val filter = ad.actionParam["filter"] ?: ""
                // A missing channelType becomes "", and CompanyNotifyUserChannelType.getByApiValue
                // decides what that maps to.
                val channelType = CompanyNotifyUserChannelType
                        .getByApiValue(ad.actionParam["channelType"] ?: "")
                activity.startActivity(
                        MainActivity.getLaunchIntent(activity, NavigationType.NotifyUser(filter, channelType))
                )
            }
            // BY_PASS and LOGOUT start nothing but still fall through to the callback.
            BaseAdModelActionType.BY_PASS -> {
            }

            BaseAdModelActionType.LOGOUT -> {
                // 登出不做任何事
            }

            BaseAdModelActionType.INTERVIEW -> {
                activity.startActivity(MainActivity.getLaunchIntent(activity, NavigationType.Interview))
            }
            BaseAdModelActionType.BROWSED_ME -> {
                activity.startActivity(MainActivity.getLaunchIntent(activity, NavigationType.BrowseUser))
            }
            BaseAdModelActionType.ACTION_APPOINTMENT -> {
                activity.startActivity(MainActivity.getLaunchIntent(activity, NavigationType.Appointment))
            }
            BaseAdModelActionType.ACTION_APPOINTMENT_DETAIL -> {
                // A missing or non-numeric seq becomes 0. The HELP variant passes the same seq
                // with an extra true flag.
                val seq = ad.actionParam[ACTION_PARMA_SEQ]?.toIntOrNull() ?: 0
                activity.startActivity(InterviewDetailActivity.createIntent(activity, seq))
            }
            BaseAdModelActionType.ACTION_APPOINTMENT_HELP -> {
                val seq = ad.actionParam[ACTION_PARMA_SEQ]?.toIntOrNull() ?: 0
                activity.startActivity(InterviewDetailActivity.createIntent(activity, seq, true))
            }
            BaseAdModelActionType.ACTION_NO_SHOW -> {
                activity.startActivity(MainActivity.getLaunchIntent(activity, NavigationType.NoShow))
            }
            BaseAdModelActionType.ACTION_PRIVACY ->
            {
                activity.startActivity(
                    MainActivity.getLaunchIntent(
                        activity,
                        NavigationType.AccountPrivacy
                    )
                )
            }
            BaseAdModelActionType.ACTION_EXCLUDED_COMPANY -> {
                activity.startActivity(
                    MainActivity.getLaunchIntent(
                        activity,
                        NavigationType.ExcludedCompany
                    )
                )
            }
            BaseAdModelActionType.ACTION_HELP -> {
                activity.startActivity(
                    MainActivity.getLaunchIntent(
                        activity,
                        NavigationType.Help
                    )
                )
            }
            BaseAdModelActionType.UNDEFINED -> {
                // Opens MainActivity with its default navigation.
                activity.startActivity(MainActivity.getLaunchIntent(activity))
            }
            BaseAdModelActionType.SEARCH_JOB_POPULAR_CONDITIONS -> {
                // The search screen goes beneath the popular-conditions screen, so Back returns to
                // job search.
                activity.startActivities(
                    arrayOf(
                        SearchActivity.getLaunchIntent(activity, SearchType.JOB),
                        PopularConditionsActivity.createIntent(activity, ad.jobSource)
                    )
                )
            }
            BaseAdModelActionType.COMPANY_POST_LIST -> {
                lastAdModel = ad
                // A missing channel is passed to NavigationType.CompanyPost as "".
                val channel = ad.actionParam[UrlParam.Channel.key]
                activity.startActivity(MainActivity.getLaunchIntent(
                    activity,
                    NavigationType.CompanyPost(channel ?: "")
                ))
            }
            BaseAdModelActionType.FOLLOWED_JOB -> {
                // custno is required; without it adClick returns before the callback. The
                // followed-company tab goes beneath that company's followed jobs.
                val custNo = ad.actionParam[UrlParam.CustNo.key] ?: return
                activity.startActivities(
                    arrayOf(
                        MyFollowedActivity.createIntent(activity, MyFollowedSubTab.FollowedCompany),
                        CompanyFollowedJobsActivity.createIntent(activity, custNo, ad.jobSource)
                    )
                )
            }
            BaseAdModelActionType.FOREIGNER_ADD_RESUME_CUSTOM -> {
                lastAdModel = ad
                // The vno is used as given here, with no Base36 decoding. The type defaults to
                // "others" and both times default to "".
                val vno = ad.actionParam[ACTION_PARMA_VNO] ?: ""
                val type = ad.actionParam[ACTION_PARMA_TYPE] ?: "others"
                val startTime = ad.actionParam[ACTION_PARMA_START_TIME] ?: ""
                val endTime = ad.actionParam[ACTION_PARMA_END_TIME] ?: ""
                val content = ExpatCustomContent(type,startTime, endTime)

                activity.startActivity(
                    ResumeActivity.createSpecifiedResumeIntent(
                        activity,
                        vno,
                        ResumePageType.CUSTOM_ENTRY,
                        CustomLayoutType.Classic,
                        content)
                )
            }
            BaseAdModelActionType.UPDATE_VERSION -> {
                activity.startActivity(SuggestUpdateActivity.createIntent(activity))
            }

        }; callback.invoke(ad) //執行點擊事件後的 callback
    }

    /**
     * 以 JSON 字串解析廣告後執行點擊
     */
    fun adClick(adJson: String) {
        // An empty string is only reported to the crash log as a NullPointerException object.
        // Nothing is thrown, and parsing still runs below.
        if (adJson.isEmpty()) {
            val err = NullPointerException("Failed to convert adJson to BaseAdModel. adJson is empty.")
            CrashLogUtil.log(err)
        }
        // runCatching wraps only the Gson parse. A parse failure goes to onFailure, is logged to
        // Timber and the crash log, and no screen opens.
        runCatching {
            GsonHelper.getInstance()
                .fromJson<BaseAdModel>(
                    adJson,
                    object : TypeToken<BaseAdModel>() {}.type)
        }.onSuccess {
            // Calls the main overload with newTask true and a no-op callback.
            it?.let { ad -> adClick(ad) }
        }.onFailure {
            Timber.e(it)
            CrashLogUtil.log(it, "Failed to convert adJson to BaseAdModel.")
        }
    }

    private fun openRecommendCompanyPage(ad: BaseAdModel) {
        // "select" is parsed as an Int. Values 1, 2, 4 and 5 pick their tab, and anything else,
        // such as 3, a missing value or a non-numeric one, falls back to Tab1.
        val select = ad.actionParam["select"]?.toIntOrNull()
        val tab =
            when (select) {
                1 -> {
                    NavigationType.RecommendCompanyTab1
                }
                2 -> {
                    NavigationType.RecommendCompanyTab2
                }
                4 -> {
                    NavigationType.RecommendCompanyTab4
                }
                5 -> {
                    NavigationType.RecommendCompanyTab5
                }
                else -> {
                    NavigationType.RecommendCompanyTab1
                }
            }

        activity.startActivity(
            MainActivity.getLaunchIntent(activity, tab)
        )
    }

    private fun openLoginPage(ad: BaseAdModel) {
        // A user who is already logged in gets nothing here, and the method returns without
        // opening a screen.
        if (!UserManager.getInstance().lastUserEvent.isLogin) {
            val params = HashMap<String, String>()
            if (ad.actionParam.isNotEmpty()) { // 有帶參數才 pass 到 Login Page
                params.putAll(ad.actionParam)
            }

            activity.startActivity(
                LoginActivity.getLaunchIntentWithParams(activity, params)
            )
        }
    }

    private fun openResumePage(ad: BaseAdModel) {
        val param = ad.actionParam

        // Without a page parameter nothing opens. With one, the director gets an empty vno and
        // UNDEFINED type, so only the page choice steers it. The flags replace the Intent's own
        // flags the same way as in RESUME_LIST.
        param[ACTION_PARMA_PAGE]?.let { page ->

            activity.startActivity(
                ResumeEntryPageDirectorActivity.createSpecifiedResumeIntent(
                    activity,
                    "",
                    ResumeType.UNDEFINED,
                    ResumePageDirectType.getFromApiValue(page)
                ).apply {
                    val extraFlag = FLAG_ACTIVITY_SINGLE_TOP
                    flags = FLAG_ACTIVITY_CLEAR_TOP or extraFlag
                }
            )
        }
    }

    /**
     * A target takes precedence: its Base64 value is the whole URL, and url, url_query and
     * url_fragment are ignored. Otherwise url is URL-decoded, the Base64-decoded url_query is
     * added after "?", and the raw url_fragment after "#". For example, url decoding to P with
     * url_query "x=1" and fragment "top" gives P?x=1#top.
     */
    private fun openUrlByBrowse(activity: Activity, ad: BaseAdModel, newTask: Boolean) {
        try {
            val encodedUrl:String? = ad.actionParam[UrlParam.Url.key]
            val encodedTarget:String? = ad.actionParam[UrlParam.Target.key]
            val url = if (encodedTarget != null) {
                 String(Base64.decode(encodedTarget, Base64.DEFAULT))
            } else {
                // This return leaves only this method, so adClick still invokes its callback even
                // though nothing opened.
                if (encodedUrl == null) { return }
                var url: String = URLDecoder.decode(encodedUrl,"UTF-8")
                val encodedUrlQuery = ad.actionParam.getOrDefault(UrlParam.UrlQuery.key, "")
                if (!TextUtils.isEmpty(encodedUrlQuery)) {
                    // A bad Base64 query is logged and dropped, and the URL opens without it.
                    try {
                        val urlQuery = String(Base64.decode(encodedUrlQuery, Base64.DEFAULT))
                        url += "?" + urlQuery
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to decode url query as Base64")
                    }
                }

                val encodedFragment = ad.actionParam.getOrDefault(UrlParam.Fragment.key, "")
                // The fragment is appended only to a non-empty URL.
                if (url.isNotEmpty() && encodedFragment.isNotEmpty()) {
                    url += "#" + encodedFragment
                }

                url
            }

            // ACTION_VIEW lets the system choose the app that handles the URL. With newTask the
            // flags are replaced by FLAG_ACTIVITY_NEW_TASK alone.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .apply {
                        if (newTask) {
                            flags = FLAG_ACTIVITY_NEW_TASK
                        }
                    }
            )

        } catch (e: Throwable) {
            (e as? Exception)?.printStackTrace()
            return
        }
    }

    private fun openUrl(activity: Activity, ad: BaseAdModel, newTask: Boolean) {
        try {
            val encodedUrl:String? = ad.actionParam[UrlParam.Url.key]
            val encodedTarget:String? = ad.actionParam[UrlParam.Target.key]
            var encodedFragment = ad.actionParam.getOrDefault(UrlParam.Fragment.key, "")
            val url = if (encodedTarget != null) {
                val targetUrl = String(Base64.decode(encodedTarget, Base64.DEFAULT))
                // With a target, its fragment replaces the url_fragment parameter. Uri.getFragment
                // returns the decoded form. A target without a fragment keeps the url_fragment
                // value.
                Uri.parse(targetUrl).fragment?.let { encodedFragment = it }
                // substringBeforeLast returns the whole string when there is no "#". For example,
                // "P#sec" becomes "P" with fragment "sec".
                targetUrl.substringBeforeLast("#") // fragment is passed to the activity separately
            } else {
                if (encodedUrl == null) { return }
                URLDecoder.decode(encodedUrl,"UTF-8")
            }
            val encodedUrlQuery = ad.actionParam.getOrDefault(UrlParam.UrlQuery.key, "")

            val intent = if(url.contains("market://")){
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }else{
                // ad.id and ad.jobSource travel with the web view Intent alongside the URL parts.
                AdWebActivity.getLaunchIntent(activity, url, encodedUrlQuery, encodedFragment, ad.id, ad.jobSource)
            }

            activity.startActivity(
                intent.apply {
                    if (newTask) {
                        flags = FLAG_ACTIVITY_NEW_TASK
                    }
                }

            )

        } catch (e: Throwable) {
           (e as? Exception)?.printStackTrace()
        }
    }
    private fun openApplyJobPage(ad: BaseAdModel) {
        var jobNo: String? = null
        var custNo: String? = null
        // Both values stay null when the map is empty or lacks the key, and ApplyActivity receives
        // them as nullable.
        if (ad.actionParam.isNotEmpty()) {
            jobNo = ad.actionParam["jobno"]
            custNo = ad.actionParam["custno"]
        }

        activity.startActivity(
                ApplyActivity.getLaunchIntent(activity, jobNo, custNo, ad.jobSource, "V1_AD_LINK")
                        .apply {
                            // Always starts in a new task whatever newTask the caller passed, and
                            // "V1_AD_LINK" is sent as a fixed source string.
                            flags = FLAG_ACTIVITY_NEW_TASK
                        })
    }

    private fun openCompanyOpportunityPage(ad: BaseAdModel) {
        // Missing or non-numeric order and asc become 0 before
        // CompanyJobsSortType.getByOrderIdAndSort picks the sort.
        val order = ad.actionParam["order"]?.toIntOrNull() ?: 0
        val asc = ad.actionParam["asc"]?.toIntOrNull() ?: 0
        val sortType = CompanyJobsSortType.getByOrderIdAndSort(order, asc)
        // Only the first comma-separated role is used: "3,5" gives 3 and JobRole.getByApiValue(3),
        // while a non-numeric first entry gives a null role. An empty param map uses
        // OrgJobsParam.default() instead.
        val orgJobParam = if (ad.actionParam.isNotEmpty()) {
            OrgJobsParam(
                orgNo = ad.actionParam["custno"] ?: "",
                jobCat = ad.actionParam["jobcat"] ?: "",
                areaCat = ad.actionParam["areacat"] ?: "",
                orderType = sortType,
                keyword = ad.actionParam["jobName"] ?: "",
                jobSource = ad.jobSource,
                jobRole = (ad.actionParam["role"] ?: "").split(",").firstOrNull()?.toIntOrNull()
            .let { role -> if (role == null) null else JobRole.getByApiValue(role) }
            )
        } else {
            OrgJobsParam.default()
        }
        // The trailing true is passed to OrgJobListActivity.createIntent along with the built
        // params.
        activity.startActivity(
            OrgJobListActivity.createIntent(activity, orgJobParam, true)
        )
    }

    private fun toResumeConsultant(activity: Activity, url: String) {
        val clinicToUrl = getResumeClinicIntent(activity, url)
        // A logged-in user opens the clinic web view directly. Otherwise the prepared clinic
        // Intent is handed to LoginActivity.getLaunchIntent instead.
        if (UserManager.getInstance().lastUserEvent.isLogin) {
            activity.startActivity(clinicToUrl)
        } else {
            activity.startActivity(LoginActivity.getLaunchIntent(activity, clinicToUrl))
        }
    }

    private fun getResumeConsultantUrl(utmMedium: String): String {
        // A missing app environment or configuration leaves the base path as "", so the result
        // starts with the relative path.
        val mobileApiBasePath = AppEnvServiceProvider.getAppEnv()
            ?.configuration?.mobileApiBasePath ?: ""
        // The encoded target is a format argument, not part of the format string "%s%s%s", so its
        // percent signs aren't read as specifiers. utmMedium is appended right after it, and with
        // "" the URL ends with the fixed target.
        val adUrl = String.format(
            "%s%s%s", mobileApiBasePath, "2.0/interconnect/transfer" +
                    "?client_id=resumeclinic&target=" + "%2F%3Futm_source%3D104", utmMedium
        )
        Timber.d("ResumeConsultantUrl:%s ", adUrl)
        return adUrl
    }

    private fun getResumeClinicIntent(activity: Activity, resumeClinicUrl: String): Intent {
        val handleOauth = true
        // Always asks the clinic web view to handle OAuth.
        return ResumeClinicAdWebViewActivity.launchIntent(activity, resumeClinicUrl, handleOauth)
    }

}
