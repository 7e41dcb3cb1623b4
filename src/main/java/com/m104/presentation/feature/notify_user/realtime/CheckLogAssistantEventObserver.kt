/*
 * Observes a SimpleResult stream, leaving onNext to the base observer and doing nothing on
 * completion or error.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult

class CheckLogAssistantEventObserver : ErrorHandleDisposableObserver<SimpleResult>() {
    override fun onComplete() {
    }
    override fun onError(e: Throwable) {
    }
}
