/*
 * Drives the resume profile screen, including saving the profile and editing its layout,
 * background image and video. Each public method reads the current user from UserManager's last
 * user event and runs one injected use case with an ErrorHandleDisposableObserver. Results come
 * back through the ProfileContract.View passed to setView, so setView must run first. Successful
 * results are rendered or passed to caller callbacks; failed results go to ViewHelper's failed
 * views and thrown errors to its error views, mostly as popups that also hide the layout-config
 * loading indicator. loadLayoutConfig caches the server config in tempConfigData, which
 * updateLayoutConfig later edits and sends back.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.net.Api
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.feature.c_profile.domain.interactor.DeleteResumeProfileBackground
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData
import com.m104.presentation.feature.c_profile.domain.interactor.GetProfile
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.interactor.UpdateProfile
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.feature.c_profile.domain.model.ResumeBackgroundFileData
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetProfileDataResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.c_profile.view.utils.FirebaseLogUtil
import com.m104.presentation.feature.c_profile.view.utils.RequestBodyHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import java.io.File
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class ProfilePresenter @Inject constructor(
    private val getProfile: GetProfile,
    private val updateProfile: UpdateProfile,
    private val layoutConfigUseCase: LayoutConfig.Get,
    private val updateLayoutConfigUseCase: LayoutConfig.Update,
    private val deleteResumeProfileBackground: DeleteResumeProfileBackground,
    private val getAccountCenterUseCase: GetAccountCenterData,
    private val profileBackgroundFileUploadUseCase: FileUploadUseCase.ProfileBackground,
    private val videoUploadUseCase: FileUploadUseCase.File,
    private val profileFileBackgroundUseCase: FileUploadUseCase.ProfileFileBackground,
    private val getResumePreviewDataUseCase: GetResumePreviewData,
    private val resumeSampleHelper: ResumeSampleHelper
) : ProfileContract.Presenter {

    companion object {
        private const val TAG_LOG = "ProfilePresenter"
    }

    /**
     * Set only by setView; any method that touches view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: ProfileContract.View
    /**
     * Stays null until loadLayoutConfig gets a successful result. updateLayoutConfig does nothing
     * while it is null, and it mutates this same object in place rather than a copy.
     */
    private var tempConfigData: GetLayoutConfigResult.Data? =null

    override fun setView(view: ProfileContract.View) {
        this.view = view
    }

    /**
     * Shows the full-screen loading state, then either renders the content with the profile
     * payload or binds a failed view. Every retry action there reruns this method with the same
     * resumeNo.
     */
    override fun loadProfileFor(resumeNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        view.renderLoading(true)
        getProfile.execute(object : ErrorHandleDisposableObserver<GetProfileDataResult>() {
            override fun onNext(result: GetProfileDataResult) {
                super.onNext(result)
                Timber.d("%s > GetResumeProfile - status: %s", TAG_LOG, result.status)
                if (result.isSuccessful) {
                    view.renderContent()
                    view.renderProfileData(result.payload)
                } else {
                    ViewHelper.bindFailedView(result.error, view) { loadProfileFor(resumeNo) }
                }
            }

            override fun onError(e: Throwable) {
                // Both the InvokeCallback1 and the trailing lambda retry the same load, so
                // whichever one ViewHelper invokes, the outcome is identical.
                ViewHelper.bindErrorView(e, view, InvokeCallback1<Throwable> { loadProfileFor(resumeNo) }) { loadProfileFor(resumeNo)
                }
            }

            override fun onComplete() {}
        }, GetProfile.Params(userEvent.user, resumeNo))
    }

    /**
     * Saves the profile, then navigatorType decides what follows. OPEN_USER_CENTER opens the
     * account center page for tab and OPEN_LAYOUT_CONFIG shows the layout config view. Any other
     * value, such as CLOSE, closes the screen with RESULT_OK only when the save succeeded.
     */
    override fun updateResumeProfile(resumeNo: String, tab: String, data: ProfileData, navigatorType: NavigatorType) {
        val userEvent = UserManager.getInstance().lastUserEvent
        view.renderLoading(false)
        updateProfile.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, result.status)
                // Returns silently when the view has no context, so neither navigation nor the
                // result intent happens in that case.
                if (view.context() == null) return
                view.renderContent()

                // A failed save shows the failure popup and stops before any navigation branch
                // runs.
                if (!result.isSuccessful) {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                    return
                }
                if (navigatorType === NavigatorType.OPEN_USER_CENTER) {
                    getAccountCenterUseCase.get(userEvent.user, tab) { url, _ ->
                        view.openWebViewPage(url, view.context().getString(R.string.cp_title_account_center))
                    }
                    return
                } else if (navigatorType === NavigatorType.OPEN_LAYOUT_CONFIG) {
                    view.showLayoutConfigView()
                    return
                }

                if (result.isSuccessful) {
                    val intent = Intent()
                    intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_msg_content_updated))
                    intent.putExtra("ACTION_UPDATE", "")
                    // The result and its intent are handed over before closeView. The intent holds
                    // the content-updated message and an empty ACTION_UPDATE extra.
                    view.setReturnResult(Activity.RESULT_OK, intent)
                    view.closeView(null)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                // An IllegalStateException is handled apart from other errors: the view closes
                // with 0 and the error is logged through FirebaseLogUtil instead of shown as a
                // popup.
                if (e is IllegalStateException) {
                    view.closeView(0)
                    FirebaseLogUtil.log(view.activity(), "update profile data failure")
                    FirebaseLogUtil.log(view.activity(), e)
                } else {
                    ViewHelper.bindErrorPopupView(e, view, null, null)
                }
            }

            override fun onComplete() {}
        }, UpdateProfile.Params(userEvent.user, resumeNo, data))
    }

    /**
     * Tells updateResumeProfile where to go after its request succeeds; only CLOSE leads to the
     * result intent and closing the view.
     */
    enum class NavigatorType {
        OPEN_USER_CENTER, OPEN_LAYOUT_CONFIG, CLOSE
    }

    /**
     * Fetches the layout config, caches it for updateLayoutConfig, and renders a
     * RemoteLayoutConfigData built from it. Failures only pop up, and the cache is left unchanged.
     */
    override fun loadLayoutConfig(resumeNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        layoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            override fun onNext(result: GetLayoutConfigResult) {
                super.onNext(result)
                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, result.status)
                if (result.isSuccessful) {
                    tempConfigData = result.payload

                    // imageUrl comes from backgroundLink and layoutConfigSetting is basic in
                    // string form, so a basic of 2 becomes "2".
                    val transformedModel = RemoteLayoutConfigData()

                    tempConfigData?.let { it ->
                        transformedModel.imageUrl = it.backgroundLink
                        transformedModel.layoutConfigSetting = it.basic.toString()
                        // Background color and file are filled only when basicBackground exists;
                        // otherwise the RemoteLayoutConfigData defaults stay. A null
                        // backgroundColor becomes "".
                        if (it.basicBackground != null) {
                            // These user parameters are later appended as a query string to
                            // picture URLs in transformBasicBackgroundEntity.
                            val userParams = Api.getUserParams(view.context(), userEvent.user)
                            transformedModel.backgroundColor = it.basicBackground.backgroundColor ?: ""
                            transformedModel.fileEntity = transformBasicBackgroundEntity(userParams!!, it.basicBackground)
                        }
                    }
                    view.renderLayoutConfigData(transformedModel)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(userEvent.user, resumeNo))
    }

    /**
     * Builds a FileEntity from the background file data, with null id, URL and thumbnail URL
     * becoming "". For a Picture with a non-empty thumbnail, both URLs get "?" plus the
     * user-params query string. For example, fileUrl "a.jpg", thumbnail "t.jpg" and query string Q
     * give fileDownloadUrl "a.jpg?Q" and fileThumbnailUrl "t.jpg?Q", with fileUrl "".
     */
    private fun transformBasicBackgroundEntity(userParams: Map<String, String>, resumeBackgroundFileData: ResumeBackgroundFileData): FileEntity {
        val entity = FileEntity()
        entity.fileId = resumeBackgroundFileData.fileId ?: ""
        entity.fileUrl = resumeBackgroundFileData.fileUrl ?: ""
        entity.fileThumbnailUrl = resumeBackgroundFileData.fileThumbnailUrl ?: ""

        // Pictures and videos are served through the download URL instead of the plain file URL
        if (FileEntity.Type.transform(resumeBackgroundFileData.fileType) === FileEntity.Type.Picture
                || FileEntity.Type.transform(resumeBackgroundFileData.fileType) === FileEntity.Type.Video) {
            entity.fileUrl = ""
            entity.fileDownloadUrl = resumeBackgroundFileData.fileUrl ?: ""
        }
        if (FileEntity.Type.transform(resumeBackgroundFileData.fileType) === FileEntity.Type.Picture
                && !TextUtils.isEmpty(resumeBackgroundFileData.fileThumbnailUrl)) {
            entity.fileDownloadUrl = resumeBackgroundFileData.fileUrl + "?" + Api.convertHashMapToQueryString(userParams, "")
            entity.fileThumbnailUrl = resumeBackgroundFileData.fileThumbnailUrl + "?" + Api.convertHashMapToQueryString(userParams, "")
        }
        // rawFileType and fileType receive the same mapped type here.
        entity.rawFileType = FileEntity.Type.transform(resumeBackgroundFileData.fileType)
        entity.fileType = FileEntity.Type.transform(resumeBackgroundFileData.fileType)
        // The thumbnail status is mapped through ThumbnailStatus.transform in the same way as the
        // file type.
        entity.fileThumbnailStatus = FileEntity.ThumbnailStatus.transform(resumeBackgroundFileData.fileThumbnailStatus)
        return entity
    }

    /**
     * Sends the cached config back after applying configValue and configColor to it. The cache is
     * edited before the request is sent, so it keeps the new values even when the update fails.
     */
    override fun updateLayoutConfig(resumeNo: String, configValue: String, configColor: String, callback: () -> Unit) {
        if (tempConfigData == null) return
        val userEvent = UserManager.getInstance().lastUserEvent

        // Falls back to the cached basic value (or 0) when configValue is not an integer. For
        // example, "3" sets 3, while "abc" throws NumberFormatException, which is caught, and the
        // old value stays.
        var config = tempConfigData?.basic ?: 0
        try {
            config = configValue.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tempConfigData?.basic = config
        // Creates an empty background entry so the color has somewhere to be stored when the
        // server sent none.
        if (tempConfigData?.basicBackground == null) {
            tempConfigData?.basicBackground = ResumeBackgroundFileData()
        }
        // Every "#" is removed, so "#FF0000" is stored as "FF0000".
        tempConfigData?.basicBackground?.backgroundColor = configColor.replace("#", "")
        updateLayoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                Timber.d("%s > UpdateLayoutConfig - status: %s", TAG_LOG, result.status)
                // On success the caller's callback runs only when the payload and its message are
                // both non-null. The success path never touches the loading indicator, which is
                // left to the callback.
                if (result.isSuccessful) {
                    if (result.payload != null && result.payload.message != null) callback.invoke()
                    return
                }
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(userEvent.user, resumeNo).config(tempConfigData))
    }

    /**
     * Does nothing for a logged-out user. The preview page opens only if the activity still exists
     * and is not finishing, and the layout-config loading indicator is hidden first.
     */
    override fun navigatorToResumePreview(resumeNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) return
        getResumePreviewDataUseCase.get(userEvent.user, resumeNo) { url, _ ->
            if (view.activity() != null && !view.activity().isFinishing) {
                view.renderLayoutConfigViewLoading(false)
                view.openWebViewPage(url, view.context().getString(R.string.cp_txt_resume_preview))
            }
        }
    }

    /**
     * Returns silently when the user is logged out or filePath is empty. The file is uploaded
     * under its name with a progress body whose callback does nothing. Only success reports a
     * status; failures show a popup without calling statusCallback.
     */
    override fun updateResumeImage(
        resumeNo: String,
        filePath: String,
        statusCallback: (status: FileUploadStatus) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin || TextUtils.isEmpty(filePath)) return
        val file = File(filePath)

        profileBackgroundFileUploadUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    statusCallback.invoke(FileUploadStatus.Success())
                    return
                }
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, FileUploadUseCase.ProfileBackground.Params(userEvent.user, resumeNo, file.name, RequestBodyHelper.getProgressRequestBody(file) { })
        )
    }

    /**
     * Uploads the file at filePath with the same guards as updateResumeImage. On success the
     * payload's fileId is handed to statusCallback as the mp4Token; a null payload means the
     * callback is never called.
     */
    override fun uploadVideo(
        resumeNo: String,
        filePath: String,
        statusCallback: (mp4Token: String) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin || TextUtils.isEmpty(filePath)) return
        val file = File(filePath)
        videoUploadUseCase.execute(object : ErrorHandleDisposableObserver<FileUploadResult>() {
            override fun onNext(result: FileUploadResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    if (result.payload != null) statusCallback.invoke(result.payload.fileId)
                    return
                }
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, FileUploadUseCase.File.Params(userEvent.user, resumeNo, file.path, RequestBodyHelper.getProgressRequestBody(file) { }))
    }

    override fun updateVideoImage(
        resumeNo: String,
        fileId: String,
        fileUrl: String,
        statusCallback: (status: FileUploadStatus) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        // && binds tighter than ||, so the method returns when the user is logged out or when
        // fileId and fileUrl are both empty; either one alone is enough to proceed.
        if (!userEvent.isLogin || TextUtils.isEmpty(fileId) && TextUtils.isEmpty(fileUrl)) return
        // Unlike the other uploads, every outcome reports a status: a successful result gives
        // Success plus an upload-success popup, a failed result gives Failure, and a thrown error
        // gives Error.
        profileFileBackgroundUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    statusCallback.invoke(FileUploadStatus.Success())
                    view.renderPopupAction(Action.simpleAction(view.context().getString(R.string.cp_txt_upload_success)))
                    return
                }
                statusCallback.invoke(FileUploadStatus.Failure())
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                statusCallback.invoke(FileUploadStatus.Error())
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, FileUploadUseCase.ProfileFileBackground.Params(userEvent.user, resumeNo, fileUrl, fileId)
        )
    }


    /**
     * Deletes the background for a logged-in user. On success the callback receives the server's
     * message when present, otherwise the local delete-success text.
     */
    override fun deleteResumeImage(resumeNo: String, statusCallback: (msg: String) -> Unit) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) return
        deleteResumeProfileBackground.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    var msg = view.context().getString(R.string.cp_txt_delete_success)
                    if (result.payload != null && result.payload.message != null) msg = result.payload.message
                    statusCallback.invoke(msg)
                    return
                }
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, DeleteResumeProfileBackground.Params(userEvent.user, resumeNo))
    }

    /**
     * Opens the account center at its PROFILE tab; a null URL is passed on as "".
     */
    override fun redirectToMemberPage() {
        val userEvent = UserManager.getInstance().lastUserEvent
        getAccountCenterUseCase.get(userEvent.user, GetAccountCenterData.AcPageTab.PROFILE.javaName) { url, _ ->
            view.openWebViewPage(url ?: "", view.context().getString(R.string.cp_title_account_center)
            )
        }
    }

    /**
     * The activity is captured before the asynchronous demand load. The callback then checks that
     * same activity for null, finishing or destroyed before opening the browser with the URL built
     * from url and the loaded data.
     */
    override fun entryResumeSamplePage(resumeNo: String, url: String) {
        val activity = view.activity()

        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) return

        resumeSampleHelper.loadResumeDemand(userEvent.user, resumeNo) { data ->
            if (activity == null || activity.isFinishing || activity.isDestroyed) return@loadResumeDemand

            val openUrl = resumeSampleHelper.appendResumeSampleUrl(url, data)
            activity.openBrowser(openUrl)
        }
    }

    /**
     * Disposes every injected use case and cleans up resumeSampleHelper. tempConfigData and view
     * are left as they are.
     */
    override fun cleanup() {
        getProfile.dispose()
        updateProfile.dispose()
        layoutConfigUseCase.dispose()
        updateLayoutConfigUseCase.dispose()
        deleteResumeProfileBackground.dispose()
        getAccountCenterUseCase.dispose()
        profileBackgroundFileUploadUseCase.dispose()
        getResumePreviewDataUseCase.dispose()
        videoUploadUseCase.dispose()
        profileFileBackgroundUseCase.dispose()
        resumeSampleHelper.cleanup()
    }
}
