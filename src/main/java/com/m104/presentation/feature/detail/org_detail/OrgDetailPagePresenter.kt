/*
 * Drives the organization detail page by loading one company's detail and then, only when that
 * company is advertising, fanning out parallel requests for its posts, similar companies, team
 * members and career fair promotion. The loaded detail and the similar-company items are cached in
 * fields, and the subscribe, save and unsave actions update those fields and re-render from them.
 * Saved-state changes are published to MySavedDataSource tagged with this presenter's toString(),
 * and viewReady listens to the same stream while skipping its own events. setView must be called
 * before loadOrgFor, since loading is skipped without a view. viewDestroy only drops the view
 * reference, and cleanup disposes every use case.
 */
package com.m104.presentation.feature.detail.org_detail

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.domain.function.ad.interactor.GetAdCareerFairPromotionalInformation
import com.m104.presentation.domain.function.ad.interactor.model.AdCareerFairPromotionalInformationResult
import com.m104.presentation.domain.function.browse_history.interactor.AddOrgBrowseHistory
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory
import com.m104.presentation.domain.function.company.interactor.GetCompanyDetail
import com.m104.presentation.domain.function.company.interactor.GetCompanyMemberSimpleProfile
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyMemberSimpleProfileResult
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompany
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.domain.function.my_saved.interactor.SubscribeCompanyUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsubscribeCompanyUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSubscribeCompanyResult
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.function.util.interactor.LogTrack
import com.m104.presentation.domain.function.util.interactor.TrackSimilarCompany
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostFileType
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.company_post.CompanyPostListActivity
import com.m104.presentation.feature.company_post.detail.CompanyPostDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.feature.view_flipper.PhotoFlipperActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.Photo
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.model.org.TeamMemberModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.CrashLogUtil

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Every injected use case is disposed in cleanup. mFirebaseAnalytics feeds the FAHelper click
 * logs, and mAdJobHelper handles ad clicks.
 */
