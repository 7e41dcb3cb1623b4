/*
 * Watches the result of the badge update and only logs. An unsuccessful result logs a warning, and
 * a stream failure logs an error.
 */
package com.m104.presentation.manager

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult
import timber.log.Timber

class UpdateBadgeNewObserver : ErrorHandleDisposableObserver<SimpleResult>() {

    override fun onNext(result: SimpleResult) {
        super.onNext(result)
        if (result.isSuccessful) {
            // Succeed
            // Do nothing ...
        } else {
            // Failed
            if (result.error != null) {
                // The tag fills the first format slot. After it, errCode fills errNo and errDetail
                // fills the last slot.
                Timber.w("%s > Failed to get notification badge because\nerrNo: %s\nerrDetail: %s",
                        "UserManager", result.error.errCode, result.error.errDetail)
            } else {
                // An unsuccessful result may carry no error model, so this branch logs without
                // reading its fields.
                Timber.w("%s > Failed to get notification badge because <Null> error model !!!",
                        "UserManager")
            }
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "%s > Error to get notification badge", "UserManager")
    }

    override fun onComplete() {
        // Do nothing ...
    }
}
