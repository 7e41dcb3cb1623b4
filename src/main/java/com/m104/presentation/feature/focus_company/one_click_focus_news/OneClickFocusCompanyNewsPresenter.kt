/*
 * Drives the dialog. initView reads the text config from remote config and renders it. Each follow
 * or unfollow action logs an analytics click, then runs a use case for the current user. Both
 * actions share one isApiLoading flag, so only one request runs at a time. The result reaches the
 * view as one message: a fixed success string, the server's error text, or the exception message.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.notify.interactor.FocusAllCompanyNews
import com.m104.presentation.domain.function.notify.interactor.UnFocusAllCompanyNews
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import javax.inject.Inject

class OneClickFocusCompanyNewsPresenter @Inject constructor(
    private val focusAllCompanyNews: FocusAllCompanyNews,
    private val unFocusAllCompanyNews: UnFocusAllCompanyNews,
    private val firebaseAnalytics: FirebaseAnalytics
) : OneClickFocusCompanyNewsContract.Presenter {

    /**
     * Both are lateinit, so setView then initView must run before either action, because the
     * actions read config labels for logging.
     */
    private lateinit var view: OneClickFocusCompanyNewsContract.View
    private lateinit var config: OneClickFocusCompanyNewsDialogConfig

    /**
     * Set just before execute and cleared only in onError or onComplete, never in onNext.
     */
    private var isApiLoading: Boolean = false

    override fun setView(view: OneClickFocusCompanyNewsContract.View) {
        this.view = view
    }

    override fun initView() {
        config = FirebaseRemoteConfigHelper.getOneClickFocusCompanyDialogConfig()
        view.renderView(config)
    }

    override fun focusAllCompanyNews() {
        // Returns without logging when lastUserEvent has no user; this check runs before the
        // loading check.
        val user = UserManager.instance.lastUserEvent.user ?: return
        if (isApiLoading) return

        // The label joins the setting value and the button text. For example, a focusText of
        // "Follow" gives the AllCompanyFollowSetting value, then "-Follow".
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            "${FADef.Value.AllCompanyFollowSetting}-${config.focusText}",
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )

        // Set before execute, so a second tap during the request hits the early return above.
        isApiLoading = true
        focusAllCompanyNews.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    // On success the message is a fixed resource string. On failure it is the
                    // server's errMessage, or an empty string when that is null.
                    val message = if (result.isSuccessful) view.context()
                        .getString(R.string.all_followed_companies_can_read_your_resume_and_contact_you_proactively)
                    else result.error.errMessage ?: ""
                    view.onGetApiResult(message)
                }

                // Errors also go through onGetApiResult, so the dialog closes even on failure,
                // showing the exception message or empty text.
                override fun onError(e: Throwable) {
                    isApiLoading = false
                    view.onGetApiResult(e.message ?: "")
                }

                override fun onComplete() {
                    isApiLoading = false
                }
            },
            FocusAllCompanyNews.Param(user)
        )
    }

    /**
     * Mirrors focusAllCompanyNews with the unfocus label, use case and success string. The dialog
     * calls it only from the confirmation's right button.
     */
    override fun unFocusAllCompanyNews() {
        val user = UserManager.instance.lastUserEvent.user ?: return
        if (isApiLoading) return

        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            "${FADef.Value.AllCompanyFollowSetting}-${config.unFocusText}",
            FADef.Version.V2, FADef.Prefix.SavedCompany
        )

        isApiLoading = true
        unFocusAllCompanyNews.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val message = if (result.isSuccessful) view.context()
                        .getString(R.string.all_followed_companies_cannot_read_your_resume_and_cannot_contact_you_proactively)
                    else result.error.errMessage ?: ""
                    view.onGetApiResult(message)
                }

                override fun onError(e: Throwable) {
                    isApiLoading = false
                    view.onGetApiResult(e.message ?: "")
                }

                override fun onComplete() {
                    isApiLoading = false
                }
            },
            UnFocusAllCompanyNews.Param(user)
        )
    }

    /**
     * Drops a pending request, so its result no longer reaches a dialog that is gone.
     */
    override fun destroy() {
        focusAllCompanyNews.dispose()
        unFocusAllCompanyNews.dispose()
    }
}
