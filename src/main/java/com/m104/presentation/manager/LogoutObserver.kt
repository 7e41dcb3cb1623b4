/*
 * Subscribes to a logout result and discards both errors and completion. Each result goes only to
 * the base class's onNext handling.
 */
package com.m104.presentation.manager

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult

/**
 * Logout observer
 */
class LogoutObserver : ErrorHandleDisposableObserver<SimpleResult>() {
    override fun onNext(result: SimpleResult) {
        super.onNext(result)
    }

    override fun onError(e: Throwable) {
        // Do nothing...
    }

    override fun onComplete() {
        // Do nothing...
    }
}
