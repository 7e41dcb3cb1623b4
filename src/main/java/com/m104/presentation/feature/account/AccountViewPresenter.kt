/*
 * Drives the account screen. viewReady subscribes to the startup-preference stream and the user
 * stream, and on each emission it re-renders the view, passing click handlers built for that
 * emission's user. The entry methods read page addresses from string resources, resolve them
 * through GetExternalUrl and open the result in a web view, while onReportClick fetches a report
 * URL for the last user. setView must come before viewReady, or viewReady does nothing, and
 * cleanup clears every subscription together with the use cases.
 */
package com.m104.presentation.feature.account

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.data.UserEvent
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.DomainType
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.util.utilities.OpenUrlUtil
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AccountViewPresenter @Inject constructor(
    private val mGetAccountCenterUseCase: GetAccountCenterData,
    private val mGetExternalUrlUseCase: GetExternalUrl,
    private val mGetReportUrl: GetReportUrl,
    private val mFirebaseAnalytics: FirebaseAnalytics
) : AccountViewContract.Presenter {
    private var mView: AccountViewContract.View? = null
    /**
     * Holds the subscriptions made in viewReady so cleanup can end them together; after clear() it
     * can take new ones.
     */
    private val mDisposables = CompositeDisposable()

    override fun viewReady() {
        // The stream callbacks use this captured view, so a later setView does not redirect them.
        val view = mView ?: return

        PrefManager.getStartupPrefObservable()
            .subscribe(object : Observer<StartupPrefEvent> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(startupPrefEvent: StartupPrefEvent) {
                    // A full-time role shows find_full_time_job with the full-time picture, and
                    // any other role shows the part-time pair.
                    view.renderStartupPref(
                        if (startupPrefEvent.isRoleFullTime) R.string.find_full_time_job else R.string.find_part_time_job,
                        if (startupPrefEvent.isRoleFullTime) R.drawable.ic_pic_id_fulltime else R.drawable.ic_pic_id_parttime
                    )
                }

                // Errors and completion are ignored, so once either happens the view simply stops
                // updating.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        UserManager.getInstance().userObservable.subscribe(object : Observer<UserEvent> {
            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(userEvent: UserEvent) {
                // The three lambdas become the account-center, logout and login handlers. They are
                // rebuilt on every user emission, so the account-center handler always uses that
                // emission's user.
                view.renderLoginActions(
                    userEvent.isLogin,
                    { _ ->
                        mGetAccountCenterUseCase.get(
                            userEvent.user,
                            object : GetAccountCenterData.GetSuccessCallback {
                                override fun onSuccess(
                                    url: String?,
                                    credential: String?
                                ) {
                                    // A null url opens nothing, and the title is empty when the
                                    // captured view has no context.
                                    url?.let { destinationUrl ->
                                        mView?.openWebViewPage(
                                            destinationUrl,
                                            title = view.context()?.getString(R.string.txt_title_account_center) ?: ""
                                        )
                                    }
                                }
                            }
                        )
                    }, { _ ->
                        UserManager.getInstance().logout()
                    }, { _ ->
                        mView?.openLoginPage()
                    }
                )
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })

    }

    override fun setView(view: AccountViewContract.View) {
        mView = view
    }

    override fun entryFaqPage() {
        if (mView == null || mView!!.context() == null) return
        val context = mView!!.context()
        val url = context!!.getString(R.string.btn_account_faq_url)
        // These tracking parameters go to the use case together with the FAQ address.
        val params: MutableMap<String, String> = HashMap()
        params["utm_source"] = "104"
        params["utm_medium"] = "newapp_aboutme_faq"
        mGetExternalUrlUseCase.execute(
            DomainType.PC,
            url,
            params,
            object : GetExternalUrl.GetSuccessCallback {
                override fun onSuccess(url: String, credential: String) {
                    // An empty result opens nothing.
                    if (url.isNotEmpty()) {
                        OpenUrlUtil.linkWebView(context, url)
                    }
                }
            })
        // The click is logged as soon as the request is issued, whatever the URL result turns out
        // to be.
        FAHelper.logClick(
            mFirebaseAnalytics, FADef.Event.M104,
            "V2[\u5e33\u865f\u8207\u5354\u52a9]\u5e38\u898b\u554f\u984c"
        )

    }

    override fun entryPolicyContractPage() {
        if (mView == null || mView!!.context() == null) return
        val context = mView!!.context()
        val url = context!!.getString(R.string.btn_account_policy_contract_url)
        // Follows the FAQ flow but uses the PRIVACY domain and no extra parameters.
        mGetExternalUrlUseCase.execute(DomainType.PRIVACY, url, mapOf(),
            object : GetExternalUrl.GetSuccessCallback {
                override fun onSuccess(url: String, credential: String) {
                    if (url.isNotEmpty()) {
                        OpenUrlUtil.linkWebView(context, url)
                    }
                }
            })
    }

    override fun entryPrivacyPolicyPage() {
        if (mView == null || mView!!.context() == null) return
        val context = mView!!.context()
        val unencryptedUrl = context!!.getString(R.string.btn_account_privacy_policy_url)
        mGetExternalUrlUseCase.execute(DomainType.ACCOUNT, unencryptedUrl, mapOf(),
            object : GetExternalUrl.GetSuccessCallback {
                override fun onSuccess(url: String, credential: String) {
                    // This entry checks that a view with a context is still attached instead of
                    // checking for an empty URL, yet it opens the page with the context captured
                    // at the start.
                    if (mView != null && mView!!.context() != null) {
                        OpenUrlUtil.linkWebView(context, url)
                    }
                }
            })
    }

    /**
     * Ends both stream subscriptions from viewReady and disposes the account-center,
     * external-URL and report use cases.
     */
    override fun cleanup() {
        mDisposables.clear()
        mGetAccountCenterUseCase.dispose()
        mGetExternalUrlUseCase.dispose()
        mGetReportUrl.dispose()
    }

    override fun onReportClick() {
        if (mView == null) return
        val event = UserManager.getInstance().lastUserEvent
        // Empty strings fill the two extra arguments of this call, and a null url opens nothing.
        mGetReportUrl.get(event?.user, ReportPageType.DEFAULT, "", "",
            object : GetReportUrl.GetSuccessCallback {
                override fun onSuccess(url: String, credential: String) {
                    if (url != null) {
                        mView?.openWebViewPage(url)
                    }
                }
            }
        )
    }

    /**
     * Leaves mView set; the stream callbacks stop only when cleanup clears the disposables.
     */
    override fun viewDestroy() {}

}
