/*
 * Handles the result of the sync-login user request for LoginActivity. A successful result is
 * passed to activity.setLoginSuccess. When its callback reports back, the activity result is set,
 * the JavaScript interface's loading dialog is hidden, and the activity opens either
 * ResumeOverviewActivity or its redirect intent before finishing. An unsuccessful result or a
 * failed request sets result code 10 and shows the login failure dialog.
 */
package com.m104.presentation.feature.login

import android.app.Activity

import com.m104.presentation.R
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult
import com.m104.presentation.domain.function.user.interactor.model.LoginModel
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity

import timber.log.Timber

class SyncLoginObserver(
    private val activity: LoginActivity,
    private val cjsi: LoginActivity.CustomJavaScriptInterface,
    private val loginModel: LoginModel
) : ErrorHandleDisposableObserver<GetUserResult>() {
    private var waitForUpdate = false

    override fun onNext(result: GetUserResult) {
        super.onNext(result)
        Timber.w("Login user %s, error: %s", result.isSuccessful, result.error)
        if (result.isSuccessful) {
            waitForUpdate = true
            activity.setLoginSuccess(result.payload) { loginSuccess ->
                activity.setResult(if (loginSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                cjsi.hideLoadingDialog()
                if (activity.isEntryResumeOverView(loginModel)) {
                    activity.startActivity(
                        ResumeOverviewActivity.createIntent(activity)
                    )
                    activity.finish()
                } else {
                    // With no redirect intent, the activity only finishes.
                    activity.mRedirectIntent?.let { activity.startActivity(it) }
                    activity.finish()
                }
            }
            if (!waitForUpdate) {
                cjsi.hideLoadingDialog()
                activity.mRedirectIntent?.let { activity.startActivity(it) }
                activity.finish()
            }
        } else {
            // result code reported to the caller when login fails
            activity.setResult(10)
            // The server's errMessage is shown when present, and a missing error or message falls
            // back to the generic failure text.
            val message = if (result.error != null) {
                result.error?.errMessage ?: activity.getString(R.string.login_fail_message)
            } else {
                activity.getString(R.string.login_fail_message)
            }
            activity.showLoginFailedDialog(message)
        }
    }

    override fun onError(e: Throwable) {
        Timber.w(e, "doSyncLogin API failed")
        cjsi.hideLoadingDialog()
        // Restores the content view and uses the same code 10 as an unsuccessful response.
        activity.mDataViewControl?.renderContent()
        activity.setResult(10)
        activity.showLoginFailedDialog(activity.getString(R.string.login_fail_message))
    }

    override fun onComplete() {}
}
