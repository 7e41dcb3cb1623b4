/*
 * Drives the company recommendation screen. It loads the front page, which holds the tabs,
 * recommended companies, review ranking, ad banners and blog area, and it switches between the
 * recommendation, benefits, ESG, listed/OTC and semiconductor tabs. It also handles follow actions
 * and ad clicks. Each action runs an injected interactor with an inline observer whose callbacks
 * push results to the view and toggle its loading state. The presenter keeps the shown company
 * list, the review area and the "look more" ad so later calls can update them in place without a
 * refetch. Recommended company numbers and a fetch timestamp are cached in shared preferences.
 */
package com.m104.presentation.feature.recommend_company

import android.net.Uri
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.domain.constant.RecommendCompanyAdType
import com.m104.presentation.domain.function.ad.interactor.GetRecommendCompanyADByType
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendCompanyADResult
import com.m104.presentation.domain.function.blog.interactor.GetRecommendBlog
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyByBrowsedJob
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyListedOTCurl
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyPage
import com.m104.presentation.domain.function.company.interactor.model.GetSearchCompanyFrontPageResult
import com.m104.presentation.domain.function.company.interactor.model.RecommendCompanyByViewJobsResult
import com.m104.presentation.domain.function.job.interactor.GetJobBrowsedList
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyReviewArea
import com.m104.presentation.domain.model.company.SearchCompanyTab
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.recommend_company.blog.BlogTab
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTab
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTabType
import com.m104.presentation.feature.recommend_company.review_rank_area.CompanyReviewAreaViewData
import com.m104.presentation.feature.recommend_company.review_rank_area.CompanyReviewSectionTab
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Besides the interactor calls, the presenter subscribes in init to saved-company changes from
 * other screens, and disposeObserver ends both the interactor observers and that subscription.
 */
