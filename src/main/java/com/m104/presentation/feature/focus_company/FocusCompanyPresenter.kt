/*
 * Drives a company focus-settings view: it loads the company's focus status, toggles three
 * notification flags, asks for confirmation before unfocusing, and unfocuses the company. setView
 * and initData must run first, because view, companyNo and source are lateinit.
 * getCompanyFocusStatus must succeed before any update call, since the updates read
 * currentFocusCompanyStatus. Switches are locked while a load or update is pending.
 * currentFocusCompanyStatus holds the last state the server confirmed, and the switches are
 * redrawn from it when an update fails.
 */
package com.m104.presentation.feature.focus_company

import com.m104.presentation.R
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.my_saved.interactor.UnFocusCompany
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult
import com.m104.presentation.domain.function.my_saved.interactor.model.GetFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class FocusCompanyPresenter @Inject constructor(
    private val getFocusCompanyStatus: GetFocusCompanyStatus,
    private val updateFocusCompanyStatus: UpdateFocusCompanyStatus,
    private val unFocusCompany: UnFocusCompany,
    private val getCompanyFollowJobsCount: GetCompanyFollowJobsCount
) : FocusCompanyContract.Presenter {
    private lateinit var companyNo: String
    private lateinit var source: String
    private lateinit var view: FocusCompanyContract.View
    /**
     * Set only by a successful load or a successful update, and reused to roll the switches back
     * after a failed update.
     */
    private lateinit var currentFocusCompanyStatus: FocusCompanyStatusResult.Data

    /**
     * Read from UserManager on every access rather than cached, so each request uses the latest
     * user event.
     */
    private val user: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: FocusCompanyContract.View) {
        this.view = view
    }

    override fun initData(companyNo: String, source: String) {
        this.companyNo = companyNo
        this.source = source
    }

    override fun getCompanyFocusStatus() {
        // With no user nothing is requested and the switches are left untouched.
        val user = this.user ?: return

        // Unlocked only in the success branch, so after an error result or a throwable the
        // switches stay locked and only a snackbar appears.
        view.isLockAllSwitch(true)

        val param = GetFocusCompanyStatus.Param(user, companyNo, source)
        getFocusCompanyStatus.execute(object : ErrorHandleDisposableObserver<FocusCompanyStatusResult>() {
            override fun onNext(result: FocusCompanyStatusResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    currentFocusCompanyStatus = result.payload
                    view.renderCompanyFocusStatus(result.payload)
                    view.isLockAllSwitch(false)
                } else {
                    view.showSnackBar(result.error.errMessage)
                }
            }

            override fun onError(e: Throwable) {
                // A throwable without a message shows an empty snackbar text.
                view.showSnackBar(e.message?:"")
            }

            override fun onComplete() {

            }
        }, param)
    }

    /**
     * Runs `action` at once only when the count is known and zero. A positive count, an
     * unsuccessful result or a throwable all show the confirmation dialog with `action` and
     * `onCancel`. Example: a count of 3 shows the dialog, while a null payload counts as 0 and
     * runs the action directly. Precondition: the user must be non-null, since the param is built
     * with `user!!`.
     */
    override fun checkFollowedJobsCountBeforeAction(action: () -> Unit, onCancel: () -> Unit) {
        getCompanyFollowJobsCount.execute(object : ErrorHandleDisposableObserver<GetCompanyFollowJobsCountResult>() {
            override fun onNext(result: GetCompanyFollowJobsCountResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    if ((result.payload?.followJobsCount ?: 0) > 0) {
                        view.showCheckUnFocusDialog(action, onCancel)
                    } else {
                        action.invoke()
                    }
                } else {
                    // Every unsuccessful result reaches the single `else` branch.
                    when (result) {
                        else -> {
                            view.showCheckUnFocusDialog(action, onCancel)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                view.showCheckUnFocusDialog(action, onCancel)
            }

            override fun onComplete() {

            }
        }, GetCompanyFollowJobsCount.Param(user!!, companyNo))
    }

    override fun unFocusCompany() {
        val user = this.user ?: return
        // The company number is sent as a one-element list.
        unFocusCompany.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.unFocusCompanySuccess()
                } else {
                    val defaultMessage = view.context().getString(
                        R.string.the_company_unfollow_function_is_temporarily_unavailable
                    )
                    // The server message is preferred, and a null or empty message falls back to
                    // the localized "unavailable" text.
                    val errorMessage = result.error.errMessage ?: ""
                    view.showSnackBar(errorMessage.ifEmpty { defaultMessage })
                }
            }

            override fun onError(e: Throwable) {
                // The throwable's message is ignored, and the localized text is always shown.
                val message = view.context().getString(
                    R.string.the_company_unfollow_function_is_temporarily_unavailable
                )
                view.showSnackBar(message)
            }

            override fun onComplete() {
            }
        }, UnFocusCompany.Param(user, listOf(companyNo)))
    }

    /**
     * Each toggle copies the last confirmed status and changes one flag, so the other two flags
     * are sent with their confirmed values. It throws UninitializedPropertyAccessException if no
     * load has succeeded yet.
     */
    override fun updateNewJobSetting(isEnable: Boolean) {
        val updateFocusCompanyBody = currentFocusCompanyStatus.transToUpdateFocusCompanyBody()
            .copy(isSubscribed = isEnable)
        updateFocusCompanyStatus(updateFocusCompanyBody)
    }

    override fun updateNewNewsNotifySetting(isEnable: Boolean) {
        val updateFocusCompanyBody = currentFocusCompanyStatus.transToUpdateFocusCompanyBody()
            .copy(isNotify = isEnable)
        updateFocusCompanyStatus(updateFocusCompanyBody)
    }

    override fun updateBigFocusNotifySetting(isEnable: Boolean) {
        val updateFocusCompanyBody = currentFocusCompanyStatus.transToUpdateFocusCompanyBody()
            .copy(isFollowed = isEnable)
        updateFocusCompanyStatus(updateFocusCompanyBody)
    }

    override fun onDestroyView() {
        getFocusCompanyStatus.dispose()
        updateFocusCompanyStatus.dispose()
        unFocusCompany.dispose()
        getCompanyFollowJobsCount.dispose()
    }

    /**
     * The switches stay locked from here until the request settles.
     */
    private fun updateFocusCompanyStatus(body: UpdateFocusCompanyStatusRequestBody) {
        val user = this.user ?: return
        view.isLockAllSwitch(true)
        val param = UpdateFocusCompanyStatus.Param(user, companyNo, body, source)
        updateFocusCompanyStatus.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // The response is only a SimpleResult, so the new state is rebuilt from the
                    // body that was sent instead of being fetched again.
                    val newFocusCompanyStatus = body.transToFocusCompanyStatusResultData()
                    currentFocusCompanyStatus = newFocusCompanyStatus
                    view.renderCompanyFocusStatus(newFocusCompanyStatus)
                } else {
                    // Roll the switches back to the last known state
                    view.renderCompanyFocusStatus(currentFocusCompanyStatus)
                    val defaultMessage = view.context().getString(
                        R.string.the_setting_function_is_temporarily_unavailable
                    )
                    val errorMessage = result.error.errMessage ?: ""
                    view.showSnackBar(errorMessage.ifEmpty { defaultMessage })
                }
            }

            override fun onError(e: Throwable) {
                // Restores the last confirmed flags before reporting the failure, matching the
                // unsuccessful-result path.
                view.renderCompanyFocusStatus(currentFocusCompanyStatus)
                val errorMessage = view.context().getString(
                    R.string.the_setting_function_is_temporarily_unavailable
                )
                view.showSnackBar(errorMessage)
                // In RxJava, onComplete does not follow onError, so this path must unlock on its
                // own.
                view.isLockAllSwitch(false)
            }

            override fun onComplete() {
                // Unlocks after onNext for both successful and unsuccessful results.
                view.isLockAllSwitch(false)
            }
        }, param)
    }
}
