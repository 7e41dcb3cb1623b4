/*
 * Saves and unsaves jobs for the current user, then reports each outcome to the caller and
 * broadcasts the new saved state through MySavedDataSource so other screens can update. Each
 * public method builds a one-off observer and passes it to a use case. The observer turns a result
 * or error into an optional popup Action and hands it to the caller's `response` callback. After a
 * successful save, logSaveFinish fetches fuller job info and then, if needed, resolves category
 * names before sending the save event to Firebase Analytics and FBEventHelper. Category lookups
 * are added to the caller's CompositeDisposable, so disposing it also cancels any pending
 * analytics logging.
 */
package com.m104.presentation.util.helpers

import android.content.Context

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.ext.ActionResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FirebaseRecordItem
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.MySavedModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.model.task.SaveJobScreenName

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

object SaveJobHelper {

    /**
     * Read from UserManager on every access, so each request uses the latest user event rather
     * than a user cached when the object was created.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    /**
     * Saves a job for the current user. On success it starts analytics logging, publishes a
     * saved=true event, and may show a confirmation popup. On failure it shows a popup itself
     * before calling `response`, so callers should not show a second one.
     */
    fun addSavedJob(
            baseView: BaseViewInterface,
            taskDisposable: CompositeDisposable,
            useCase: SaveJobUseCase,
            categoryUseCase: GetSearchFilterOptionsByKey,
            getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
            jobInfoEntity: JobInfoEntity,
            taskName: String,
            response: (ActionResult<SimpleResult>) -> Boolean
    ) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                Timber.d("ViewHelper > Add saved job 「%s」(%s) status: %s", jobInfoEntity.jobNo, jobInfoEntity.jobSource, result.isSuccessful)

