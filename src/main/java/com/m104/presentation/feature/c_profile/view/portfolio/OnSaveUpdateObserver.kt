/*
 * Handles the result of updating an existing entry, following the add flow but reporting an
 * "updated" message and an ACTION_UPDATE flag.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import android.app.Activity
import android.content.Intent
import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult

class OnSaveUpdateObserver(private val view: PortfolioEditContract.View) :
    ErrorHandleDisposableObserver<SimpleResult>() {

    override fun onNext(result: SimpleResult) {
        super.onNext(result)

        if (result.isSuccessful) {
            view.renderContent()
            val intent = Intent()
            intent.putExtra("ACTION_SIMPLE_POPUP", view.context()?.getString(R.string.cp_portfolio_was_updated) ?: "")
            view.setReturnResult(Activity.RESULT_OK, intent)
            intent.putExtra("ACTION_UPDATE", "")
            view.closeView(null)
        } else {
            // A server-side rejection keeps the screen open, so the user's edits stay in place.
            view.showSnackBar(result.error?.errMessage ?: "")
        }
    }

    /**
     * Errors thrown by the request never close the screen; only the snackbar is shown, so the user
     * can try saving again.
     */
    override fun onError(e: Throwable) {
        view.showSnackBar(e.message ?: "")
    }

    override fun onComplete() {}
}
