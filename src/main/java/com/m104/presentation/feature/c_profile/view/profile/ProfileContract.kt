/*
 * Declares both sides of the profile screen's view–presenter pair. The presenter loads and saves a
 * resume's profile, photo, video and layout settings. The view renders the results and opens
 * dialogs, pages and intents. setView hands the presenter the View that these calls report back
 * to.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.content.Intent

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus

object ProfileContract {

    /**
     * Besides its own members, the view must also implement everything in DataLoadingView and
     * Backwardable.
     */
    interface View : DataLoadingView, Backwardable {

        fun renderProfileData(data: ProfileData)

        fun launchIntent(intent: Intent, requestCode: Int)

        fun launchUserCenter(url: String)

        fun showMainPhoneMemberCenterDialog()

        fun showGoMemberCenterDialog()

        fun showWorkStatusHintDialog()

        fun closeView()

        fun openWebViewPage(url: String, title: String)

        fun getFirebaseAnalytics(): FirebaseAnalytics

        fun entryResumeSamplePage(url: String)

        fun showLayoutConfigView()

        fun renderLayoutConfigViewLoading(isLoading: Boolean)

        fun renderLayoutConfigData(data: RemoteLayoutConfigData)

        fun closeLayoutConfigView(statusMessage: String)
    }

    interface Presenter {

        fun setView(view: View)

        /**
         * Each load and update call takes the resume number directly, so the interface keeps no
         * current resume between calls.
         */
        fun loadProfileFor(resumeNo: String)

        fun loadLayoutConfig(resumeNo: String)

        fun redirectToMemberPage()

        fun updateResumeProfile(resumeNo: String, tab: String, data: ProfileData, navigatorType: ProfilePresenter.NavigatorType)

        /**
         * Image uploads report progress as FileUploadStatus values. deleteResumeImage and
         * uploadVideo report through plain String callbacks instead.
         */
        fun updateResumeImage(resumeNo: String, filePath: String, statusCallback: (FileUploadStatus) -> Unit)

        fun updateVideoImage(resumeNo: String, fileId: String, fileUrl: String, statusCallback: (FileUploadStatus) -> Unit)

        fun deleteResumeImage(resumeNo: String, statusCallback: (String) -> Unit)

        fun uploadVideo(resumeNo: String, filePath: String, statusCallback: (String) -> Unit)

        /**
         * The callback takes no arguments, so the result of the update is not passed to the caller
         * through it.
         */
        fun updateLayoutConfig(resumeNo: String, configValue: String, configColor: String, callback: () -> Unit)

        fun entryResumeSamplePage(resumeNo: String, url: String)

        fun navigatorToResumePreview(resumeNo: String)

        fun cleanup()
    }

}
