/*
 * Logs how many company browse-history entries came back. Errors and completion are ignored.
 */
package com.m104.presentation.manager

import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import timber.log.Timber

class BrowseCompanyHistoryObserver : ErrorHandleDisposableObserver<List<BrowseHistoryModel>>() {

    override fun onNext(result: List<BrowseHistoryModel>) {
        super.onNext(result)
        // Only the count is logged, not the entries, so an empty list logs 0.
        Timber.i("UserManager > browse company history: %s", result.size)
    }

    override fun onError(e: Throwable) {
        // Do nothing...
    }

    override fun onComplete() {
        // Do nothing...
    }
}
