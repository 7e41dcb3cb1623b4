/*
 * Logs the outcome of reporting the company posts tracked before login. When the stream completes,
 * it empties the manager's pending company-post list.
 */
package com.m104.presentation.manager

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult
import timber.log.Timber

class TrackBeforeLogInCompanyPostObserver(
        private val companyPosts: String,
        private val manager: UserManager
) : ErrorHandleDisposableObserver<SimpleResult>() {

    override fun onNext(result: SimpleResult) {
        super.onNext(result)
        if (result.isSuccessful) {
            Timber.i("trackBeforeLogInCompanyPost success : %s", companyPosts)
        } else {
            Timber.e("trackBeforeLogInCompanyPost error: %s", result.error.errMessage)
        }
    }

    override fun onError(e: Throwable) {
        Timber.e("trackBeforeLogInCompanyPost error: %s", e.localizedMessage)
    }

    override fun onComplete() {
        // Rx calls onError and onComplete exclusively, so the list is cleared only on completion
        // and stays filled after a stream error.
        manager.mCompanyPostList.clear()
    }
}
