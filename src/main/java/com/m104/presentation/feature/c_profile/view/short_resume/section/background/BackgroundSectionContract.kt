/*
 * Declares the contract between the short-resume background section's view and its presenter. The
 * presenter gets its view through setView, takes user and layout data in load, and then makes the
 * view render the section and its background image. Upload and delete send their outcome back
 * through a FileUploadStatus callback.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.background

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeLayoutEntity
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface BackgroundSectionContract {
    interface View: BaseViewInterface, DataLoadingView{
        fun renderBackgroundView()
        /**
         * Receives either a local file path or a URL; the presenter passes it the URL resolved by
         * the use case.
         */
        fun renderBackgroundImage(pathOrUrl: String?)

    }

    interface Presenter: BasePresenter {
        fun setView(view: View)
        fun load(user: User?, data: ShortResumeLayoutEntity)

        /**
         * 編輯履歷後產生的檔案上傳到後台
         */
        fun updateResumeImage(resumeNo: String, filePath: String?, statusCallback: InvokeCallback1<FileUploadStatus>)

        /**
         * 處理背景圖片的 url
         */
        fun processBackgroundImage(url: String?)

        /**
         * Has the same status-callback style as upload, but no file path is needed.
         */
        fun deleteResumeImage(resumeNo: String, statusCallback: InvokeCallback1<FileUploadStatus>)
    }
}
