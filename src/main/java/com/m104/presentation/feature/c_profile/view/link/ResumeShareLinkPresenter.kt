/*
 * Loads a shareable link for one resume and hands it to the attached view. load checks the login
 * state and that the resume number is non-empty, then runs the use case with the current user and
 * that number. The observer renders one of three things: the link, a failure view for an
 * unsuccessful result, or an error view whose retry calls load again with the same number. The
 * view is held as nullable, so callbacks that arrive after viewDestroy are dropped, and cleanup
 * disposes the running request.
 */
package com.m104.presentation.feature.c_profile.view.link

import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.GetShareResumeLinkUseCase
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShareResumeLinkResult
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import javax.inject.Inject

class ResumeShareLinkPresenter @Inject constructor(
    private val getShareResumeLinkUseCase: GetShareResumeLinkUseCase
) : ResumeShareLinkContract.Presenter {

    private var view: ResumeShareLinkContract.View? = null

    /**
     * Read from UserManager on every access, so load sends whichever user is current when it is
     * called.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    override fun setView(view: ResumeShareLinkContract.View) {
        this.view = view
    }

    override fun viewReady() {
    }

    override fun load(resumeNo: String) {

        // Both guards return before any rendering, so a logged-out user or an empty resumeNo
        // leaves the view unchanged.
        if (!this.isLogin) return
        if (resumeNo.isEmpty()) return

        view?.renderLoading(false)

        val observer = object : ErrorHandleDisposableObserver<GetShareResumeLinkResult>() {
            override fun onNext(result: GetShareResumeLinkResult) {
                super.onNext(result)
                view?.run {
                    if (result.isSuccessful) {
                        renderContent()
                        // A null shareLink is rendered as an empty string rather than skipped.
                        renderLinkView(result.payload.shareLink.orEmpty())
                    } else {
                        ViewHelper.bindFailedView(
                            result.error,
                            this,
                            null
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {
                view?.run {
                    // retry loading the same resume
                    ViewHelper.bindErrorView(
                        e,
                        this,
                        { _ -> load(resumeNo) },
                        { _ -> load(resumeNo) })
                }
            }

            override fun onComplete() {
            }
        }

        getShareResumeLinkUseCase.execute(
            observer,
            GetShareResumeLinkUseCase.Params(
                user,
                resumeNo
            )
        )
    }

    override fun cleanup() {
        getShareResumeLinkUseCase.dispose()
    }

    override fun viewDestroy() {
        view = null
    }

}
