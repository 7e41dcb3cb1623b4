/*
 * Drives an interview detail screen: it fetches the interview with its job, renders the job and
 * status cards, then fills one list section either with status-based preparation items or, failing
 * that, with similar jobs fetched from the server. Saving or unsaving a job publishes the new
 * state through MySavedDataSource. The viewReady subscription hears those events and re-renders
 * the similar-job list with updated saved flags. setView must be called before any other method,
 * because every callback reads the lateinit view. cleanup disposes every use case except
 * adJobHelper and knockUrls, and clears the shared disposable container.
 */
package com.m104.presentation.feature.interview.detail

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.interview.interactor.GetInterviewDetail
import com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.ATTENDED
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.AWAITING_RESPONSE
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.CANCELED
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.COMING
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.COMING_TODAY
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.NONE
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus.UN_ATTENDED
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType.InterviewQuestions
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType.InterviewReviewAndDiscussion
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType.MockInterview
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType.SendThankYouLetter
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationViewItem
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationViewItem.InterviewPreparationItem
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.util.utilities.Base36Util
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class InterviewDetailPresenter @Inject constructor(
    private val getInterviewDetailUseCase: GetInterviewDetail,
    private val getSimilarJobUseCase: GetSimilarJob,
    private val getUrlWithLoginDataUseCase: GetUrlWithLoginData,
    private val saveJobUseCase: SaveJobUseCase,
    private val unSaveJobUseCase: UnsaveJobUseCase,
    private val categoryUseCase: GetSearchFilterOptionsByKey,
    private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    private val getAddressGeocode: GetAddressGeocode,
    private val adJobHelper: AdJobHelper,
    private val knockUrls: KnockUrls
) : InterviewDetailContract.Presenter {

    /**
     * Assigned only by setView; any load or callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: InterviewDetailContract.View

    @Suppress("MemberVisibilityCanBePrivate")
    private val user = UserManager.getInstance().lastUserEvent.user
    /**
     * Holds the viewReady subscription and the logging tasks started by SaveJobHelper after a
     * save; cleanup clears it.
     */
    private val taskCompositeDisposable = CompositeDisposable()
    /**
     * Last similar-job list sent to the view; replaced on each successful fetch and rewritten by
     * the viewReady subscription, and empty until a fetch succeeds.
     */
    private var similarJobs = emptyList<InterviewPreparationViewItem.JobItem>()

    override fun setView(view: InterviewDetailContract.View) {
        this.view = view
    }

    override fun loadInterviewDetail(interviewId: Int) {
        val observer =
            object : ErrorHandleDisposableObserver<InterviewDetailResult>() {
                override fun onNext(result: InterviewDetailResult) {
                    super.onNext(result)

                    // Cleared before branching so the spinner hides for both successful and failed
                    // results.
                    view.renderLoading(false)

                    if (result.isSuccessful) {
                        val data = result.payload
                        view.renderJobCardView(data.job)
                        view.renderInterviewStatusCard(data.interview)
                        view.checkNavigateToInterviewSafety(data.interview)
                        // Runs only after both cards are rendered, so the list section is filled
                        // last and may trigger a second network call for similar jobs.
                        loadInterviewPreparationData(data.interview.status, data.job)
                    } else {
                        val errMsg = result.error.errMessage
                        // A failed result with no message shows nothing, and unlike onError it
                        // offers no retry.
                        errMsg?.let { view.showSnackBar(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    view.renderLoading(false)
                    // JSON parse failures map to the server-error text and everything else to the
                    // connection-error text, the same mapping as exceptionHandle.
                    val errorMsg =
                        when (e) {
                            is MalformedJsonException, is JsonParseException -> view.context.getString(
                                R.string.error_server
                            )
                            else -> view.context.getString(R.string.error_connection)
                        }
                    // The retry action calls loadInterviewDetail again with the same id, so each
                    // retry builds a fresh observer.
                    view.showSnackBar(errorMsg, view.context.getString(R.string.btn_load_retry)) {
                        loadInterviewDetail(interviewId)
                    }
                }

                override fun onComplete() {}
            }

        getInterviewDetailUseCase.execute(observer, GetInterviewDetail.Params(user, interviewId))
    }

    /**
     * Picks one of three outcomes. For example, COMING renders three preparation items under
     * interview_prep_title; AWAITING_RESPONSE renders an empty list with no request; UN_ATTENDED,
     * CANCELED and NONE fall through to a similar-jobs request for this job.
     */
    override fun loadInterviewPreparationData(interviewStatus: InterviewStatus, job: Job) {
        val interviewPreparationTypes =
            getInterviewPreparationTypes(interviewStatus, job.orgNo, job.orgName)
        when {
            interviewPreparationTypes.isNotEmpty() ->
                view.renderInterviewPreparationList(
                    preparationListTitleRes = getInterviewPreparationListTitle(interviewStatus),
                    list = interviewPreparationTypes.map { InterviewPreparationItem(it) }
                )

            // Only reached with an empty type list, so awaiting a response shows an empty section
            // instead of recommendations.
            interviewStatus == AWAITING_RESPONSE ->
                view.renderInterviewPreparationList(R.string.empty, emptyList())

            else -> loadSimilarJobList(job.jobNo)
        }
    }

    /**
     * Fetches jobs similar to jobNo, tagged with the Similar source page. The result goes straight
     * to the view and is also stored in similarJobs for later saved-state updates.
     */
    private fun loadSimilarJobList(jobNo: String) {
        val params =
            GetSimilarJob.Params(
                user = user,
                jobNo = jobNo,
                uiSource = JobFromUiSourcePage.Similar
            )

        getSimilarJobUseCase.execute(
            object : ErrorHandleDisposableObserver<GetJobListResult>() {
                override fun onNext(similarJobResult: GetJobListResult) {
                    super.onNext(similarJobResult)
                    Timber.d("%s > GetSimilarJob - status: %s", TAG_LOG, similarJobResult.status)
                    if (similarJobResult.isSuccessful) {
                        similarJobs =
                            transformSimilarJobList(similarJobResult.payload).toMutableList()
                        view.renderInterviewPreparationList(R.string.recommended_jobs_title, similarJobs)
                    } else {
                        Timber.w(
                            "%s > Failed to get similar job!, error: %s", TAG_LOG, similarJobResult.error
                        )
                        // Both a failed result and an error render an empty section with the empty
                        // title, so the section always gets a final render.
                        view.renderInterviewPreparationList(R.string.empty, emptyList())
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "%s > Error getting similar job!", TAG_LOG)
                    view.renderInterviewPreparationList(R.string.empty, emptyList())
                }

                override fun onComplete() {}
            }, params
        )
    }

    override fun setJobSaved(job: Job, isSaved: Boolean, onComplete: () -> Unit) {
        // Both paths receive the same onComplete, which they invoke on success and also on a
        // thrown error.
        if (isSaved) saveJob(job, onComplete) else unSaveJob(job, onComplete)
    }

    override fun clickAd(ad: BaseAdModel) {
        // The click is logged before adJobHelper handles it.
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    override fun convertLocationToLatLng(location: String, successCallback: (Double, Double) -> Unit) {
        // Without a user no geocode request is made; a login prompt is shown and successCallback
        // is never called.
        if (user == null) {
            val errorMsg = view.context.getString(R.string.text_prompt_login)
            view.showSnackBar(errorMsg)
            return
        }
        val param = GetAddressGeocode.Param(user = user, address = location)
        getAddressGeocode.execute(
            object : ErrorHandleDisposableObserver<GetGeocodeResult>() {
                override fun onNext(result: GetGeocodeResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        val latitude = result.payload.data.latitude
                        val longitude = result.payload.data.longitude
                        // The callback receives latitude first, then longitude, and only for a
                        // successful result.
                        successCallback(latitude, longitude)
                    } else {
                        result.error.errMessage?.let { view.showSnackBar(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    exceptionHandle(e)
                }

                override fun onComplete() {}
            }, param
        )
    }

    /**
     * A null page or null content gives an empty list; a null entry inside content makes !! throw
     * a NullPointerException.
     */
    private fun transformSimilarJobList(data: PaginationResult<Job>?): List<InterviewPreparationViewItem.JobItem> =
        data?.content?.map { InterviewPreparationViewItem.JobItem(it!!) } ?: emptyList()

    override fun clickUrlLink(url: String) {
        // Requests the URL combined with login data; the web view opens only for a successful
        // result with a non-null payload, failures show nothing, and errors show the error text.
        val params = GetUrlWithLoginData.Params(user, url)

        getUrlWithLoginDataUseCase.execute(
            object : ErrorHandleDisposableObserver<HtmlDataResult>() {
                override fun onNext(htmlDataResult: HtmlDataResult) {
                    super.onNext(htmlDataResult)
                    if (htmlDataResult.isSuccessful) {
                        htmlDataResult.payload?.let { payload -> view.openWebView(payload.url) }
                    }
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    exceptionHandle(e)
                }
            }, params
        )
    }

    // Saved Job
    private fun unSaveJob(job: Job, onSuccess: () -> Unit) {
        // On success, publishes the job as unsaved so the viewReady subscription re-renders it,
        // then calls onSuccess. A failed result shows its message without calling onSuccess, while
        // a thrown error calls onSuccess before showing the error text.
        val observer =
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        MySavedDataSource.updateJobData(
                            MySavedModel("", JobSavedModel(job.jobNo, false))
                        )
                        onSuccess()
                    } else {
                        val errMsg = result.error.errMessage
                        // The message is passed as is, with no null check unlike
                        // loadInterviewDetail.
                        view.showSnackBar(errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    onSuccess()
                    exceptionHandle(e)
                }

                override fun onComplete() {}
            }
        unSaveJobUseCase.execute(
            observer,
            UnsaveJobUseCase.Params.forUserAndJob(user, job.jobNo, job.source)
        )
    }

    /**
     * Mirrors unSaveJob with the opposite flag, and on success first starts save logging.
     */
    private fun saveJob(job: Job, onSuccess: () -> Unit) {
        saveJobUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        // The logging work is added to taskCompositeDisposable, so it is dropped
                        // when cleanup clears the container.
                        SaveJobHelper.logSaveFinish(
                            taskDisposable = taskCompositeDisposable,
                            categoryUseCase = categoryUseCase,
                            getFirebaseJobInfoAction = getFirebaseJobInfoAction,
                            jobInfoEntity = JobInfoEntity.generate(job)
                        )

                        // Publishing true here is what flips isSaved on the matching similar-job
                        // item through viewReady.
                        MySavedDataSource.updateJobData(
                            MySavedModel("", JobSavedModel(job.jobNo, true))
                        )
                        onSuccess()
                    } else {
                        val errMsg = result.error.errMessage
                        view.showSnackBar(errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    onSuccess()
                    exceptionHandle(e)
                }

                override fun onComplete() {}
            }, SaveJobUseCase.Params.forUserAndJob(user, job.jobNo, job.source)
        )
    }

    private fun getInterviewPreparationTypes(
        interviewStatus: InterviewStatus,
        companyNo: String,
        companyName: String
    ): List<InterviewPreparationType> {
        // A null encoding becomes an empty string, so CompanyReview and WriteInterviewReview are
        // still built, with an empty company code.
        val encodeCompanyNo = Base36Util.encode(companyNo).orEmpty()

        // The when covers every enum value without an else, so a new InterviewStatus will not
        // compile until it is handled here.
        return when (interviewStatus) {
            COMING ->
                listOf(
                    InterviewQuestions,
                    MockInterview,
                    InterviewPreparationType.CompanyReview(encodeCompanyNo)
                )

            COMING_TODAY ->
                listOf(
                    InterviewQuestions,
                    InterviewPreparationType.CompanyReview(encodeCompanyNo)
                )

            ATTENDED ->
                listOf(
                    SendThankYouLetter,
                    InterviewReviewAndDiscussion,
                    InterviewPreparationType.WriteInterviewReview(encodeCompanyNo, companyName)
                )
            // An empty list sends loadInterviewPreparationData to its awaiting-response or
            // similar-jobs branch.
            AWAITING_RESPONSE, UN_ATTENDED, CANCELED, NONE -> emptyList()
        }
    }

    /**
     * Only COMING, COMING_TODAY and ATTENDED have titles, which matches the statuses that produce
     * preparation types.
     */
    private fun getInterviewPreparationListTitle(interviewStatus: InterviewStatus): Int =
        when (interviewStatus) {
            COMING, COMING_TODAY -> R.string.interview_prep_title
            ATTENDED -> R.string.interview_waiting_tips_title
            else -> R.string.empty
        }

    override fun viewReady() {
        // Listens for saved-state changes for as long as the container lives, and maps each event
        // onto similarJobs. For example, with items for jobs "A" and "B" and an event for "A" with
        // isSaved true, "A" becomes a copy with isSaved true and "B" keeps the same instance.
        taskCompositeDisposable.add(
            MySavedDataSource.getJobDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe { (_, newData) ->
                    similarJobs = similarJobs
                        .map { jobItem ->
                            if (jobItem.job.jobNo == newData.jobNo) {
                                jobItem.copy(job = jobItem.job.copy(isSaved = newData.isSaved))
                            } else {
                                jobItem
                            }
                        }

                    // Renders the recommended-jobs title and similarJobs only when similar jobs
                    // are held, so preparation items are left in place.
                    if (similarJobs.isNotEmpty()) {
                        view.renderInterviewPreparationList(R.string.recommended_jobs_title, similarJobs)
                    }
                }
        )
    }

    /**
     * Does nothing; releasing resources happens in cleanup.
     */
    override fun viewDestroy() {}

    override fun cleanup() {
        // Disposes each use case so that pending requests stop delivering to the observers that
        // touch the view.
        getSimilarJobUseCase.dispose()
        getInterviewDetailUseCase.dispose()
        getUrlWithLoginDataUseCase.dispose()
        saveJobUseCase.dispose()
        unSaveJobUseCase.dispose()
        categoryUseCase.dispose()
        getFirebaseJobInfoAction.dispose()
        getAddressGeocode.dispose()
        // clear, not dispose, so the container can accept a new subscription if viewReady is
        // called again.
        taskCompositeDisposable.clear()
    }

    /**
     * Shared error path for geocode, link, save and unsave errors; it uses the same message mapping as
     * loadInterviewDetail but has no retry action.
     */
    internal fun exceptionHandle(throwable: Throwable) {
        val errorMsg =
            when (throwable) {
                is MalformedJsonException, is JsonParseException -> view.context.getString(
                    R.string.error_server
                )
                else -> view.context.getString(R.string.error_connection)
            }
        view.showSnackBar(errorMsg)
    }

    companion object {
        /**
         * Prefix for the Timber messages in the similar-job flow.
         */
        private const val TAG_LOG = "InterviewDetailPresenter"
    }
}
