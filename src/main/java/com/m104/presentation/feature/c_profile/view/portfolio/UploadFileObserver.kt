/*
 * Receives the upload result for PortfolioEditPresenter. On success it copies the returned file
 * and thumbnail ids into the presenter's mData; on failure it clears the shown attachment value.
 * Both outcomes are reported through a snackbar.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult

class UploadFileObserver(
    private val view: PortfolioEditContract.View,
    private val presenter: PortfolioEditPresenter
) :
    ErrorHandleDisposableObserver<FileUploadResult>() {

    override fun onNext(result: FileUploadResult) {
        super.onNext(result)

        // renderContent runs before the success check, so it is called for both outcomes.
        view.renderContent()
        if (result.isSuccessful) {
            presenter.mData?.let {
                it.fileId = result.payload.fileId
                it.thumbnailId = result.payload.thumbnailId
            }

            view.showSnackBar(
                view.context()?.getString(R.string.cp_txt_upload_success) ?: ""
            )
        } else {
            // Goes through presenter.mView rather than view, so nothing is cleared if the
            // presenter has no view set.
            presenter.mView?.renderPortfolioAttachmentValue("")
            view.showSnackBar(result.error?.errMessage ?: "")
        }
    }

    override fun onError(e: Throwable) {
        presenter.mView?.renderPortfolioAttachmentValue("")
        view.showSnackBar(e.message.let { it } ?: "")
    }

    override fun onComplete() {}
}
