/*
 * Handles the result of adding a new portfolio entry: success closes the screen with RESULT_OK and
 * an "added" message, while failure keeps it open and shows a snackbar.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import android.app.Activity
import android.content.Intent
import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult

class OnSaveAddObserver(private val view: PortfolioEditContract.View) :
    ErrorHandleDisposableObserver<SimpleResult>() {
    override fun onNext(result: SimpleResult) {
        super.onNext(result)

        if (result.isSuccessful) {
            view.renderContent()
            val intent = Intent()
            intent.putExtra("ACTION_SIMPLE_POPUP", view.context()?.getString(R.string.cp_portfolio_was_added) ?: "")
            view.setReturnResult(Activity.RESULT_OK, intent)
            intent.putExtra("ACTION_ADD", "")
            view.closeView(null)
        } else {
            // A missing error message falls back to an empty string rather than null.
            view.showSnackBar(result.error?.errMessage ?: "")
        }
    }

    /**
     * Transport errors show the throwable's message, which also defaults to an empty string.
     */
    override fun onError(e: Throwable) {
        view.showSnackBar(e.message ?: "")
    }

    override fun onComplete() {}
}
