/*
 * Takes the fetched analytics tag and checks whether it succeeded with a non-empty id. If so, it
 * stores that id as the manager's userEPK and sets it as the Emarsys contact id.
 */
package com.m104.presentation.manager

import com.m104.presentation.domain.function.user.interactor.model.GetGoogleAnalyticsTagResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.logtrace.EmarsysManager
import timber.log.Timber

class GoogleAnalyticsTagObserver(
        private val manager: UserManager)
    : ErrorHandleDisposableObserver<GetGoogleAnalyticsTagResult>() {

    override fun onNext(result: GetGoogleAnalyticsTagResult) {
        super.onNext(result)
        // A failed result, a null payload or an empty id leaves both userEPK and the Emarsys
        // contact id unchanged.
        if (result.isSuccessful && result.payload != null) {
            // Succeed
            if (result.payload!!.id.isNotEmpty()) {
                // Saving User EPK
                manager.setUserEPK(result.payload!!.id)
                // The id is stored on the manager before it is passed to Emarsys, together with
                // the manager's context.
                EmarsysManager.setContactId(manager.context, result.payload!!.id)
            }
        } else {
            // Failed
            // Do nothing ...
        }
    }

    override fun onError(e: Throwable) {
        Timber.w(e, "Failed to get google analytics tag")
    }

    override fun onComplete() {
        // Do nothing...
    }
}
