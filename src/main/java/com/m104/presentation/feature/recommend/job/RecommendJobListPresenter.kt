/*
 * Loads and pages a recommended-jobs list in one of three modes (recommended, recent, high-reply)
 * and renders jobs mixed with ads into the view. Each fetch goes through
 * fetchRecommendJobListData, which picks the use case and parameters for the current mode. The
 * response's jobs are added to originJobList, and getJobItemList rebuilds the displayed
 * jobItemList with ads spliced in. Save, unsave and "not interested" then edit jobItemList in
 * place. setView must be called before any fetch or action, because every path reports to the
 * lateinit view.
 */
package com.m104.presentation.feature.recommend.job

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.GetRecommendHighReply
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendHighReplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult
import com.m104.presentation.domain.function.job.interactor.model.RecommendJobABTestType
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.Pref
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.toJobListItem
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.job.JobListItem

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RecommendJobListPresenter @Inject constructor(
        private val getRecommendedJobList: GetRecommendedJobList,
        private val getRecommendHighReply: GetRecommendHighReply,
        private val saveJobUseCase: SaveJobUseCase,
        private val unSaveJobUseCase: UnsaveJobUseCase,
        private val categoryUseCase: GetSearchFilterOptionsByKey,
        private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
        private val trackDislikeListUseCase: TrackDislikeListUseCase,
        private val knockUrls: KnockUrls,
        private val adJobHelper: AdJobHelper
) : RecommendJobListContract.Presenter {

    private lateinit var mView: RecommendJobListContract.View
    private var recommendJobListType = RecommendJobListType.RECOMMEND
    /**
     * 1-based page number sent with the next request; it goes up by one after each successful
     * page.
     */
    private var pageCount = 1
    /**
     * Server-provided page type from the last response, sent back with the next request; it starts
     * at 0.
     */
    private var pageType = 0
    private var hasMorePage = true
    /**
     * Every job received across all loaded pages, in arrival order, without ads or jobs confirmed
     * as not interested.
     */
    private var originJobList: List<Job> = emptyList()
    /**
     * Pairs of 1-based display position and ad; they are spliced into the job list each time it is
     * rebuilt.
     */
    private var insertAdList: List<Pair<Int, BaseAdModel>> = emptyList()
    /**
     * The list currently shown, jobs and ads together; save, unsave and not-interested work on
     * this list and keep originJobList in step.
     */
    private var jobItemList: List<JobListItem> = emptyList()
    /**
     * Job source taken from the last home-page ad clicked; it is sent with every request until
     * reloadPage clears it.
     */
    private var jobSource = ""

    /**
     * Read from UserManager each time, so a login made after the presenter is created takes effect
     * on the next call.
     */
    private val isLogin: Boolean get() = UserManager.instance.isLogin

    private val user: User get() = UserManager.instance.lastUserEvent.user

    override fun setView(view: RecommendJobListContract.View) {
        mView = view
    }

    override fun setRecommendListType(type: RecommendJobListType) {
        recommendJobListType = type
    }

    override fun fetchRecommendJobFirstPage() {
        fetchRecommendJobListData()
    }

    /**
     * Stops once a response has said there are no more pages; reloadPage fetches directly and does
     * not check this flag.
     */
    override fun loadMore() {
        if (!hasMorePage) return
        fetchRecommendJobListData()
    }

    /**
     * When not logged in, nothing is sent, but onComplete is still called so the caller can finish
     * its pending UI state.
     */
    override fun setJobSaved(job: Job, isSaved: Boolean, onComplete: () -> Unit) {

        if (!isLogin) {
            mView.showLoginSnackBar()
            onComplete()
            return
        }

        if (isSaved) {
            saveJob(job, onComplete)
        } else {
            unSaveJob(job, onComplete)
        }
    }

    override fun clickAd(ad: BaseAdModel) {
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    /**
     * Resets paging, the accumulated jobs, the ads and the job source, so the next response
     * rebuilds the list from page 1. hasMorePage is left as it is until that response sets it.
     */
    override fun reloadPage() {
        pageCount = 1
        pageType = 0
        jobSource = ""
        originJobList = emptyList()
        insertAdList = emptyList()
        jobItemList = emptyList()
        fetchRecommendJobListData()
    }

    private val adImpressionSet = mutableSetOf<String>()

    /**
     * Logs each ad id once; repeat views are ignored until resetAdImpression empties the set.
     */
    override fun logAdImpression(ad: BaseAdModel) {
        if (!adImpressionSet.contains(ad.id)) {
            knockUrls.logAdView(ad)
            adImpressionSet.add(ad.id)
        }
    }

    override fun resetAdImpression() {
        adImpressionSet.clear()
    }

    /** jobNo -> jobItemList */
    private val pendingNotInterestedOperations = mutableMapOf< String,  List<JobListItem>>()

    /**
     * Hides a job at once and lets the snackbar either undo or confirm. Calls for a job already
     * pending, or not in the shown list, are ignored. The snapshot stored for a job is the list as
     * it was just before that job was removed.
     */
    override fun markJobNotInterested(job: Job) {
        if (pendingNotInterestedOperations.containsKey(job.jobNo)) return

        jobItemList.find { it is JobListItem.ItemJob && it.job.jobNo == job.jobNo } ?: return

        // Tracking is sent right away, before the user can undo.
        trackDislikeJob(job.jobNo)

        pendingNotInterestedOperations[job.jobNo] = jobItemList.toList()
        val newList = jobItemList.filterNot { it is JobListItem.ItemJob && it.job.jobNo == job.jobNo }

        mView.showNotInterestedSnackBar(
                onAction = { restoreJobAfterCancel(job.jobNo) },
                onDismiss = { confirmJobNotInterested(job.jobNo) }
        )

        jobItemList = newList
        mView.renderRecommendJobList(newList)
    }

    /**
     * Clears the background tasks and pending not-interested snapshots, then disposes each use
     * case. Any snackbar callbacks that fire later find no snapshot, so restoreJobAfterCancel does
     * nothing.
     */
    override fun cleanup() {
        taskCompositeDisposable.clear()
        pendingNotInterestedOperations.clear()
        getRecommendedJobList.dispose()
        getRecommendHighReply.dispose()
        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()
        categoryUseCase.dispose()
        getFirebaseJobInfoAction.dispose()
        knockUrls.dispose()
        trackDislikeListUseCase.dispose()
    }

    /**
     * Restores the snapshot, then removes every other still-pending job again, so undoing one job
     * does not bring back the others. Example: hide A (snapshot is the full list), then hide B
     * (snapshot lacks A); undoing A gives the full list minus B.
     */
    private fun restoreJobAfterCancel(jobNo: String) {
        val savedList = pendingNotInterestedOperations[jobNo] ?: return
        pendingNotInterestedOperations.remove(jobNo)

        val newList = applyPendingNotInterestedOperations(savedList)

        jobItemList = newList
        mView.renderRecommendJobList(newList)
    }

    /**
     * Removes the confirmed job from every other pending snapshot, so a later undo of another job
     * does not bring the confirmed one back. Example: A and B are pending and B is confirmed; A's
     * snapshot loses B, so undoing A shows the full list minus B.
     */
    private fun confirmJobNotInterested(jobNo: String) {
        pendingNotInterestedOperations.remove(jobNo)
        originJobList = originJobList.filterNot { it.jobNo == jobNo }

        for ((key, listSnapshot) in pendingNotInterestedOperations) {
            pendingNotInterestedOperations[key] = listSnapshot.filterNot {
                it is JobListItem.ItemJob && it.job.jobNo == jobNo
            }
        }
    }

    private fun applyPendingNotInterestedOperations(baseList: List<JobListItem>): List<JobListItem> {
        var result = baseList.toList()
        for (jobNo in pendingNotInterestedOperations.keys) {
            result = result.filterNot { it is JobListItem.ItemJob && it.job.jobNo == jobNo }
        }
        return result
    }

    /**
     * onSuccess is called on every outcome (success, failed result or error), so the caller always
     * gets its callback.
     */
    private fun unSaveJob(job: Job, onSuccess: () -> Unit) {

        val disposable = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onError(e: Throwable) {
                onSuccess()
                when (e) {
                    is MalformedJsonException, is JsonParseException -> mView.showSnackBar(R.string.error_server)
                    else -> mView.showSnackBar(R.string.error_connection)
                }
            }

            override fun onComplete() {}

            override fun onNext(result: SimpleResult) {
                super.onNext(result)

                if (result.isSuccessful()) {

                    // Replaces only the matching job's item with a copy marked unsaved; ads and
                    // other jobs keep their identity.
                    val newItemList = jobItemList.map {

                        if (it is JobListItem.ItemJob) {

                            if (it.job.jobNo == job.jobNo) {
                                it.job.copy(isSaved = false).toJobListItem()
                            } else it
                        } else it
                    }
                    originJobList = originJobList.map { if (it.jobNo == job.jobNo) it.copy(isSaved = false) else it }
                    mView.renderRecommendJobList(newItemList)
                    onSuccess()
                    jobItemList = newItemList
                } else {
                    onSuccess()
                    mView.showSnackBar(result.error.errMessage)
                }
            }
        }

        // The job's own source is sent so the unsave call matches how the job was listed.
        val params = UnsaveJobUseCase.Params.forUserAndJob(
                user = user,
                jobNo = job.jobNo,
                source = job.source
        )
        unSaveJobUseCase.execute(disposable, params)
    }

    private fun saveJob(job: Job, onSuccess: () -> Unit) {

        val disposable = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)

                if (result.isSuccessful()) {

                    // Logs the finished save through the shared task disposable, so cleanup
                    // cancels it.
                    SaveJobHelper.logSaveFinish(taskCompositeDisposable, categoryUseCase, getFirebaseJobInfoAction, JobInfoEntity.generate(job))

                    val newItemList = jobItemList.map {
                        if (it is JobListItem.ItemJob) {

                            if (it.job.jobNo == job.jobNo) {
                                it.job.copy(isSaved = true).toJobListItem()
                            } else it

                        } else it
                    }
                    originJobList = originJobList.map { if (it.jobNo == job.jobNo) it.copy(isSaved = true) else it }
                    mView.renderRecommendJobList(newItemList)
                    onSuccess()
                    jobItemList = newItemList
                } else {
                    onSuccess()
                    mView.showSnackBar(result.error.errMessage)
                }
            }

            override fun onError(e: Throwable) {
                onSuccess()
                when (e) {
                    is MalformedJsonException, is JsonParseException ->
                        mView.showSnackBar(R.string.error_server)
                    else -> mView.showSnackBar(R.string.error_connection)
                }
            }

            override fun onComplete() {}
        }
        val params = SaveJobUseCase.Params.forUserAndJob(
                user,
                job.jobNo,
                job.source)
        saveJobUseCase.execute(disposable, params)
    }

    /**
     * Takes any pending home-page ad source first, so it goes into this request. If no startup
     * preference is stored, nothing is fetched and no loading state is shown.
     */
    private fun fetchRecommendJobListData() {

        checkLastAdJobSource()

        when (this.recommendJobListType) {
            RecommendJobListType.RECOMMEND -> {
                val type = FirebaseRemoteConfigHelper.getRecommendJobPocABTestType()
                val startUpPref: Pref = PrefManager.lastStartupPref?.pref ?: return
                // RECOMMEND sends pageCount and pageType as the main list paging, along with the
                // remote-config A/B type.
                val params = GetRecommendedJobList.Params(startUpPref, user, pageCount, recommendedPageType = pageType, excludeCustNos = getExcludeCustNos(), recommendJobABTestType = type, jobSource = jobSource)
                getRecommendList(params)
            }
            RecommendJobListType.RECENT -> {
                val startUpPref: Pref = PrefManager.lastStartupPref?.pref ?: return
                // RECENT sends the same counters through the new-list fields and always uses A/B
                // type NONE.
                val params = GetRecommendedJobList.Params(startUpPref, user, newPage = pageCount, newPageType = pageType, excludeCustNos = getExcludeCustNos(), recommendJobABTestType = RecommendJobABTestType.NONE, jobSource = jobSource)
                getRecommendList(params)
            }
            RecommendJobListType.HIGH_REPLY -> {
                val startUpPref: Pref = PrefManager.lastStartupPref?.pref ?: return
                // Excluded company numbers are sent only when logged out; getExcludeCustNos
                // returns null otherwise.
                val params = GetRecommendHighReply.Params(startUpPref, user,
                        getExcludeCustNos(),
                        FirebaseRemoteConfigHelper.getRecommendHighReplyType(),
                        jobSource,
                        pageCount)
                getHighReplyList(params)
            }
        }
    }

    private fun getRecommendList(params: GetRecommendedJobList.Params) {

        // The loading indicator is cleared in onComplete or onError.
        mView.renderIsLoading(true)

        getRecommendedJobList.execute(object : ErrorHandleDisposableObserver<GetRecommendedJobResult>() {

            override fun onComplete() {
                mView.renderIsLoading(false)
            }

            override fun onError(e: Throwable) {
                mView.renderIsLoading(false)
                mView.isFullPageErrorViewVisible(true)
            }

            override fun onNext(result: GetRecommendedJobResult) {
                super.onNext(result)

                // A response that is not successful shows the full-page error and leaves paging
                // state unchanged, so the next loadMore asks for the same page again.
                if (!result.isSuccessful()) {
                    mView.isFullPageErrorViewVisible(true)
                    return
                }

                mView.isFullPageErrorViewVisible(false)
                prepareInsertAdList(result)

                // The jobs and paging come from the sub-list for the current mode; a null content
                // counts as an empty page.
                val jobList = when (recommendJobListType) {
                    RecommendJobListType.RECOMMEND -> result.payload.recommendList.content
                    RecommendJobListType.RECENT -> result.payload.newList.content
                    RecommendJobListType.HIGH_REPLY -> emptyList()
                } ?: emptyList()

                hasMorePage = when (recommendJobListType) {
                    RecommendJobListType.RECOMMEND -> result.payload.recommendList.hasMorePage()
                    RecommendJobListType.RECENT -> result.payload.newList.hasMorePage()
                    // HIGH_REPLY never goes through this observer in practice, so these branches
                    // keep the current values.
                    RecommendJobListType.HIGH_REPLY -> hasMorePage
                }

                // New jobs are appended, and the whole display list is rebuilt from all pages so
                // the ad positions stay fixed against the combined list.
                originJobList = originJobList + jobList
                mView.renderRecommendJobList(getJobItemList())

                // The counters advance only after rendering, so the next request asks for the page
                // after this one.
                pageCount++
                pageType = when (recommendJobListType) {
                    RecommendJobListType.RECOMMEND -> result.payload.recommendListPageType
                    RecommendJobListType.RECENT -> result.payload.newListPageType
                    RecommendJobListType.HIGH_REPLY -> pageType // no change
                }
            }

        }, params)
    }

    private fun getHighReplyList(params: GetRecommendHighReply.Params) {

        mView.renderIsLoading(true)

        getRecommendHighReply.execute(object : ErrorHandleDisposableObserver<GetRecommendHighReplyResult>() {

            override fun onComplete() {
                mView.renderIsLoading(false)
            }

            override fun onError(e: Throwable) {
                mView.renderIsLoading(false)
                mView.isFullPageErrorViewVisible(true)
            }

            override fun onNext(result: GetRecommendHighReplyResult) {
                super.onNext(result)

                if (!result.isSuccessful()) {
                    mView.isFullPageErrorViewVisible(true)
                    return
                }

                // hasMorePage is set before the ads and jobs are processed.
                hasMorePage = result.payload.jobList.hasMorePage()

                mView.isFullPageErrorViewVisible(false)
                prepareInsertAdList(result)

                // content must be non-null here; a null would throw out of onNext.
                val jobList = result.payload.jobList.content!!

                originJobList = originJobList + jobList
                mView.renderRecommendJobList(getJobItemList())

                pageCount++

            }

        }, params)
    }

    /**
     * Ads are taken only while insertAdList is still empty, that is from the first response that
     * brings any. Later pages never change them. Example: indexes [3, 8] zipped with two ads give
     * [(3, ad1), (8, ad2)].
     */
    private fun prepareInsertAdList(result: GetRecommendedJobResult) {

        if (insertAdList.isEmpty()) {

            insertAdList = when (recommendJobListType) {
                RecommendJobListType.RECOMMEND -> result.payload.recommendListAd.index.zip(result.payload.recommendListAd.adList)
                RecommendJobListType.RECENT -> {
                    val ad = result.payload.newListAd
                    val indexList = ad?.index
                    if (ad != null && indexList != null) {
                        // zip stops at the shorter list, so extra indexes or extra ads are
                        // dropped.
                        indexList.zip(ad.adList ?: emptyList())
                    } else {
                        emptyList()
                    }
                }
                RecommendJobListType.HIGH_REPLY -> emptyList()
            }
        }
    }

    /**
     * Null means no exclusion, used for logged-in users; logged-out users send the company numbers
     * stored in shared preferences.
     */
    private fun getExcludeCustNos(): List<String>? {
        return if (isLogin) {
            null
        } else {
            SharedPreferenceHelper.getNotLoggedInExcludeCompanyNoList()
        }
    }

    private fun prepareInsertAdList(result: GetRecommendHighReplyResult) {

        if (insertAdList.isEmpty()) {
            insertAdList = result.payload.ad.index.zip(result.payload.ad.adList)
        }
    }

    /**
     * Converts every job not pending as not interested, then inserts ads in insertAdList order,
     * and stores the result as jobItemList.
     */
    private fun getJobItemList(): List<JobListItem> {

        val list = originJobList.filterNot { pendingNotInterestedOperations.containsKey(it.jobNo) }.map { it.toJobListItem() }.toMutableList()

        for (pair: Pair<Int, BaseAdModel> in insertAdList) {

            // Ad indexes are 1-based display positions. Each insert shifts later items, so later
            // indexes count earlier ads too. Example: 10 jobs and [(3, a), (6, b)]: a goes to
            // index 2, then b goes to index 5 of the 11-item list.
            val position = pair.first - 1

            // Index 0, or a position at or past the current size, is skipped. An ad can never be
            // the last item, and it only shows once enough jobs have loaded to reach its position.
            if (position in 0 until list.size) {
                list.add(position, JobListItem.ItemAd(pair.second))
            }
        }

        jobItemList = list

        return list
    }

    /**
     * Only ads whose action is a home-page list take effect. The stored model is cleared after
     * use, so its job source is taken only once.
     */
    private fun checkLastAdJobSource() {

        val model = AdJobHelper.lastAdModel ?: return

        when (model.action) {
            BaseAdModelActionType.HOME_PAGE_RECOMMEND,
            BaseAdModelActionType.HOME_PAGE_RECENTLY,
            BaseAdModelActionType.HOME_PAGE_REPLY_JOB -> {
                jobSource = model.jobSource
                AdJobHelper.clearLastAdModel()
            }
            else -> {}
        }
    }

    /**
     * Holds the side tasks started by SaveJobHelper; cleanup clears it.
     */
    private val taskCompositeDisposable = CompositeDisposable()

    /**
     * The presenter's simple class name is passed as the first argument, with the user and job
     * number as parameters.
     */
    private fun trackDislikeJob(jobNo: String) {
        trackDislikeListUseCase.send(this@RecommendJobListPresenter.javaClass.simpleName,
                TrackDislikeListUseCase.Params(user, jobNo))
    }

}
