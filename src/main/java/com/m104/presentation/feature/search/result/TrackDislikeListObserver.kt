/*
 * Observes a track-dislike-list request and only logs the outcome: onNext passes the result to the
 * base class and then logs success, onError logs without calling the base onError, and onComplete
 * does nothing.
 */
package com.m104.presentation.feature.search.result

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult
import timber.log.Timber

class TrackDislikeListObserver : ErrorHandleDisposableObserver<SimpleResult>() {

    override fun onNext(result: SimpleResult) {
        super.onNext(result)
        Timber.w("Success Track Dislike List")
    }

    override fun onError(e: Throwable) {
        Timber.e("Error Track Dislike List")
    }

    override fun onComplete() {

    }

}
