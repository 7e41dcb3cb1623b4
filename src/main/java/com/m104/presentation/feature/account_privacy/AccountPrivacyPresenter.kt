/*
 * Drives the account privacy screen. It loads the user's notification switch settings, caches
 * them, and sends each toggle change back through an update use case, locking every switch until
 * that request ends. setView must run before viewReady, which throws otherwise. Every toggle
 * handler copies the cached settings with one field changed and hands the copy to
 * updateNotifySwitch, whose before and complete lambdas disable and then re-enable all switches.
 * The presenter also opens the account center and customer service pages and reports the company
 * block list state to the view.
 */
package com.m104.presentation.feature.account_privacy

import com.m104.presentation.R
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListIsValidResult
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch
import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Scoped per activity and built by injection; cleanup disposes the notify, block list and
 * customer service use cases.
 */
@PerActivity
class AccountPrivacyPresenter @Inject constructor(
        private val getNotifySwitchUseCase: GetNotifySwitch,
        private val updateNotifySwitchUseCase: UpdateNotifySwitch,
        private val getAccountCenterUseCase: GetAccountCenterData,
        private val getCompanyBlockListIsValid: GetCompanyBlockListIsValid,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val getUrlWithLoginData: GetUrlWithLoginData)
    : AccountPrivacyContract.Presenter {

    /**
     * Null until setView runs. Callbacks read this field again when they fire rather than keeping
     * the view, and do nothing while it is null.
     */
    private var mView: AccountPrivacyContract.View? = null

    /**
     * Filled by loadNotifySwitch on success and replaced by each toggle handler before its update
     * is sent, so it holds what was last sent, not necessarily what the server accepted. While it
     * is null, toggles send nothing, because copy through a null receiver yields null.
     */
    private var notifySettings: GetNotifySwitchResult.Data? = null
    private val disposables = CompositeDisposable()

    /**
     * Read from the UserManager singleton on every access, so each call sees the current user;
     * when it is null the handlers and loaders skip their work.
     */
    private val user
        get() = UserManager.instance.lastUserEvent.user

    override fun setView(view: AccountPrivacyContract.View) {
        mView = view
    }

    /**
     * Fails fast with NullViewException when setView was never called, then starts the settings
     * load only if a user is present.
     */
    override fun viewReady() {
        if (mView == null) {
            throw BasePresenter.NullViewException("%s > call viewReady but mView is null".format(TAG_LOG))
        }

        // Get notification settings
        user?.let { loadNotifySwitch(it) }
    }

    override fun viewDestroy() {
    }

    /**
     * Clears the composite as well as disposing the notify, block list and customer service use
     * cases.
     */
    override fun cleanup() {
        getNotifySwitchUseCase.dispose()
        updateNotifySwitchUseCase.dispose()
        getCompanyBlockListIsValid.dispose()
        getUrlWithLoginData.dispose()
        disposables.clear()
    }

    /**
     * Worked example: with notifyMatchUser cached as false, a tap with state true stores a copy
     * holding true and sends it. Before sending, all switches are disabled and this one is
     * re-rendered with both flags true. Afterwards complete resets every switch to (true, false),
     * and on success renderPushOption shows the stored copy.
     */
    override fun onNotifyUserClick(state: Boolean) {
        user?.let {
            // apply returns the same copy it runs on, so notifySettings receives the edited data
            // that is also sent.
            this.notifySettings = notifySettings?.copy(isNotifyUserOn = state)?.apply {
                updateNotifySwitch(it, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderNotifyUserState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing browseUserOnline.
     */
    override fun onBrowseUserClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isBrowseUserOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderBrowseUserState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing notifyInterview.
     */
    override fun onNotifyInterviewClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isNotifyInterviewOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderNotifyInterviewState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing allowCall.
     */
    override fun onNotifyCallClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isNotifyCallOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderNotifyCallState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Starts only when a view is attached. onComplete does nothing, so loading is hidden only at
     * the end of onNext or in onError.
     */
    override fun loadNotifySwitch(user: User) {
        mView?.let {
            it.showLoading()
            getNotifySwitchUseCase.execute(
                    object : ErrorHandleDisposableObserver<GetNotifySwitchResult>() {
                        override fun onNext(result: GetNotifySwitchResult) {
                            super.onNext(result)
                            mView?.let {
                                if (result.isSuccessful()) {
                                    // Show the push notification options
                                    notifySettings = result.payload
                                    // The payload is cached before rendering so that later toggles
                                    // copy from the server's values.
                                    notifySettings?.let { data -> it.renderPushOption(data) }
                                } else {
                                    // Error
                                    result.getError()?.errMessage?.let { err ->
                                        it.renderFailedView(err)
                                    }
                                }
                                // Runs for both outcomes; a failed result without errMessage only
                                // hides loading and shows nothing else.
                                it.hideLoading()
                            }
                        }

                        override fun onComplete() {}
                        override fun onError(e: Throwable) {
                            Timber.e(e, "%s > Error loading push notification settings", TAG_LOG)
                            mView?.let {
                                // Transport errors show the generic connection string, not a
                                // server message.
                                val connectionError: String = it.context().getString(R.string.error_connection)
                                it.renderFailedView(connectionError)
                                it.hideLoading()
                            }
                        }
                    },
                    GetNotifySwitch.Params(user)
            )
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing haveResumeClinic.
     */
    override fun onResumeClinicClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isResumeClinicOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderResumeClinicState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing personalizedService.
     */
    override fun onPersonalizedServiceClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isPersonalOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderPersonalizedServiceState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * Same flow as onNotifyUserClick, changing hasEventNews.
     */
    override fun onEventNewsClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isEventOn = state)?.apply {
                updateNotifySwitch(user, this, {
                    mView?.let {
                        disableAllStatus()
                        it.renderEventNewsState(true, true)
                    }
                }, { enableAllStatus() })
            }
        }
    }

    /**
     * sendEmail is numeric rather than boolean: state true sends 1 and false sends 0, through the
     * companion constants.
     */
    override fun onCompanyNewsClick(state: Boolean) {
        user?.let { user ->
            this.notifySettings = notifySettings?.copy(isSendEmailOn =
            if (state) COMPANY_NEWS_SEND_EMAIL_ON_VALUE else COMPANY_NEWS_SEND_EMAIL_OFF_VALUE
            )
                    ?.apply {
                        updateNotifySwitch(user, this, {
                            mView?.let {
                                disableAllStatus()
                                it.renderCompanyNewsState(true, true)
                            }
                        }, { enableAllStatus() })
                    }
        }
    }

    override fun toUserCenterWebView() {
        // user is passed on even when null. The callback's second argument is ignored, and a page
        // opens only when a url comes back, titled with the account center string.
        getAccountCenterUseCase.get(user, GetAccountCenterData.AcPageTab.PROFILE.javaName) { url, _ ->
            mView?.let { view ->
                url?.let {
                    val title = view.context().getString(R.string.cp_title_account_center)
                    view.openWebView(it, title)
                }
            }
        }
    }

    /**
     * Runs only with a user present; nothing is rendered otherwise.
     */
    override fun getCompanyBlockListIsValid() {
        user?.let { user ->
            getCompanyBlockListIsValid.execute(
                    object : ErrorHandleDisposableObserver<GetCompanyBlockListIsValidResult>() {
                        override fun onNext(result: GetCompanyBlockListIsValidResult) {
                            super.onNext(result)
                            mView?.let {
                                if (result.isSuccessful()) {
                                    // A successful result renders the negation of isValid: isValid
                                    // true renders false and isValid false renders true.
                                    // Unsuccessful results and errors render false.
                                    it.renderCompanyBlockListIsValid(!result.payload.isValid)
                                } else {
                                    it.renderCompanyBlockListIsValid(false)
                                }
                            }
                        }

                        override fun onComplete() {

                        }

                        override fun onError(e: Throwable) {
                            mView?.let {
                                it.renderCompanyBlockListIsValid(false)
                            }
                        }

                    },
                    GetCompanyBlockListIsValid.Param(user)
            )
        }
    }

    /**
     * The configured customer service path is wrapped with the user in Params and resolved by
     * getUrlWithLoginData. Only a successful result with a payload opens the page; failed results
     * and errors give no feedback.
     */
    override fun getContactCustomerServicePath() {
        user?.let { user ->
            GetUrlWithLoginData.Params(user, envDataStoreFactory.configuration.contactCustomerServicePath)
                    .let {
                        getUrlWithLoginData.execute(object :
                                ErrorHandleDisposableObserver<HtmlDataResult>() {
                            override fun onNext(htmlDataResult: HtmlDataResult) {
                                super.onNext(htmlDataResult)

                                if (htmlDataResult.isSuccessful()) {
                                    htmlDataResult.payload?.let {
                                        mView?.openWebView(it.url)
                                    }
                                }
                            }

                            override fun onComplete() {}

                            override fun onError(e: Throwable) {}
                        }, it) }
        }
    }

    /**
     * Shared by all toggle handlers. before runs synchronously ahead of the request, and complete
     * runs in both onNext and onError, each only while a view is attached. With no view attached
     * nothing runs and nothing is sent, although the caller has already stored the edited
     * settings.
     */
    private fun updateNotifySwitch(
            user: User, settings: GetNotifySwitchResult.Data, before: () -> Unit, complete: () -> Unit) {
        mView?.let { view ->
            before()
            updateNotifySwitchUseCase.execute(
                    object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)
                            mView?.let { view ->
                                complete()
                                if (result.isSuccessful()) {
                                    // Success re-renders from the cached notifySettings, which is
                                    // the copy the caller stored, not data from the response.
                                    notifySettings?.let { notifySettings ->
                                        view.renderPushOption(notifySettings)
                                    }
                                } else {
                                    // A failed result without errMessage renders an empty message.
                                    view.renderFailedView(result.error?.errMessage ?: "")
                                }
                            }
                        }

                        override fun onComplete() {}
                        override fun onError(e: Throwable) {
                            Timber.e(e, "%s > Error updating push notification settings", TAG_LOG)

                            mView?.let { view ->
                                complete()
                                val connectionError: String = view.context().getString(R.string.error_connection)
                                view.renderFailedView(connectionError)
                            }
                        }
                    },
                    UpdateNotifySwitch.Params(user, settings))
        }
    }

    /**
     * Passed inside before: turns every switch to (false, false), after which the caller
     * re-renders the tapped switch with (true, true).
     */
    private fun disableAllStatus() {
        mView?.renderNotifyUserState(false, false)
        mView?.renderBrowseUserState(false, false)
        mView?.renderNotifyCallState(false, false)
        mView?.renderNotifyInterviewState(false, false)
        mView?.renderResumeClinicState(false, false)
        mView?.renderPersonalizedServiceState(false, false)
        mView?.renderEventNewsState(false, false)
        mView?.renderCompanyNewsState(false, false)
    }

    /**
     * Passed as complete: sets every switch to (true, false), including the one re-rendered as
     * (true, true) in before.
     */
    private fun enableAllStatus() {
        mView?.renderNotifyUserState(true, false)
        mView?.renderBrowseUserState(true, false)
        mView?.renderNotifyCallState(true, false)
        mView?.renderNotifyInterviewState(true, false)
        mView?.renderResumeClinicState(true, false)
        mView?.renderPersonalizedServiceState(true, false)
        mView?.renderEventNewsState(true, false)
        mView?.renderCompanyNewsState(true, false)
    }

    companion object {
        /**
         * Prefix for log lines and the NullViewException message.
         */
        private const val TAG_LOG = "AccountPrivacyActivity"
        /**
         * Numeric sendEmail values written by onCompanyNewsClick.
         */
        private const val COMPANY_NEWS_SEND_EMAIL_OFF_VALUE = 0
        private const val COMPANY_NEWS_SEND_EMAIL_ON_VALUE = 1
    }
}