                var action: Action<String, String>?
                if (result.isSuccessful) {
                    // Analytics logging runs on its own and does not delay or change the result
                    // passed to `response`.
                    logSaveFinish(taskDisposable, categoryUseCase, getFirebaseJobInfoAction, jobInfoEntity)

                    // The event carries the hash of the view's context, which tells listeners
                    // which screen instance the change came from.
                    val event = MySavedModel(taskName, JobSavedModel(jobInfoEntity.jobNo, true), baseView.context().hashCode())
                    MySavedDataSource.updateJobData(event)
                    action = null
                    // The confirmation is shown only the first time a job is saved, because the
                    // preference is marked right after. For example, the first save anywhere shows
                    // it, and a later save from a list screen shows nothing.
                    if (!SharedPreferenceHelper.hasNotifySaveAction(baseView.context())) {
                        action = Action(baseView.context().getString(R.string.the_job_has_been_saved_and_check_it_in_the_page_save_work))
                        SharedPreferenceHelper.markNotifySaveAction(baseView.context())
                    }
                    // Saves from the job detail screen always get the confirmation, overriding the
                    // show-once rule above.
                    if (SaveJobScreenName.transScreenName(taskName) === SaveJobScreenName.JobDetail) {
                        action = Action(baseView.context().getString(R.string.the_job_has_been_saved_and_check_it_in_the_page_save_work))
                    }
                    if (action != null) {
                        baseView.renderPopupAction(action)
                    }
                } else {
                    // A failed result still yields a non-null Action. Its message is empty when
                    // the server returned no error message.
                    action = Action(result.error?.errMessage ?: "")
                    ViewHelper.bindFailedPopupView(result.error, baseView, null)
                }
                response.invoke(ActionResult(result, action))

            }

            // A JSON parse failure is reported as a server error, and any other throwable as a
            // connection error. Unlike the removal methods, this method shows the popup itself.
            override fun onError(throwable: Throwable) {
                Timber.d(throwable, "ViewHelper > Error adding saved job")

                val action: Action<String, String>?
                if (throwable is MalformedJsonException || throwable is JsonParseException) {
                    action = Action(baseView.context().getString(R.string.error_server))
                } else {
                    action = Action(baseView.context().getString(R.string.error_connection))
                }
                baseView.renderPopupAction(action)
                response.invoke(ActionResult(null, action))
            }

            override fun onComplete() {}
        }

        useCase.execute(observer, SaveJobUseCase.Params.forUserAndJob(user, jobInfoEntity.jobNo, jobInfoEntity.jobSource))
    }


    /**
     * Unsaves one job and publishes a saved=false event on success. It never shows a popup; the
     * Action in `response` is non-null only on failure, and the caller decides how to show it.
     */
    fun removeSavedJob(
            context: Context,
            useCase: UnsaveJobUseCase,
            jobNo: String,
            source: String,
            taskName: String,
            response: (ActionResult<SimpleResult>) -> Boolean
    ) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                Timber.d("ViewHelper > Remove saved job 「%s」(%s) status: %s", jobNo, source, result.isSuccessful)

                val action: Action<String, String>?
                if (result.isSuccessful) {
                    val event = MySavedModel(taskName, JobSavedModel(jobNo, false), context.hashCode())
                    MySavedDataSource.updateJobData(event)
                    action = null
                } else {
                    action = Action(result.error?.errMessage ?: "")
                }

                response.invoke(ActionResult(result, action))

            }

            override fun onError(throwable: Throwable) {
                Timber.d(throwable, "ViewHelper > Error removing saved job")

                val action: Action<String, String>?
                if (throwable is MalformedJsonException || throwable is JsonParseException) {
                    action = Action(context.getString(R.string.error_server))
                } else {
                    action = Action(context.getString(R.string.error_connection))
                }
                response.invoke(ActionResult(null, action))
            }

            override fun onComplete() {}
        }

        useCase.execute(observer, UnsaveJobUseCase.Params.forUserAndJob(user, jobNo, source))
    }


    /**
     * Batch form of removal: the caller builds the params. On success, one saved=false event is
     * published for each job number in `params.jobNoList`, all tagged with the same context hash.
     */
    fun removeSavedJob(
            context: Context,
            useCase: UnsaveJobUseCase,
            params: UnsaveJobUseCase.Params,
            taskName: String,
            response: (ActionResult<SimpleResult>) -> Boolean
    ) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                Timber.d("ViewHelper > Remove saved job status: %s", result.isSuccessful)

                val action: Action<String, String>?
                if (result.isSuccessful) {

                    params.jobNoList.forEach {
                        val event = MySavedModel(taskName, JobSavedModel(it, false), context.hashCode())
                        MySavedDataSource.updateJobData(event)
                    }
                    action = null
                } else {
                    action = Action(result.error?.errMessage ?: "")
                }

                response.invoke(ActionResult(result, action))

            }

            override fun onError(throwable: Throwable) {
                Timber.d(throwable, "ViewHelper > Error removing saved job")

                val action: Action<String, String>?
                if (throwable is MalformedJsonException || throwable is JsonParseException) {
                    action = Action(context.getString(R.string.error_server))
                } else {
                    action = Action(context.getString(R.string.error_connection))
                }
                response.invoke(ActionResult(null, action))
            }

            override fun onComplete() {}
        }

        useCase.execute(observer, params)
    }

    /**
     * Requests Firebase job information for the "add_to_cart" event, then logs the save. When the
     * request succeeds, the result payload is used. When it fails or errors, the entity passed in
     * is logged instead, so the save is still recorded.
     */
    fun logSaveFinish(
            taskDisposable: CompositeDisposable,
            categoryUseCase: GetSearchFilterOptionsByKey,
            getFirebaseJobInfoAction: GetFirebaseJobInfoAction,
            jobInfoEntity: JobInfoEntity
    ) {
        val observer = object : ErrorHandleDisposableObserver<FirebaseJobInformationResult>() {
            override fun onNext(result: FirebaseJobInformationResult) {
                super.onNext(result)
                val entity = if (result.isSuccessful) {
                    // The original job source is kept because the Firebase payload is transformed
                    // together with it rather than replacing it.
                    JobInfoEntity.transform(result.payload, jobInfoEntity.jobSource)
                } else jobInfoEntity
                processCategoryAndLogApplyFinish(taskDisposable, categoryUseCase, entity)
            }

            override fun onError(e: Throwable) {
                processCategoryAndLogApplyFinish(taskDisposable, categoryUseCase, jobInfoEntity)
            }

            override fun onComplete() {

            }
        }
        getFirebaseJobInfoAction.execute(observer, GetFirebaseJobInfoAction.Params(user, jobInfoEntity.jobNo, "add_to_cart"))
    }

    /**
     * Logs the save event to both analytics sinks. A job with categories that is not high-end is
     * logged only after its category names resolve. Every other job is logged at once, without
     * category names.
     */
    private fun processCategoryAndLogApplyFinish(
            taskDisposable: CompositeDisposable,
            categoryUseCase: GetSearchFilterOptionsByKey,
            jobInfoEntity: JobInfoEntity
    ) {
        val jobDetailData = jobInfoEntity.jobDetailData
        val item = FirebaseRecordItem.transform(jobInfoEntity)
        if (jobDetailData != null) {
            val jobCats = jobDetailData.jobCat
            if (jobCats != null && jobCats.isNotEmpty() && !jobDetailData.isHighEndJob) {
                val categoryIds = jobCats.map { it.id }
                if (categoryIds.isNotEmpty()) {
                    // Resolve the main and sub job category names before logging
                    taskDisposable.add(categoryUseCase
                            .getJobCategory(categoryIds)
                            .subscribe { (first, second) ->
                                FirebaseAnalyticsManager.logSaveJob(item.copy(item_category4 = first, item_category5 = second))
                                // The Facebook event gets the same resolved names as the Firebase
                                // item, so both sinks record identical categories.
                                FBEventHelper.logSaveJob(jobInfoEntity.copy(jobCategoryParentDesc1 = first, jobCategoryParentDesc2 = second))
                            })
                    // Returning here stops the job from also being logged below without category
                    // names, which would record it twice.
                    return
                }
            }
        }

        FirebaseAnalyticsManager.logSaveJob(item)
        FBEventHelper.logSaveJob(jobInfoEntity)
    }
}
