/*
 * Loads the summary switch setting for one of a user's resumes through an injected use case, and
 * pushes loading, content or failure states to an attached view. The view must be set through
 * setView before loadSummarySwitch, which otherwise returns without doing anything; cleanup
 * disposes the use case.
 */
package com.m104.presentation.feature.c_profile.view.profile.summary

import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.SummarySwitch
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.model.User
import javax.inject.Inject
import timber.log.Timber

class SummaryPresenter @Inject constructor(
    private val mGetSummarySwitchUseCase: SummarySwitch.Get
) : SummaryContract.Presenter {
    companion object {
        private const val TAG_LOG = "SummaryFragment"
    }

    /** 畫面 View 物件  */
    private var mView: SummaryContract.View? = null
    /**
     * Holds the last successful payload. It starts as a default Data and is replaced only when a
     * successful result arrives.
     */
    private var mGetSummarySwitchResult: GetSummarySwitchResult.Data = GetSummarySwitchResult.Data()

    override fun setView(view: SummaryContract.View?) {
        mView = view
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {
    }

    /**
     * Shows loading, then runs the use case with the user and resume number; results come back in
     * the anonymous observer below.
     */
    override fun loadSummarySwitch(user: User, resumeNo: String) {
        if (mView == null) {
            return
        }

        mView?.renderLoading(true)

        mGetSummarySwitchUseCase.execute(object :
            ErrorHandleDisposableObserver<GetSummarySwitchResult>() {
            override fun onNext(result: GetSummarySwitchResult) {
                super.onNext(result)
                // The view may have been detached while the request ran, so rendering stops here.
                if (mView == null) return

                mView?.renderContent()

                result.let {
                    // renderContent has already run, so a failed result whose error is null leaves
                    // the content state showing with no failure message.
                    if (!it.isSuccessful) {
                        it.error?.let { error ->
                            mView?.renderFailedView(error.errMessage)
                        }
                    } else {
                        // 抓取資料
                        mGetSummarySwitchResult = it.payload!!
                        mView?.renderContentView(mGetSummarySwitchResult)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "%s > Error updating summary settings", TAG_LOG)

                mView?.renderFailedView(mView?.getStringDefault(R.string.error_connection, "")!!)
            }

            override fun onComplete() {
                // 不適用此定義
            }

        }, SummarySwitch.Params(user, resumeNo))
    }

    override fun cleanup() {
        // 釋放 usecases
        mGetSummarySwitchUseCase.dispose()
    }
}