class OrgDetailPagePresenter @Inject constructor(
        //UseCases
        private val mGetCompanyDetailUseCase: GetCompanyDetail,
        private val mGetCompanyPostListUseCase: GetCompanyPostList,
        private val mGetSimilarCompanyUseCase: GetSimilarCompany,
        private val mGetAdCareerFairPromotionalInformation: GetAdCareerFairPromotionalInformation,
        private val updateFocusCompanyStatus: UpdateFocusCompanyStatus,
        private val trackCompanyPostUseCase: TrackCompanyPost,

        private val mAddOrgBrowseHistoryUseCase: AddOrgBrowseHistory,
        private val mTrackSimilarCompanyUseCase: TrackSimilarCompany,
        private val mSubscribeCompanyUseCase: SubscribeCompanyUseCase,
        private val mUnsubscribeCompanyUseCase: UnsubscribeCompanyUseCase,

        private val mGetUrlWithUserData: GetUrlWithUserData,
        private val getUrlWithLoginData: GetUrlWithLoginData,
        private val mLogTrackNabiJobAnalyzeUseCase: LogTrack.NabiJobAnalyzeUseCase,
        private val mCategoryUseCase: GetSearchFilterOptionsByKey,
        private val mAddCompanyPostBrowseHistoryUseCase: AddCompanyPostBrowseHistory,
        private val mGetCompanyMemberSimpleProfile: GetCompanyMemberSimpleProfile,

        private val mGetReportUrl: GetReportUrl,
        private val mKnockUrls: KnockUrls,
        private val mFirebaseAnalytics: FirebaseAnalytics,
        private val mAdJobHelper: AdJobHelper
        ) : OrgDetailPageContract.Presenter {

    companion object {
        private val TAG_LOG = "OrgDetailPagePresenter"
        /**
         * Compared against the server's recordCount to decide whether the "more" link shows: a
         * recordCount of 5 shows it, while 3 does not.
         */
        private const val COMPANY_POST_MAX_COUNT = 3
        /**
         * Sent as pageSize, so the post card requests at most this many posts at once.
         */
        private const val COMPANY_POST_PAGE_COUNT = 3
    }

    /**
     * Holds only the saved-company stream subscription from viewReady. cleanup disposes it rather
     * than clearing it, so it cannot accept new subscriptions afterwards.
     */
    private val mySavedDisposable = CompositeDisposable()
    /**
     * Null before setView and after viewDestroy, which is why every asynchronous callback re-reads
     * it instead of holding a captured view.
     */
    private var mView: OrgDetailPageContract.View? = null
    /**
     * Set only after a successful detail load for an advertising company. Until then, share,
     * report, subscribe and the job-list click do nothing.
     */
    private var mCompanyDetail: GetCompanyDetailResult.Data? = null
    /**
     * Kept so the same params object built in loadSimilarCompany is the one passed to the use
     * case.
     */
    private var mSimilarCompanyParams: GetSimilarCompany.Params? = null
    private var mCompanyPostList: List<CompanyPostListResult.Data>? = null
    /**
     * Replaced on each similar-company load. The save and unsave flows also reassign the model
     * inside its items in place, so the list object itself stays the same.
     */
    private var mSimilarCompanyList: List<IFlexible<*>> = listOf()
    /**
     * Rebuilt from scratch by transformSimilarCompanyList and read by trackSimilarCompany.
     */
    private val mSimilarOrgNoList: MutableList<String> = mutableListOf()
    /**
     * Set to true on the first trackSimilarCompany call whether or not anything was sent.
     */
    private var hasSimilarCompanyTracked: Boolean = false

    /**
     * Empty until loadOrgForImpl runs. While it is empty, saveThisCompany, unSaveThisCompany and
     * the saved-stream listener all do nothing.
     */
    private var orgNo: String = ""

    /**
     * Cleared (not disposed) in cleanup, so it remains usable afterwards.
     */
    private val mTaskCompositeDisposable = CompositeDisposable()
    /**
     * Post keys already sent through trackCompanyPost. It lives only in memory, and clearTrackKey
     * empties it.
     */
    private var trackedKey: MutableList<String> = mutableListOf()
    /**
     * Re-read from UserManager on every access, so it always reflects the latest login event
     * rather than the one at construction.
     */
    private val user
        get() = UserManager.getInstance().lastUserEvent.user

    /**
     * Also re-read on every access. setCompanySaved branches on it.
     */
    private val isLogin: Boolean
        get() = UserManager.getInstance().lastUserEvent.isLogin

    override fun setView(view: OrgDetailPageContract.View) {
        this.mView = view
    }

    /**
     * Runs only when remote config enables the career fair. The banner shows only for a successful
     * result with non-empty normalText. Failures and errors are only logged, so the page simply
     * has no banner.
     */
    private fun checkCareerFairCompany(orgNo: String) {
        if (FirebaseRemoteConfigHelper.isShowCareerFair) {
            mGetAdCareerFairPromotionalInformation.execute(object : ErrorHandleDisposableObserver<AdCareerFairPromotionalInformationResult>() {
                override fun onNext(result: AdCareerFairPromotionalInformationResult) {
                    super.onNext(result)
                    Timber.d("%s > GetAdCareerFairResult - status: %s", TAG_LOG, result.status)
                    val view = mView ?: return
                    if (result.isSuccessful && result.payload.normalText.isNotEmpty()) {
                        // The payload is cast to the concrete Data type because the career fair
                        // ads list lives only there.
                        view.showCareerFairView(result.payload.normalText, (result.payload as AdCareerFairPromotionalInformationResult.Data).careerFairAds)
                    } else {
                        Timber.w("%s > Failed to get career fair company list!, error: %s", TAG_LOG, result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error get career fair company list!", TAG_LOG)
                }

                override fun onComplete() {

                }
            }, GetAdCareerFairPromotionalInformation.Param(user, orgNo))
        }
    }

    /**
     * The retry callbacks in loadOrgForImpl call this method again with the same orgNo and source,
     * so a retry repeats the whole load chain.
     */
    override fun loadOrgFor(orgNo: String, source: String) {

        loadOrgForImpl(orgNo, source)
    }

    private fun loadOrgForImpl(orgNo: String, source: String) {
        // Without a view, nothing is requested and no loading state is shown.
        if (mView == null) return
        mView?.renderLoading(true)

        // Captured once so the detail request and the browse-history entry use the same user, even
        // if login changes while the request is in flight.
        val userEvent = UserManager.getInstance().lastUserEvent

        // Stored before the request so saves, the job-list click and the saved-stream filter refer
        // to this company even if the request fails.
        this.orgNo = orgNo
        this.jobSource = source

        mGetCompanyDetailUseCase.execute(object : ErrorHandleDisposableObserver<GetCompanyDetailResult>() {
            override fun onNext(result: GetCompanyDetailResult) {
                super.onNext(result)

                Timber.d("%s > GetCompanyDetail - status: %s", TAG_LOG, result.status)

                val view = mView ?: return
                if (result.isSuccessful) {
                    // Uses the orgNo echoed in the payload rather than the argument.
                    checkCareerFairCompany(result.payload.orgNo)

                    // A non-advertising company is redirected to the empty-company page and this
                    // screen is finished. Nothing is cached and no further loads start. The page
                    // title falls back to a string resource when the name is empty.
                    if (!result.payload.isAdvertising) {
                        view.openCompanyEmptyActivity(orgNo, result.payload.name.ifEmpty { mView?.context()?.getString(R.string.title_org_intro).orEmpty() })
                        view.finishView()
                        return
                    }

                    view.showOrgData(result.payload)
                    mCompanyDetail = result.payload

                    // A null tagAd yields no impressions. Otherwise every ad in the list logs one
                    // view through KnockUrls.
                    val adList = result.payload.tagAd?.adList ?: emptyList()
                    adList.forEach { logAdView(it) }

                    // Browse history is written only for companies that passed the advertising
                    // check.
                    mAddOrgBrowseHistoryUseCase.add(userEvent.user, orgNo, source)

                    // The posts, similar companies and team members load concurrently.
                    // mCompanyDetail is already set at this point, so the post card can read the
                    // company name.
                    loadCompanyPostList(orgNo)
                    loadSimilarCompany(orgNo)

                    // Team members are requested only when the detail lists at least one, passing
                    // their pids in detail order.
                    if (result.payload.teamMemberList.isNotEmpty()) {
                        loadCompanyTeamMember(orgNo, result.payload.teamMemberList.map { it.pid })
                    }

                } else {
                    // A non-successful response shows the failed view with a retry that reruns
                    // loadOrgFor.
                    ViewHelper.bindFailedView(result.error, mView as BaseViewInterface?, { loadOrgFor(orgNo, source) })
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "%s > Error getting company detail!", TAG_LOG)
                // A thrown error shows the error view, and both of its actions retry the same
                // load.
                ViewHelper.bindErrorView(e, mView as BaseViewInterface?, { throwable -> loadOrgFor(orgNo, source) }, { throwable -> loadOrgFor(orgNo, source) })
            }

            override fun onComplete() {

            }
        }, GetCompanyDetail.Params(userEvent.user, orgNo, source))
    }

    /**
     * Re-renders the similar list with a click handler. The handler returns true after logging and
     * opening the tapped company, or false when the view is gone.
     */
    private fun showSimilarCompanyList(list: List<IFlexible<*>>) {
        mView?.showSimilarCompany(list) { orgItem ->
            mView?.let { view ->
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageSimilarCompanyPage)
                view.openCompanyDetailPage(orgItem.orgNo, orgItem.source)
                true
            } ?: false
        }
    }


    /**
     * Needs both a view and a loaded detail. The action chosen (subscribe or unsubscribe) follows
     * the cached isSubscribed flag, not the server's current state.
     */
    override fun onOrgSubscribeClick() {
        val currentView = this.mView ?: return
        val company = mCompanyDetail ?: return

        val userEvent = UserManager.getInstance().lastUserEvent
        // Guests get a popup whose button opens login, and no request is sent.
        if (!userEvent.isLogin) {
            currentView.renderPopupView(
                    currentView.context()?.getString(R.string.subscribe_org_login_require_message) ?: "",
                    currentView.context()?.getString(R.string.btn_to_login_only)
            ) { currentView.openLoginPage() }
            return
        }

        if (company.isSubscribed) {
            Timber.v("Unsubscribe !!")
            mUnsubscribeCompanyUseCase.execute(object : ErrorHandleDisposableObserver<PerformSubscribeCompanyResult>() {
                override fun onNext(result: PerformSubscribeCompanyResult) {
                    super.onNext(result)
                    mView?.let {
                        if (result.isSuccessful) {
                            // A successful result without a payload changes nothing. Unsubscribe
                            // copies back only isSubscribed.
                            if (result.payload != null) {
                                val companyModified = company.copy(isSubscribed = result.payload!!.isSubscribed)
                                mCompanyDetail = companyModified
                                it.showOrgSaveSubscribeState(companyModified)
                            }
                        } else {
                            // A server-side failure shows a popup, and the cached state is left
                            // unchanged.
                            ViewHelper.bindFailedPopupView(result.error, it as BaseViewInterface?, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are reported on the view captured at click time rather than on mView.
                    ViewHelper.bindErrorPopupView(e, currentView as BaseViewInterface?, null, null)
                }

                override fun onComplete() {
                }
            }, UnsubscribeCompanyUseCase.Params.forUserAndOrg(userEvent.user, company.orgNo))
        } else {
            Timber.v("Subscribe !!")
            mSubscribeCompanyUseCase.execute(object : ErrorHandleDisposableObserver<PerformSubscribeCompanyResult>() {
                override fun onNext(result: PerformSubscribeCompanyResult) {
                    super.onNext(result)
                    mView?.let {
                        if (result.isSuccessful) {
                            if (result.payload != null) {
                                // Subscribing copies back both isSaved and isSubscribed, so the
                                // save button is refreshed by the same call.
                                val companyModified = company.copy(isSaved = result.payload!!.isSaved, isSubscribed = result.payload!!.isSubscribed)
                                mCompanyDetail = companyModified
                                it.showOrgSaveSubscribeState(companyModified)
                            }
                        } else {
                            ViewHelper.bindFailedPopupView(result.error, it as BaseViewInterface?, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ViewHelper.bindErrorPopupView(e, currentView as BaseViewInterface?, null, null)
                }

                override fun onComplete() {
                }
            }, SubscribeCompanyUseCase.Params.forUserAndOrg(userEvent.user, company.orgNo))
        }

    }


    /**
     * The source passed to loadOrgFor. It is forwarded to the job list and to saves of this page's
     * company.
     */
    private var jobSource = ""

    override fun onOrgJobClick() {
        mView?.apply {
            mCompanyDetail?.let { openCompanyJobListPage(it.orgNo, it.name, jobSource) }
        }
    }

    /**
     * Listens for saved-company changes made anywhere in the app. Each event is a pair of a sender
     * key and a Company. Events whose key equals this presenter's toString() are its own
     * broadcasts and are skipped. Events are also ignored before an orgNo is known or while no
     * view is attached.
     */
    override fun viewReady() {
        Timber.w("mySavedDisposable add : %s", this.toString())

        mySavedDisposable.add(MySavedDataSource.getCompanyDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    val (key, company) = it
                    Timber.d("mySavedDisposable company observable : %s", this.toString())
                    // The update only records state. The view is refreshed later by
                    // checkMySavedData.
                    if (mView != null && orgNo.isNotEmpty() && this.toString() != key) {
                        updateMySavedCompanyData(orgNo, mSimilarCompanyList, company)
                    }
                }
        )
    }

    /**
     * Only detaches the view. Running requests and the saved-stream subscription stay alive until
     * cleanup.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Ends all work. Every use case and the saved-stream subscription are disposed, so the
     * presenter should not be reused after this call.
     */
    override fun cleanup() {
        Timber.d("mySavedDisposable cleanup : %s", this.toString())

        mCategoryUseCase.dispose()
        mAddCompanyPostBrowseHistoryUseCase.dispose()
        mySavedDisposable.dispose()
        mGetCompanyDetailUseCase.dispose()
        mGetCompanyPostListUseCase.dispose()
        mGetSimilarCompanyUseCase.dispose()
        mGetAdCareerFairPromotionalInformation.dispose()
        trackCompanyPostUseCase.dispose()
        updateFocusCompanyStatus.dispose()

        mAddOrgBrowseHistoryUseCase.dispose()
        mTrackSimilarCompanyUseCase.dispose()
        mSubscribeCompanyUseCase.dispose()
        mUnsubscribeCompanyUseCase.dispose()
        mGetUrlWithUserData.dispose()
        getUrlWithLoginData.dispose()
        mKnockUrls.dispose()
        mGetReportUrl.dispose()
        mLogTrackNabiJobAnalyzeUseCase.dispose()
        mGetCompanyMemberSimpleProfile.dispose()

        mTaskCompositeDisposable.clear()
    }

    override fun openOrgPage(orgNo: String) {
        mView?.openCompanyDetailPage(orgNo)
    }

    override fun openLocation(address: String) {
        mView?.let {
            // A geo URI with a 0,0 origin and a q parameter lets a maps app search by the address
            // text.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + address))
            it.activity()?.startActivity(intent)
        }
    }

    override fun openLocation(lat: String, lon: String, label: String) {
        mView?.let {
            // The label is wrapped in parentheses and appended to the coordinates. For example,
            // lat "25.03", lon "121.56" and label "HQ" give "geo:0,0?q=25.03,121.56(HQ)". An empty
            // label adds nothing.
            val labelText = if (label.isEmpty()) "" else String.format("(%s)", Uri.encode(label))
            val geo = Uri.parse("geo:0,0?q=" + Uri.parse("$lat,$lon$labelText"))
            val intent = Intent(Intent.ACTION_VIEW, geo)
            // Any exception from startActivity, such as no app handling geo URIs, is caught and
            // printed instead of crashing.
            try {
                it.activity()?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun openCompanyPostDetail(custName: String, postKey: String, channel: String) {
        mView?.let {
            // The click is logged before the detail activity starts.
            FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.CompanyPostViewMore, FADef.Version.V2, FADef.Prefix.OrgDetail)
            val intent = CompanyPostDetailActivity.getLaunchIntent(it.activity(), custName, postKey, channel)
            it.activity()?.startActivity(intent)
        }
    }

    override fun markCompanyPostItemBrowse(model: CompanyPostListResult.Data) {
        // Records the post as browsed using its postKey, with an empty second argument.
        mAddCompanyPostBrowseHistoryUseCase.add(model.postKey, "")
    }

    /**
     * Guests open the URL unchanged. Logged-in users get it rewritten with login data first, and
     * if that request errors, nothing opens and the error pop-up shows.
     */
    override fun openTeamMemberPage(url: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            mView?.openWebView(url)
            return
        }

        transformBridgeLoginUrl(url) {
            mView?.openWebView(it)
        }
    }

    override fun onCompanyPostItemPhotoClicked(companyPostListPosition: Int, file: CompanyPostFile) {
        // A picture opens the photo flipper with a single photo at index 0, using the preview as
        // its URI. Any other file type opens fileUrl in an external app.
        if (file.fileType === CompanyPostFileType.PIC) {
            val photo = Photo(file.fileName)
            photo.photoUri = file.filePreview
            openPhoto(arrayListOf(photo), 0)
        } else {
            openBrowser(file.fileUrl)
        }
    }

    private fun openBrowser(fileUrl: String) {
        // URLs under the mobile API base path get user data added through GetUrlWithUserData
        // before opening. All other URLs open unchanged.
        if (fileUrl.startsWith(AppEnvServiceProvider.getAppEnv()?.configuration?.mobileApiBasePath.orEmpty())) {
            loadUrlWithData(fileUrl) { url ->
                mView?.activity()?.apply {
                    val intent = Intent(android.content.Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }
        } else {
            mView?.activity()?.also {
                val intent = Intent(android.content.Intent.ACTION_VIEW)
                intent.data = Uri.parse(fileUrl)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Calls back only from onNext. An error shows the error pop-up; an empty completion is
     * dropped, so the caller's action never runs in those cases.
     */
    private fun loadUrlWithData(url: String, callback: (String) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        val params = GetUrlWithUserData.Params(userEvent.user, url)
        mGetUrlWithUserData.execute(object : ErrorHandleDisposableObserver<String>() {
            override fun onNext(url: String) {
                super.onNext(url)
                callback(url)
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface?, null, null)
            }

            override fun onComplete() {}
        }, params)
    }

    /**
     * The callback receives the URL from the result payload. Errors show the error pop-up, as in
     * loadUrlWithData.
     */
    private fun transformBridgeLoginUrl(url: String, callback: (String) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        val params = GetUrlWithLoginData.Params(userEvent.user, url)
        getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                super.onNext(result)
                callback(result.payload.url)
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface?, null, null)
            }

            override fun onComplete() {}
        }, params)
    }

    /**
     * Requires an attached activity. The click is logged even when the tag has no link, but the
     * in-app web page opens only for a non-empty link, started with FLAG_ACTIVITY_NEW_TASK.
     */
    override fun onCompanyPostItemTagClicked(baseLinkData: CompanyPostTag) {
        mView?.let {
            val activity = it.activity() ?: return

            FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.OrgDetailCompanyPostTag, FADef.Version.V2,
                    FADef.Prefix.CompanyPost)
            if (baseLinkData.link.isNotEmpty()) {
                val intent = AdWebActivity.getLaunchIntent(activity, baseLinkData.title, baseLinkData.link)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
    }

    override fun openPhoto(photoList: ArrayList<Photo>, openIndex: Int) {
        mView?.let {
            val intent = PhotoFlipperActivity.getLaunchIntent(it.activity(), photoList, openIndex)
            it.activity()?.startActivity(intent)
        }
    }

    override fun openAd(model: BaseAdModel) {
        mAdJobHelper.adClick(model)
    }

    /**
     * Needs a view and a loaded detail. It sends the company's shareText through a plain-text
     * chooser, using one string resource as both the subject and the chooser title.
     */
    override fun onShareClick() {

        val currentView = this.mView ?: return
        val companyDetail = mCompanyDetail ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, currentView.context()?.getString(R.string.company_share_chooser_prompt))
        intent.putExtra(Intent.EXTRA_TEXT, companyDetail.shareText)
        currentView.activity().startActivity(Intent.createChooser(intent, currentView.context()?.getString(R.string.company_share_chooser_prompt)))

    }

    /**
     * Does nothing before the detail loads. The report URL is built from the company name, and the
     * web view opens only if a non-null URL comes back.
     */
    override fun onOrgReportClick() {

        mCompanyDetail?.let {
            val userEvent = UserManager.getInstance().lastUserEvent
            mGetReportUrl.get(userEvent.user, ReportPageType.REPORT_THE_COMPANY, null, it.name, { url, _ ->
                url?.let { mView?.openWebView(url) }
            })
        }
    }

    /**
     * Pending change flags written by the saved-stream listener and consumed by checkMySavedData.
     */
    private var isMySaveChange = false
    private var isSaved = false

    /**
     * When the event is for this page's company, its saved flag is stored as pending. When it
     * matches a similar-company item, that item's model is changed in place. Both cases mark a
     * pending change. For example, an event for "B" while the page shows "A" updates item B and
     * sets the flag, but leaves isSaved as it was.
     */
    private fun updateMySavedCompanyData(companyNo: String, companyFlexibleList: List<IFlexible<*>>, newCompanyModel: Company) {
        if (companyNo == newCompanyModel.orgNo) {
            isSaved = newCompanyModel.isSaved
            isMySaveChange = true
        }

        companyFlexibleList
                .filterIsInstance(CompanySearchResultModelItem::class.java)
                .find { it.model.orgNo == newCompanyModel.orgNo }
                ?.apply {
                    model.isSaved = newCompanyModel.isSaved
                    isMySaveChange = true
                }
    }

    /**
     * Pushes the pending saved state to the view once and then resets the flag, so repeated calls
     * without new events do nothing.
     */
    override fun checkMySavedData() {
        val currentView = this.mView ?: return
        if (isMySaveChange) {
            currentView.updateSavedStatus(isSaved)
            isMySaveChange = false
        }
    }

    override fun onClickCompanyAward(award: CompanyBrandAward) {
        val currentView = this.mView ?: return

        currentView.openWebView(award.url)
    }


    /**
     * Opens the full post list for the given name and customer numbers.
     */
    override fun onClickCompanyPostMore(custName: String, custNoList: ArrayList<String>) {
        mView?.let {
            val intent = CompanyPostListActivity.getLaunchIntent(it.context(), custName, custNoList)
            it.activity()?.startActivity(intent)
        }
    }

    override fun getUISourceFromSimilar(): JobFromUiSourcePage {
        return JobFromUiSourcePage.Similar
    }

    /**
     * Each key is sent at most once per trackedKey lifetime. It is stored in UserManager and added
     * to trackedKey before the request, so a failed send is not retried until clearTrackKey runs.
     */
    override fun trackCompanyPost(key: String) {
        if (key !in trackedKey) {
            UserManager.getInstance().setCompanyPostList(key)

            // store key in memory
            trackedKey.add(key)

            Timber.i("trackCompanyPostUseCase start : %s", key)
            trackCompanyPostUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        Timber.i("trackCompanyPostUseCase success : %s", key)
                    } else {
                        Timber.e("trackCompanyPostUseCase error: %s", result.error.errMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e("trackCompanyPostUseCase error: %s", e.localizedMessage)
                }

                override fun onComplete() {

                }
            }, TrackCompanyPost.Params(user, key))
        }
    }

    /**
     * Empty URLs are ignored. Failures to start the activity are logged through CrashLogUtil
     * instead of thrown.
     */
    fun openUrl(url: String) {
        mView?.let {
            if (url.isNotEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    mView?.activity()?.apply { startActivity(intent) }
                } catch (e: Exception) {
                    CrashLogUtil.log(e) { "Failed to open url: $url" }
                }
            }
        }
    }

    fun logAdClick(adModel: BaseAdModel) {
        mKnockUrls.logAdClick(adModel)
    }

    /**
     * Called for each ad in the detail's tag ad list after a successful load.
     */
    fun logAdView(adModel: BaseAdModel) {
        mKnockUrls.logAdView(adModel)
    }

    /**
     * Sends whatever mSimilarOrgNoList holds at call time, which is empty before the similar list
     * loads. Guests also set the flag, so logging in later on the same presenter does not trigger
     * a send.
     */
    fun trackSimilarCompany() {
        // 只 track 一次，避免重複送出
        if (!hasSimilarCompanyTracked) {
            val userEvent = UserManager.getInstance().lastUserEvent
            if (userEvent.isLogin && userEvent.user != null) {
                mTrackSimilarCompanyUseCase.track(userEvent.user, mSimilarOrgNoList)
            }

            hasSimilarCompanyTracked = true
        }
    }

    /**
     * Wraps a company in a list item with two callbacks. The job callback opens that company's job
     * list. The save callback inverts the item's current isSaved, logs a focus or unfocus click to
     * match, and hands the item's completion callback to setCompanySaved.
     */
    private fun transformSimilarCompany(item: Company): IFlexible<*> {
        return CompanySearchResultModelItem(item, { company -> handleCompanyViewJobClick(company) }
        ) { company, cb ->
            val saved = !company.isSaved
            val value = when(saved) {
                true -> FADef.Value.DetailFocusSimilarCompany
                else -> FADef.Value.DetailUnFocusSimilarCompany
            }
            FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, value, FADef.Version.V2, FADef.Prefix.OrgDetail)
            setCompanySaved(company.orgNo, saved, company.source, cb)
        }
    }

    private fun transformSimilarCompanyList(data: GetSimilarCompanyResult.Data): List<IFlexible<*>> {
        // Cleared first so that an empty or null content list leaves no stale org numbers behind.
        // Org numbers and items are then appended in server order.
        mSimilarOrgNoList.clear()
        if (data.content.isNullOrEmpty()) {
            return listOf()
        }

        val resultList = mutableListOf<IFlexible<*>>()
        for (org in data.content) {
            mSimilarOrgNoList.add(org.orgNo)
            resultList.add(transformSimilarCompany(org))
        }
        return resultList
    }

    // MARK: - Data mapper & callbacks

    private fun handleCompanyViewJobClick(company: Company): Boolean {
        // Returns true when the click was handled, or false when no view is attached.
        return mView?.let {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageSimilarCompanyJobOpportunities)
            it.openCompanyJobListPage(company.orgNo, company.title, company.source)
            true
        } ?: false
    }

    /**
     * Both helpers use this page's orgNo and jobSource, and they do nothing before loadOrgFor has
     * set orgNo.
     */
    fun saveThisCompany(onComplete: () -> Unit) {
        if (orgNo.isNotEmpty()) setCompanySaved(orgNo, true, jobSource, onComplete)
    }

    fun unSaveThisCompany(onComplete: () -> Unit) {
        if (orgNo.isNotEmpty()) setCompanySaved(orgNo, false, jobSource, onComplete)
    }

    fun invalidateOptionMenu() {
        mView?.refreshOptionMenu()
    }

    /**
     * Empty until a detail has loaded.
     */
    override val name: String
        get() = mCompanyDetail?.name.orEmpty()

    /**
     * The outcome depends on login state and on the isSaved argument. Guests get a login snackbar
     * and onComplete is called immediately. Unsaving sends no request here and only opens the
     * focus bottom sheet. Saving sends a focus request and, on success, updates this page or the
     * matching similar item and broadcasts the change. onComplete runs on every path: on
     * completion, on error, or immediately.
     */
    override fun setCompanySaved(companyNo: String, isSaved: Boolean, source: String, onComplete: () -> Unit) {
        when(isLogin) {
            false -> {
                mView?.apply {
                    renderActionSnackBar(
                            context().getString(R.string.save_org_login_require_message),
                            context().getString(R.string.btn_to_login_only))
                    { openLoginPage() }
                    // Completes right away so the caller can reset its pending UI even though
                    // nothing was saved.
                    onComplete()
                }
                return  // early exit
            }
            else -> Unit  // do nothing, move on and do the rest
        }

        when(isSaved) {
            false -> {
                // The log page type depends on which company is meant: with page orgNo "A",
                // companyNo "A" gives COMPANY_DETAIL, while "B" gives COMPANY_DETAIL_SIMILAR_LIST.
                val type = when {
                    orgNo == companyNo -> FocusCompanyLogPageType.COMPANY_DETAIL
                    else -> FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST
                }

                // The name comes from the cached detail or from the matching similar item's title,
                // or is empty when neither is found.
                val orgName = when {
                    orgNo == companyNo -> {
                        mCompanyDetail?.name ?: ""
                    }
                    else -> {
                        mSimilarCompanyList.filterIsInstance<CompanySearchResultModelItem>()
                                .find { it.model.orgNo == companyNo }?.model?.title ?: ""
                    }
                }

                // The caller is completed before the sheet opens. setUnFocusCompany is the method
                // that clears the saved flag locally.
                onComplete()
                mView?.showFocusCompanyBottomSheet(companyNo, orgName, source, type)
            }
            true -> {
                // The save activity is traced before the request is sent, so it is recorded even
                // if the request fails.
                traceCompanyLog(JobActivityTraceData.Activity.SAVE)
                updateFocusCompanyStatus.execute(
                    object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)
                            when (result.isSuccessful) {
                                true -> {
                                    var orgName = ""
                                    // For this page's company, the cached detail is copied with
                                    // the new saved flag, re-rendered, and followed by the detail
                                    // bottom sheet.
                                    if (orgNo == companyNo) {
                                        mCompanyDetail?.let {
                                            val data = it.copy(isSaved = isSaved)
                                            mCompanyDetail = data
                                            mView?.showOrgSaveSubscribeState(data)
                                            mView?.showFocusCompanyDetailBottomSheet(data.orgNo, data.name, source, FocusCompanyLogPageType.COMPANY_DETAIL)
                                        }
                                    } else {
                                        // The map reassigns the matching item's model in place and
                                        // returns the same items, which are then re-rendered. If
                                        // no item matches, orgName stays empty and no sheet opens.
                                        mSimilarCompanyList.map {
                                            when (it) {
                                                is CompanySearchResultModelItem -> {
                                                    if (it.model.orgNo == companyNo) {
                                                        it.model = it.model.copy(isSaved = true)
                                                        orgName = it.model.title
                                                    }
                                                    it
                                                }
                                                else -> it
                                            }
                                        }.also { showSimilarCompanyList(it) }

                                        if (orgName.isNotEmpty()) {
                                            mView?.showFocusCompanyDetailBottomSheet(companyNo, orgName, source, FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST)
                                        }
                                    }

                                    // The broadcast is tagged with this presenter's toString(),
                                    // which the viewReady listener compares against to skip its
                                    // own events.
                                    val emptyCompany = Company.emptyCompany(companyNo, true)
                                    val model = MySavedModel<Company>(this@OrgDetailPagePresenter.toString(), emptyCompany)
                                    MySavedDataSource.updateCompanyData(model)
                                }

                                // A failed result shows the server's message, or a fallback string
                                // when that message is empty.
                                false -> mView?.renderFailedSnackBar(
                                    result.error?.errMessage.orEmpty()
                                        .ifEmpty { mView?.context()?.getString(R.string.the_company_follow_function_is_temporarily_unavailable).orEmpty() }
                                )
                            }
                        }

                        // RxJava never calls onComplete after onError, so the caller is completed
                        // here too. Gson parse errors show a server error, and anything else shows
                        // a connection error.
                        override fun onError(e: Throwable) {
                            onComplete.invoke()
                            mView?.apply {
                                context()?.let { renderFailedSnackBar(transToErrorMessage(it, e)) }
                            }
                        }

                        override fun onComplete() {
                            onComplete.invoke()
                        }
                    },
                    UpdateFocusCompanyStatus.Param(user, companyNo, UpdateFocusCompanyStatusRequestBody.getFocusBody(), source)
                )
            }
        }
    }

    /**
     * Does the same as the save success path, but sets the saved flag to false and opens no bottom
     * sheet. It then broadcasts this page's company as unsaved.
     */
    override fun setUnFocusCompany(companyNo: String) {
        if (orgNo == companyNo) {
            mCompanyDetail?.let {
                val data = it.copy(isSaved = false)
                mCompanyDetail = data
                mView?.showOrgSaveSubscribeState(data)
            }
        } else {
            mSimilarCompanyList.map {
                when (it) {
                    is CompanySearchResultModelItem -> {
                        if (it.model.orgNo == companyNo) {
                            it.model = it.model.copy(isSaved = false)
                        }
                        it
                    }
                    else -> it
                }
            }.also { showSimilarCompanyList(it) }
        }

        val emptyCompany = Company.emptyCompany(orgNo, false)
        val model = MySavedModel<Company>(toString(), emptyCompany)
        MySavedDataSource.updateCompanyData(model)
    }

    /**
     * Allows trackCompanyPost to send keys that were already sent.
     */
    override fun clearTrackKey() {
        trackedKey.clear()
    }

    /**
     * Uses the cached company name, or an empty name before the detail loads.
     */
    private fun traceCompanyLog(activity: JobActivityTraceData.Activity) {
        val compName = mCompanyDetail?.name ?: ""
        EmarsysManager.trackJobActivityEvent(
            JobActivityTraceData(
                channel = JobActivityTraceData.Channel.COMPANY,
                activity = activity,
                orgName = compName))
    }

    // region [Load Data]

    private fun loadCompanyPostList(orgNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        mGetCompanyPostListUseCase.execute(object : ErrorHandleDisposableObserver<CompanyPostListResult>() {
            override fun onNext(companyPostListResult: CompanyPostListResult) {
                super.onNext(companyPostListResult)

                Timber.d("%s > GetCompanyPostList - status: %s", TAG_LOG, companyPostListResult.status)

                // Posts are shown only on success with non-empty content. Otherwise the failure is
                // logged and the post card is never shown.
                mView?.let { view ->
                    if (companyPostListResult.isSuccessful && !companyPostListResult.payload.content.isNullOrEmpty()) {
                        mCompanyPostList = companyPostListResult.payload.content
                        val shouldShowMore = companyPostListResult.payload.recordCount > COMPANY_POST_MAX_COUNT
                        view.showCompanyPostList(mCompanyDetail?.name.orEmpty(), orgNo, companyPostListResult.payload.content, shouldShowMore)
                    } else {
                        Timber.w("%s > Failed to get company post list!, error: %s", TAG_LOG, companyPostListResult.error)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "%s > Error getting company post list!", TAG_LOG)
            }

            override fun onComplete() {

            }
        }, GetCompanyPostList.Params(userEvent.user, orgNo,
                GetCompanyPostList.CompanyChannelType.COMPANY_PAGE_CARD.value,
                pageSize = COMPANY_POST_PAGE_COUNT))
    }

    private fun loadSimilarCompany(orgNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        // The params chain the org and the user, and are stored in mSimilarCompanyParams before
        // execution.
        mSimilarCompanyParams = GetSimilarCompany.Params
                .forOrg(orgNo)
                .forUser(userEvent?.user)
        mGetSimilarCompanyUseCase.execute(object : ErrorHandleDisposableObserver<GetSimilarCompanyResult>() {
            override fun onNext(similarResult: GetSimilarCompanyResult) {
                super.onNext(similarResult)

                Timber.d("%s > GetSimilarCompany - status: %s", TAG_LOG, similarResult.status)

                mView?.let {
                    if (similarResult.isSuccessful) {
                        // The cached list is replaced before rendering, so the save flows and the
                        // saved-stream listener work on the items currently shown.
                        mSimilarCompanyList = transformSimilarCompanyList(similarResult.payload)
                        showSimilarCompanyList(mSimilarCompanyList)
                    } else {
                        Timber.w("%s > Failed to get similar company!, error: %s", TAG_LOG, similarResult.error)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "%s > Error getting similar company!", TAG_LOG)
            }

            override fun onComplete() {

            }
        }, mSimilarCompanyParams)
    }

    /**
     * A failed result and a thrown error both render an empty member list, so the team section
     * always gets an answer. On success, each member is mapped onto an empty TeamMemberModel
     * template with four copied fields.
     */
    private fun loadCompanyTeamMember(orgNo: String, memberPids: List<String>) {
        val userEvent = UserManager.getInstance().lastUserEvent
        mGetCompanyMemberSimpleProfile.execute(object : ErrorHandleDisposableObserver<GetCompanyMemberSimpleProfileResult>() {
            override fun onNext(result: GetCompanyMemberSimpleProfileResult) {
                super.onNext(result)

                mView?.let { view ->
                    if (result.isSuccessful) {
                        view.updateTeamMemberView((result.payload as GetCompanyMemberSimpleProfileResult.Data).members.map {
                            TeamMemberModel
                                .empty()
                                .copy(name = it.name,
                                        position = it.jobName,
                                        profileImageUrl = it.headshotUrl,
                                        profileLink = it.profileLink)
                        })
                    } else {
                        view.updateTeamMemberView(emptyList())
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let { view ->
                    view.updateTeamMemberView(emptyList())
                }
            }

            override fun onComplete() {

            }
        }, GetCompanyMemberSimpleProfile.Params(userEvent.user, orgNo, memberPids))
    }
    // endregion

    private fun transToErrorMessage(context: Context, e: Throwable): String {
        // Only Gson parsing exceptions are treated as server errors. Every other throwable is
        // reported as a connection problem.
        return if (e is MalformedJsonException || e is JsonParseException) {
            context.getString(R.string.error_server)
        } else {
            context.getString(R.string.error_connection)
        }
    }
}
