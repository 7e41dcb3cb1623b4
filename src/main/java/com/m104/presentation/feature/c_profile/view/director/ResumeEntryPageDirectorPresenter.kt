/*
 * Loads a user's master resume and sends the view to the resume page picked by a
 * ResumePageDirectType, with a loading dialog shown while the request runs. setView attaches the
 * view and viewDestroy clears it. Every callback reaches the view through that nullable reference,
 * so results that arrive after destruction are dropped. cleanup disposes the use case and ends any
 * pending request.
 */
package com.m104.presentation.feature.c_profile.view.director

import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.feature.c_profile.domain.interactor.GetMasterResume
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult
import com.m104.presentation.feature.c_profile.internal.di.PerActivity
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.User

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

@PerActivity
class ResumeEntryPageDirectorPresenter @Inject constructor(
        private val mGetMasterResumeUseCase: GetMasterResume
) : ResumeEntryPageDirectorContract.Presenter {

    private var mView : ResumeEntryPageDirectorContract.View? = null

    override fun setView(view: ResumeEntryPageDirectorContract.View) {
        mView = view
    }

    override fun viewReady() {

    }

    override fun loadResume(user: User, pageType: ResumePageDirectType) {

        mView?.showLoadingDialog()

        // On success the payload and the requested page type go to directToResumePage. A failed
        // result whose error reports isActionResume opens the resume overview and closes this
        // screen. Any other failure, including a null error, goes to ViewHelper.bindFailedView.
        mGetMasterResumeUseCase.execute(object : DisposableObserver<GetMasterResumeResult>() {
            override fun onComplete() {
            }

            override fun onNext(result: GetMasterResumeResult) {
                mView?.apply {

                    // Ignores the ErrorModel it is given and always closes the view with null.
                    val closeViewCallback: (ErrorModel?) -> Unit = {
                        closeView(null)
                    }

                    hideLoadingDialog()

                    if (result.isSuccessful) {
                        directToResumePage(result.payload, pageType)
                    } else {
                        result.error.let {
                            if (it?.isActionResume() == true) {
                                mView?.openResumeOverviewPage()
                                closeView(null)
                            } else {
                                ViewHelper.bindFailedView(it, this, closeViewCallback)
                            }

                        }
                    }
                }
            }

            // Both error callbacks call loadResume again with the same user and page type, so a
            // retry shows the loading dialog and runs the same request.
            override fun onError(t: Throwable) {
                mView?.apply {
                    hideLoadingDialog()
                    ViewHelper.bindErrorView(
                            t,
                            this,
                            { loadResume(user, pageType) },
                            { loadResume(user, pageType) }
                    )
                }
            }
        }, GetMasterResume.Params(user))

    }

    override fun viewDestroy() {
        mView = null
    }

    override fun cleanup() {
        // Only disposes the request; the view reference stays until viewDestroy.
        mGetMasterResumeUseCase.dispose()
    }

    companion object {
        val TAG = "ResumeEntryPageDirectorPresenter"
    }
}
