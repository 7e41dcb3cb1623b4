/*
 * Handles the delete result: on success it returns RESULT_OK to the caller with a deletion message
 * and an ACTION_DELETE flag, then closes the screen.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import android.app.Activity
import android.content.Intent
import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult

class OnDeleteObserver(private val view: PortfolioEditContract.View) : ErrorHandleDisposableObserver<SimpleResult>() {
    override fun onNext(result: SimpleResult) {
        super.onNext(result)

        if (result.isSuccessful) {
            view.renderContent()
            val intent = Intent()
            intent.putExtra("ACTION_SIMPLE_POPUP", view.context()?.getString(R.string.cp_portfolio_was_deleted) ?: "")
            intent.putExtra("ACTION_DELETE", "")
            view.setReturnResult(Activity.RESULT_OK, intent)
            view.closeView(null)
        } else {
            // A failure keeps the screen open and shows the server message, or an empty text when
            // the message is absent.
            view.showSnackBar(result.error?.errMessage ?: "")
        }
    }

    override fun onError(e: Throwable) {
        view.showSnackBar(e.message ?: "")
    }

    override fun onComplete() {}
}