class RecommendCompanyPresenter @Inject constructor(
    private val getRecommendCompanyPage: GetRecommendCompanyPage,
    private val getRecommendCompanyADByType: GetRecommendCompanyADByType,
    private val getRecommendCompanyByBrowsedJob: GetRecommendCompanyByBrowsedJob,
    private val getRecommendBlog: GetRecommendBlog,
    private val getUrlWithLoginData: GetUrlWithLoginData,
    private val updateFocusCompanyStatus: UpdateFocusCompanyStatus,
    private val adJobHelper: AdJobHelper,
    private val getRecommendCompanyListedOTCurl: GetRecommendCompanyListedOTCurl,
    private val knockUrls: KnockUrls,
    private val getJobBrowsedList: GetJobBrowsedList
) :
    RecommendCompanyContract.Presenter {
    /**
     * Assigned only by setView, and every method reads it, so calling anything before setView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: RecommendCompanyContract.View
    /**
     * Readable from outside but set only by the tab selection methods; lookMore branches on it to
     * choose what to open.
     */
    var currentTabType: RecommendCompanyTabType = RecommendCompanyTabType.RECOMMEND
        private set
    /**
     * The list last rendered by a recommendation, benefits, ESG or page load. Follow-state changes
     * are applied to it by orgNo and re-rendered, so it has to match what the view shows.
     */
    private var companyList: List<Company> = listOf()
    /**
     * Set by getPageData and reused when the user picks another review label; while it is null,
     * label selection does nothing.
     */
    private var reviewArea: CompanyReviewArea? = null
    /**
     * Set only by the benefits and ESG loads; lookMore uses whatever value is stored, also on the
     * semiconductor tab.
     */
    private var lookMoreAd: BaseAdModel? = null

    private val savedCompanyDisposable = CompositeDisposable()

    /**
     * Holds the last value returned by getAdJobSource, including null, so
     * decideReviewAreaJobSource sees the job source of the most recent request.
     */
    private var adJobSource: String? = null

    /**
     * Read from UserManager on every access, so each request uses the current user and login state
     * rather than values captured at construction.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin: Boolean
        get() = UserManager.getInstance().lastUserEvent.isLogin

    /**
     * Joins the browsed job ids returned for JOB_BROWSED_COUNT with commas, e.g. ids 11, 22 and 33
     * give "11,22,33". With no browsed jobs the result is null instead of "", so the request
     * carries no job list.
     */
    private val jobList: String?
        get() {
            val jobList =
                getJobBrowsedList.execute(JOB_BROWSED_COUNT)
                    .joinToString(",")

            return if (jobList.isEmpty())
                null
            else
                jobList
        }

    init {
        // The subscription runs on an io thread and calls back into the view through
        // updateSavedCompanyData. The posted model is cast to Company, so only company changes may
        // be sent on this stream.
        savedCompanyDisposable.add(
            MySavedDataSource.getCompanyDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { mySavedModel: MySavedModel<Company> ->
                    // Skip changes posted by this presenter itself
                    if (this.toString() != mySavedModel.taskName) {
                        updateSavedCompanyData(mySavedModel.model)
                    }
                }
        )
    }

    override fun setView(view: RecommendCompanyContract.View) {
        this.view = view
    }

    override fun getSearchBarText() {
        // The hint text comes from remote config, so it can change without an app update.
        val keyword = FirebaseRemoteConfigHelper.getCompanySearchBarHint()

        this.view.setSearchBarText(keyword)
    }

    /**
     * Applies the same cache rule as getPageData but reloads only the recommended company list.
     */
    override fun selectedRecommendTab() {
        currentTabType = RecommendCompanyTabType.RECOMMEND
        view.setIsLoadingView(true)

        // RECOMMEND_CACHE_TIME is 1,800,000 ms. If the last fetch was 1,000,000 ms ago and cached
        // numbers exist, isUpdate is false and the cached numbers are sent instead of browsed
        // jobs. If it was 2,000,000 ms ago, a fresh fetch uses the browsed job list.
        val nowTimeStamp = System.currentTimeMillis()
        val lastTimeStamp = SharedPreferenceHelper.getRecommendCompanyTimeStamp(view.viewContext)
        val loadCustNo = SharedPreferenceHelper.getRecommendCompanyRandomCustNo(view.viewContext)
        // Fetch fresh recommendations when the cache has expired or is empty
        val isUpdate =
            nowTimeStamp - lastTimeStamp > RECOMMEND_CACHE_TIME || loadCustNo.isEmpty()

        // Only one branch runs, so getAdJobSource consumes the pending ad model once per load.
        val param = if (isUpdate) {
            GetRecommendCompanyByBrowsedJob.Param(
                user = user,
                jobNoList = jobList, custNoList = null, source = getAdJobSource()
            )
        } else {
            GetRecommendCompanyByBrowsedJob.Param(
                user = user,
                jobNoList = null, custNoList = loadCustNo.joinToString(","), source = getAdJobSource()
            )
        }

        getRecommendCompanyByBrowsedJob.execute(
            object :
                ErrorHandleDisposableObserver<RecommendCompanyByViewJobsResult>() {
                override fun onNext(result: RecommendCompanyByViewJobsResult) {
                    super.onNext(result)

                    if (result.isSuccessful) {
                        val companies = result.payload.companies
                        view.renderRecommendCompanies(companies)
                        this@RecommendCompanyPresenter.companyList = companies

                        // Only a fresh fetch rewrites the cache. The timestamp is reset to now,
                        // and the shown companies' orgNo values become the numbers sent next time.
                        // A cached load writes nothing, so the cache still expires thirty minutes
                        // after the last fresh fetch.
                        if (isUpdate) {
                            SharedPreferenceHelper.setRecommendCompanyTimeStamp(view.viewContext)
                            SharedPreferenceHelper.setRecommendCompanyAllCustNo(
                                view.viewContext,
                                result.payload.recommendCustNo
                            )
                            SharedPreferenceHelper.setRecommendCompanyRandomCustNo(
                                view.viewContext,
                                companies.map { it.orgNo })
                        }
                    } else {
                        // An unsuccessful result renders an empty list, so the tab shows no
                        // companies instead of the earlier ones.
                        view.renderRecommendCompanies(listOf())
                    }
                }

                override fun onError(e: Throwable) {
                    view.renderRecommendCompanies(listOf())
                    Timber.e("RecommendCompanyPresenter GetRecommendCompanyByBrowsedJob Failed message:${e.message}")

                }

                // Loading is switched off only on completion, not in onError.
                override fun onComplete() {
                    view.setIsLoadingView(false)
                }

            }, param
        )
    }

    /**
     * Benefits and ESG share one interactor and differ only in the ad type. Both replace
     * companyList and store the "look more" ad used by lookMore.
     */
    override fun selectedBenefitsTab() {
        currentTabType = RecommendCompanyTabType.BENEFITS
        view.setIsLoadingView(true)

        getRecommendCompanyADByType.execute(object :
            ErrorHandleDisposableObserver<GetRecommendCompanyADResult>() {
            override fun onNext(result: GetRecommendCompanyADResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.renderRecommendCompanies(result.payload.companies)
                    companyList = result.payload.companies
                    lookMoreAd = result.payload.moreAd
                } else {
                    view.renderRecommendCompanies(listOf())
                }
            }

            override fun onError(e: Throwable) {
                view.renderRecommendCompanies(listOf())
            }

            override fun onComplete() {
                view.setIsLoadingView(false)
            }

        }, GetRecommendCompanyADByType.Param(user, RecommendCompanyAdType.BENEFITS, getAdJobSource()))
    }

    /**
     * Acts only on a successful result by handing its url to the view. It shows no loading state,
     * and unsuccessful or failed results leave the view unchanged.
     */
    override fun selectedListedOTCTab() {
        currentTabType = RecommendCompanyTabType.LISTED_OTC_COMPANY

        getRecommendCompanyListedOTCurl.execute(object :
            ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    val url = result.payload.url
                    view.onSelectedListedOTCTab(url)
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        }, GetRecommendCompanyListedOTCurl.Param(user))

    }

    override fun selectedESGTab() {
        currentTabType = RecommendCompanyTabType.ESG
        view.setIsLoadingView(true)

        getRecommendCompanyADByType.execute(object :
            ErrorHandleDisposableObserver<GetRecommendCompanyADResult>() {
            override fun onNext(result: GetRecommendCompanyADResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.renderRecommendCompanies(result.payload.companies)
                    companyList = result.payload.companies
                    lookMoreAd = result.payload.moreAd
                } else {
                    view.renderRecommendCompanies(listOf())
                }
            }

            override fun onError(e: Throwable) {
                view.renderRecommendCompanies(listOf())
            }

            override fun onComplete() {
                view.setIsLoadingView(false)
            }

        }, GetRecommendCompanyADByType.Param(user, RecommendCompanyAdType.ESG, getAdJobSource()))
    }

    /**
     * A logged-in user gets the industry URL rewritten with login data by an async call behind the
     * loading view. A guest opens the plain URL directly. On error the snackbar shows e.message,
     * or empty text if it is null.
     */
    override fun selectedIndustryTab() {
        currentTabType = RecommendCompanyTabType.SEMICONDUCTOR
        val currentUser = UserManager.getInstance().lastUserEvent.user
        val industryUrl = getIndustryUrl()

        if (isLogin) {
            view.setIsLoadingView(true)
            val params = GetUrlWithLoginData.Params(currentUser, industryUrl)
            getUrlWithLoginData.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
                override fun onNext(result: HtmlDataResult) {
                    super.onNext(result)
                    view.onSelectedIndustryTab(result.payload.url)
                }

                override fun onError(e: Throwable) {
                    view.renderFailedSnackBar(e.message ?: "")
                }

                override fun onComplete() {
                    view.setIsLoadingView(false)
                }
            }, params)
        } else {
            view.onSelectedIndustryTab(industryUrl)
        }

    }

    /**
     * There are three outcomes. A guest gets a snackbar whose action opens login, and onComplete
     * runs at once. With isSaved true the server is called, and onComplete runs from the
     * observer's completion. Otherwise only showFocusCompanyBottomSheet is shown, and onComplete
     * runs at once.
     */
    override fun setCompanySaved(
        company: Company,
        isSaved: Boolean,
        onComplete: () -> Unit
    ) {
        if (!isLogin) {
            view.renderActionSnackBar(
                message = view.viewContext.getString(R.string.save_org_login_require_message),
                actionTitle = view.viewContext.getString(R.string.btn_to_login_only)
            ) {
                view.openLoginPage()
            }
            onComplete()
            return
        }

        if (isSaved) {
            updateFocusCompanyStatus.execute(
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)
                        if (result.isSuccessful) {
                            // The local copy is updated by orgNo instead of being reloaded, then
                            // the detail bottom sheet opens for that company.
                            companyList =
                                companyList.map {
                                    if (it.orgNo == company.orgNo) {
                                        it.copy(isSaved = isSaved)
                                    } else {
                                        it
                                    }
                                }
                            view.renderRecommendCompanies(companyList, false)
                            view.showFocusCompanyDetailBottomSheet(
                                company.orgNo,
                                company.title,
                                company.source
                            )
                        } else {
                            // A null or empty server message falls back to the generic
                            // follow-unavailable string.
                            val defaultErrorMessage =
                                view.viewContext.getString(R.string.the_company_follow_function_is_temporarily_unavailable)
                            val message = result.error.errMessage ?: ""
                            view.renderFailedSnackBar(message = message.ifEmpty { defaultErrorMessage })
                        }
                    }

                    override fun onError(e: Throwable) {
                        // JSON parse failures mean the reply could not be read, so they map to the
                        // server error text; every other throwable is reported as a connection
                        // error.
                        view.renderFailedSnackBar(
                            when (e) {
                                is MalformedJsonException,
                                is JsonParseException ->
                                    view.viewContext.getString(R.string.error_server)
                                else ->
                                    view.viewContext.getString(R.string.error_connection)
                            }
                        )
                    }

                    override fun onComplete() {
                        onComplete.invoke()
                    }

                }, UpdateFocusCompanyStatus.Param(
                    user, company.orgNo, UpdateFocusCompanyStatusRequestBody.focusBody,
                    company.source
                )
            )
        } else if (!isSaved) {
            view.showFocusCompanyBottomSheet(company.orgNo, company.title, company.source)
            onComplete()
        }
    }

    /**
     * The benefits, ESG and semiconductor tabs open the stored "look more" ad if one exists. The
     * recommendation tab opens the full list, and the listed/OTC tab has no action.
     */
    override fun lookMore() {
        when (currentTabType) {
            RecommendCompanyTabType.RECOMMEND -> view.goToRecommendCompanyListActivity()
            RecommendCompanyTabType.BENEFITS,
            RecommendCompanyTabType.ESG,
            RecommendCompanyTabType.SEMICONDUCTOR -> lookMoreAd?.let { adJobHelper.adClick(it) }
            RecommendCompanyTabType.LISTED_OTC_COMPANY -> {}
        }
    }

    /**
     * Uses the review area saved by the last page load; before that load it does nothing.
     */
    override fun selectedReviewLabel(labelTitle: String) {
        reviewArea?.let { selectedReviewLabel(it, labelTitle) }
    }

    /**
     * Rebuilds the section tabs and reviews for labelTitle from the given area and renders them.
     */
    fun selectedReviewLabel(reviewArea: CompanyReviewArea, labelTitle: String) {
        val viewData = reviewArea.toViewObject(labelTitle)
        view.renderReviewRankArea(viewData)
    }

    /**
     * Leaves currentTabType unchanged, so lookMore still follows the company tab. Both failure
     * paths show the same snackbar text.
     */
    override fun selectedBlogTab(tab: BlogTab) {
        view.setIsLoadingView(true)
        getRecommendBlog.execute(object :
            ErrorHandleDisposableObserver<GetRecommendBlogResult>() {
            override fun onNext(result: GetRecommendBlogResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.renderBlogArea(result.payload!!.blogData)
                } else {
                    view.renderFailedSnackBar(
                        view.viewContext.getString(R.string.toast_tab_cannot_be_displayed)
                    )
                }
            }

            override fun onError(e: Throwable) {
                view.renderFailedSnackBar(
                    view.viewContext.getString(R.string.toast_tab_cannot_be_displayed)
                )
            }

            override fun onComplete() {
                view.setIsLoadingView(false)
            }

        }, GetRecommendBlog.Param(user, tab.toRecommendBlogType()))
    }

    /**
     * Logs the click first, then passes the ad to adJobHelper.adClick.
     */
    override fun clickAd(ad: BaseAdModel) {
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    /**
     * Only records the impression; nothing is rendered.
     */
    override fun onViewBanner(ad: BaseAdModel) {
        knockUrls.logAdView(ad)
    }

    /**
     * After this the saved-company subscription is gone, so follow changes from other screens no
     * longer reach this list.
     */
    override fun disposeObserver() {
        getRecommendCompanyPage.dispose()
        getRecommendCompanyADByType.dispose()
        getRecommendCompanyByBrowsedJob.dispose()
        getRecommendBlog.dispose()
        getUrlWithLoginData.dispose()
        updateFocusCompanyStatus.dispose()
        getRecommendCompanyListedOTCurl.dispose()
        savedCompanyDisposable.dispose()
    }

    override fun reloadPage() {
        getPageData()
    }

    /**
     * Loads the whole front page with the same thirty-minute cache rule as selectedRecommendTab.
     * Any unsuccessful result or error shows the full-page error view, which reloadPage retries.
     */
    override fun getPageData() {
        val nowTimeStamp = System.currentTimeMillis()
        val lastTimeStamp = SharedPreferenceHelper.getRecommendCompanyTimeStamp(view.viewContext)
        val loadCustNo = SharedPreferenceHelper.getRecommendCompanyRandomCustNo(view.viewContext)
        // Fetch fresh recommendations when the cache has expired or is empty
        val isUpdate =
            nowTimeStamp - lastTimeStamp > RECOMMEND_CACHE_TIME || loadCustNo.isEmpty()

        val param = if (isUpdate) {
            GetRecommendCompanyPage.Param(
                user = user,
                jobNoList = jobList, custNoList = null, source = getAdJobSource()
            )
        } else {
            GetRecommendCompanyPage.Param(
                user = user,
                jobNoList = null, custNoList = loadCustNo.joinToString(","), source = getAdJobSource()
            )
        }

        getRecommendCompanyPage.execute(object : ErrorHandleDisposableObserver<GetSearchCompanyFrontPageResult>() {
            override fun onNext(result: GetSearchCompanyFrontPageResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    setViewTabs(result.payload.tabs)

                    val companies = result.payload.recommendsCompanyArea.companyList
                    view.renderRecommendCompanies(companies)
                    companyList = companies

                    if (isUpdate) {
                        SharedPreferenceHelper.setRecommendCompanyTimeStamp(view.viewContext)
                        SharedPreferenceHelper.setRecommendCompanyAllCustNo(
                            view.viewContext,
                            result.payload.recommendsCompanyArea.custNo
                        )
                        SharedPreferenceHelper.setRecommendCompanyRandomCustNo(
                            view.viewContext,
                            companies.map { it.orgNo }
                        )
                    }

                    // The first key of the unfiltered section map becomes the selected label. If
                    // that section has no reviews, toViewObject drops it, so no tab is marked and
                    // the review list is empty.
                    reviewArea = result.payload.reviewArea
                    reviewArea?.let { reviewArea ->
                        (result.payload.reviewArea.sectionsMap.keys.firstOrNull() ?: "")
                            .let { selectedLabel ->
                                val reviewAreaViewData =
                                    reviewArea.toViewObject(selectedLabel)
                                reviewAreaViewData?.let {
                                    view.renderReviewRankArea(it)
                                }
                            }
                    }

                    view.renderAdBannerArea(result.payload.adBanners)
                    view.renderBlogArea(result.payload.blogArea)
                } else {
                    view.isFullPageErrorViewVisible(true)
                }
            }

            override fun onError(e: Throwable) {
                view.isFullPageErrorViewVisible(true)
            }

            override fun onComplete() {
            }

        }, param
        )
    }

    /**
     * Re-renders the current list with every company's jobSource replaced by a pending tab-company
     * ad's source, while the stored companyList keeps its old values. Calling it consumes that
     * pending ad model.
     */
    override fun checkHasAdSource() {
        getAdJobSource()?.let { jobSource ->
            val companies = companyList.map { it.copy(source = jobSource) }
            view.renderRecommendCompanies(companies)
        }
    }

    /**
     * Prefers the job source captured by the latest getAdJobSource call over the caller's own
     * value.
     */
    override fun decideReviewAreaJobSource(originSource: String) =
        adJobSource ?: originSource

    /**
     * Appends the company, topic, industry and semicon path segments and four tracking query
     * parameters to the configured base path. A missing app environment or base path leaves an
     * empty prefix, which yields a relative URL.
     */
    private fun getIndustryUrl(): String {
        val urlPrefix =
            AppEnvServiceProvider.getAppEnv()?.configuration?.pcApiBasePath ?: ""

        val urlWithTrackingCode =
            Uri.parse(urlPrefix)
                .buildUpon()
                .appendPath(PATH_COMPANY)
                .appendPath(PATH_TOPIC)
                .appendPath(PATH_INDUSTRY)
                .appendPath(PATH_SEMICON)
                .appendQueryParameter(QUERY_KEY_UTM_SOURCE, QUERY_VALUE_UTM_SOURCE)
                .appendQueryParameter(QUERY_KEY_UTM_MEDIUM, QUERY_VALUE_UTM_MEDIUM)
                .appendQueryParameter(QUERY_KEY_IS_APP, QUERY_VALUE_IS_APP)
                .appendQueryParameter(QUERY_KEY_JOBSOURCE, QUERY_VALUE_JOBSOURCE)
                .build()
                .toString()

        return urlWithTrackingCode
    }

    private fun setViewTabs(tabs: List<SearchCompanyTab>) {

        // Each tab position maps to a tab type by index, so exactly RECOMMEND_COMPANY_TAB_COUNT
        // tabs are expected. Any other count shows the full-page error view and renders no tabs.
        if (tabs.size != RECOMMEND_COMPANY_TAB_COUNT) {
            view.isFullPageErrorViewVisible(true)
            return
        }

        val tabList: MutableList<RecommendCompanyTab> = tabs.mapIndexed<SearchCompanyTab, RecommendCompanyTab> { index, tab ->
            RecommendCompanyTab.EmojiTextTab(
                tab.emoji,
                tab.title,
                RecommendCompanyTabType.getByIndex(index)
            )
        }.toMutableList()

        // The semiconductor tab is always added locally as the fifth, image-only tab; it never
        // comes from the server list.
        tabList.add(
            RecommendCompanyTab.FullImageTab(
                R.drawable.semiconductor_company_bg,
                view.viewContext.getString(R.string.curation_company_tab5_title),
                RecommendCompanyTabType.SEMICONDUCTOR
            )
        )

        view.isFullPageErrorViewVisible(false)
        view.renderTabList(tabList)
    }

    /**
     * Sections without reviews are dropped before building tabs. For example, sections A (2
     * reviews), B (0) and C (1) with "C" selected give tabs A and C, with C marked, plus C's
     * reviews and moreLinkUrl. An unknown label gives no marked tab, no reviews and an empty
     * website link.
     */
    private fun CompanyReviewArea.toViewObject(selectedLabel: String): CompanyReviewAreaViewData {
        val filterNoReviewData =
            this.sectionsMap.filterValues { it.reviews.isNotEmpty() }
        val labelSections = filterNoReviewData.keys.map { title ->
            CompanyReviewSectionTab(title, title == selectedLabel)
        }
        val reviewsData = filterNoReviewData[selectedLabel]?.reviews ?: listOf()
        val viewAllLink = this.reviewsLink
        val websiteLink = filterNoReviewData[selectedLabel]?.moreLinkUrl ?: ""

        return CompanyReviewAreaViewData(
            sectionTabs = labelSections,
            reviews = reviewsData,
            reviewsLink = viewAllLink,
            moreLinkUrl = websiteLink
        )
    }

    /**
     * Applies a change posted from another screen. Only the company with the same orgNo takes the
     * new isSaved value, then the list is re-rendered with the same false flag as the other
     * in-place updates.
     */
    private fun updateSavedCompanyData(company: Company) {
        companyList = companyList.map {
            if (it.orgNo == company.orgNo) {
                it.copy(isSaved = company.isSaved)
            } else {
                it
            }
        }
        view.renderRecommendCompanies(companyList, false)
    }

    /**
     * Marks one company as not saved locally without a server call and re-renders the list.
     */
    override fun setUnFocusCompany(companyNo: String) {
        companyList = companyList.map {
            if (it.orgNo == companyNo) {
                it.copy(isSaved = false)
            } else {
                it
            }
        }
        view.renderRecommendCompanies(companyList, false)
    }

    companion object {
        private const val PATH_COMPANY = "company"
        private const val PATH_TOPIC = "topic"
        private const val PATH_INDUSTRY = "industry"
        private const val PATH_SEMICON = "semicon"
        private const val QUERY_KEY_UTM_SOURCE = "utm_source"
        private const val QUERY_KEY_UTM_MEDIUM = "utm_medium"
        private const val QUERY_KEY_IS_APP = "is_app"
        private const val QUERY_KEY_JOBSOURCE = "jobsource"
        private const val QUERY_VALUE_UTM_SOURCE = "104app"
        private const val QUERY_VALUE_UTM_MEDIUM = "company"
        private const val QUERY_VALUE_IS_APP = "1"
        private const val QUERY_VALUE_JOBSOURCE = "m_industry_semicon_n"
        /**
         * Thirty minutes in milliseconds, compared against the stored fetch timestamp.
         */
        private const val RECOMMEND_CACHE_TIME = 30 * 60 * 1000
        private const val RECOMMEND_COMPANY_TAB_COUNT = 4
        private const val JOB_BROWSED_COUNT = 3
    }

    /**
     * Returns the job source of the last ad model only if its action is TAB_COMPANY, and clears
     * that model, so the next call returns null. The result, null included, is also stored in
     * adJobSource.
     */
    private fun getAdJobSource(): String? {
        val adModel = AdJobHelper.lastAdModel
        return if (adModel != null && adModel.action == BaseAdModelActionType.TAB_COMPANY) {
            val jobSource = adModel.jobSource
            AdJobHelper.clearLastAdModel()
            jobSource
        } else {
            null
        }.let {
            this.adJobSource = it
            it
        }
    }
}
