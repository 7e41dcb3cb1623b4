/*
 * Reacts to a SimpleResult by opening the employment-status sync dialog when the result is
 * successful. The dialog gets the resume's preview link with a navigateTo=jobStatus query
 * parameter appended. Nothing is shown if the presenter's view is detached.
 */
package com.m104.presentation.feature.c_profile.view.presenter

import android.net.Uri
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeDetailOverviewResult
import com.m104.presentation.model.SimpleResult

internal class CheckNeedSyncResumeEmploymentStatusObserver(
    private val overviewDetail: GetResumeDetailOverviewResult,
    private val presenter: ResumeDetailOverviewPresenter
) :
    ErrorHandleDisposableObserver<SimpleResult>() {

    override fun onComplete() {}

    override fun onNext(result: SimpleResult) {
        super.onNext(result)
        if(result.isSuccessful) {
            val link = Uri.parse(overviewDetail.payload.previewLink).buildUpon()
                .appendQueryParameter("navigateTo", "jobStatus").toString()
            presenter.mView?.showSyncResumeEmploymentStatusDialog(link)
        }
    }

    /**
     * The body is empty and super is not called, so the parent's error handling is skipped for
     * this check.
     */
    override fun onError(e: Throwable) {
    }
}
