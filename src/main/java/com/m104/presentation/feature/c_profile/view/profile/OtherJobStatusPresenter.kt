package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import javax.inject.Inject

/**
 * Resolves a redirect URL for one StaticUrlType on behalf of the user that was set. It shows
 * loading, calls GetRedirectStaticUrl and passes the URL to the view only if the view is still
 * attached. setView and setUser must come before loadOtherJobStatusUrl.
 */
class OtherJobStatusPresenter @Inject constructor(
    private val mGetRedirectStaticUrl: GetRedirectStaticUrl
) : OtherJobStatusContract.Presenter {

    private var mView: OtherJobStatusContract.View? = null
    private var mUser: User? = null

    override fun viewReady() {

    }

    override fun viewDestroy() {
        // Dropping the view here makes any later callback from GetRedirectStaticUrl skip
        // rendering.
        mView = null
    }

    override fun cleanup() {
        mGetRedirectStaticUrl.dispose()
    }

    override fun setView(view: OtherJobStatusContract.View) {
        mView = view
    }

    override fun setUser(user: User) {
        mUser = user
    }

    override fun loadOtherJobStatusUrl(type: StaticUrlType) {
        // Without a user, the call returns before any loading state is shown.
        if (mUser == null) {
            return
        }

        mView?.renderLoading(false)

        mGetRedirectStaticUrl.get(mUser!!, type) { url, _ ->
            // handle race condition
            val v = mView
            // The result is delivered only while a view is set and its activity exists and is not
            // finishing.
            if (v != null && v.activity() != null && !v.activity()!!.isFinishing) {
                v.renderContent()
                v.renderOtherJobStatusView(type, url)
            }
        }
    }
}
