/*
 * Runs the short-resume background section: it keeps the user and layout data from load, turns a
 * background URL into a user-specific one before showing it, and uploads or deletes the resume's
 * background image. Each request goes to a use case with an observer. Results reach the view and
 * the status callbacks only while a view is attached, so setView has to come first and viewDestroy
 * makes later results do nothing. Login is read from UserManager's last user event at call time,
 * and cleanup disposes all three use cases.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.background

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.DeleteResumeProfileBackground
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase
import com.m104.presentation.feature.c_profile.domain.interactor.GetUrlWithUserData
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeLayoutEntity
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionContract.View
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.c_profile.view.utils.ProgressRequestBody
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import timber.log.Timber

class BackgroundSectionPresenter @Inject constructor(
    imageUpdate: FileUploadUseCase.ProfileBackground,
    imageDelete: DeleteResumeProfileBackground,
    urlWithUserData: GetUrlWithUserData
) : BackgroundSectionContract.Presenter {
    /**
     * Null before setView and after viewDestroy. Every observer checks it first, so with no view
     * the upload and delete status callbacks are skipped too.
     */
    private var mView: View? = null
    private var mData: ShortResumeLayoutEntity = ShortResumeLayoutEntity()
    private var mOriginalData: ShortResumeLayoutEntity = ShortResumeLayoutEntity() // save the clone of mData, which will not be changed.

    /**
     * Set only by load. processBackgroundImage stops while it is null, while upload and delete
     * take their user from UserManager's last event.
     */
    private var mUser: User? = null
    private val mProfileBackgroundFileUploadUseCase: FileUploadUseCase.ProfileBackground = imageUpdate
    private val mDeleteResumeImageUseCase: DeleteResumeProfileBackground = imageDelete
    private val mGetUrlWithUserDataUseCase: GetUrlWithUserData = urlWithUserData

    override fun cleanup() {
        mProfileBackgroundFileUploadUseCase.dispose()
        mDeleteResumeImageUseCase.dispose()
        mGetUrlWithUserDataUseCase.dispose()
    }

    override fun setView(view: View) {
        mView = view
    }

    override fun viewReady() {

    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Keeps the given entity itself as mData. If cloning throws, only a warning is logged,
     * mOriginalData keeps its earlier value (an empty entity at first), and the view is still
     * rendered.
     */
    override fun load(user: User?, data: ShortResumeLayoutEntity) {
        this.mUser = user
        mData = data

        try {
            mOriginalData = data.clone() as ShortResumeLayoutEntity
        } catch (e: CloneNotSupportedException) {
            Timber.w(e, "Cannot create clone of ShortResumeLayoutEntity")
        }

        mView?.renderBackgroundView()
    }

    /**
     * Stops without touching the view when the URL is null or empty, when load gave no user, or
     * when the last user event is logged out. Otherwise the use case's resulting string goes to
     * renderBackgroundImage, and an error shows a popup.
     */
    override fun processBackgroundImage(url: String?) {
        if (url.isNullOrEmpty()) return

        if (mUser == null) return

        val userEvent = UserManager.getInstance().lastUserEvent

        if (userEvent.isLogin.not()) return

        val user: User = mUser!!

        mGetUrlWithUserDataUseCase.execute(object : ErrorHandleDisposableObserver<String>() {
            override fun onNext(result: String) {
                super.onNext(result)
                mView?.renderBackgroundImage(result)
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, GetUrlWithUserData.Params(user).forUrl(url))
    }

    /**
     * Returns without calling the callback when logged out or when filePath is null or empty.
     * Success gives Success plus a success popup, an unsuccessful result gives Failure plus a
     * popup built from result.error, and a throwable gives Error plus an error popup.
     */
    override fun updateResumeImage(
        resumeNo: String,
        filePath: String?,
        fileIdCallback: InvokeCallback1<FileUploadStatus>
    ) {
        val userEvent = UserManager.getInstance().lastUserEvent

        if (userEvent.isLogin.not() || TextUtils.isEmpty(filePath)) return

        val file = File(filePath!!)

        mProfileBackgroundFileUploadUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val view = mView ?: return

                    if (result.isSuccessful) {
                        fileIdCallback?.invoke(FileUploadStatus.Success())
                        view.renderPopupAction(Action.simpleAction(view.context().getString(R.string.cp_txt_upload_success)))
                    } else {
                        fileIdCallback.invoke((FileUploadStatus.Failure()))
                        ViewHelper.bindFailedPopupView(result.error, view, null)
                    }
                }

                override fun onError(e: Throwable) {
                    val view = mView ?: return
                    fileIdCallback.invoke(FileUploadStatus.Error())
                    ViewHelper.bindErrorPopupView(e, view, null, null)
                }

                override fun onComplete() {}
            },
            FileUploadUseCase.ProfileBackground.Params(
                userEvent.user,
                resumeNo,
                file.name,
                getProgressRequestBody(file)
            )
        )
    }

    /**
     * Success carries the delete-success message id. Failure carries the upload-fail id and shows
     * result.error. Error carries the try-again-later id and the throwable, so the caller can pick
     * its own text.
     */
    override fun deleteResumeImage(resumeNo: String, statusCallback: InvokeCallback1<FileUploadStatus>) {
        val userEvent = UserManager.getInstance().lastUserEvent

        if (userEvent.isLogin.not()) return

        mDeleteResumeImageUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                val view = mView ?: return

                if (result.isSuccessful) {
                    statusCallback.invoke(FileUploadStatus.Success(R.string.cp_txt_delete_success))
                } else {
                    statusCallback.invoke(FileUploadStatus.Failure(R.string.cp_txt_upload_fail))
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return

                statusCallback.invoke(FileUploadStatus.Error(R.string.cp_txt_try_again_later, e))
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {

            }
        }, DeleteResumeProfileBackground.Params(userEvent.user, resumeNo))
    }

    /**
     * Builds the upload body from the file and a MIME type. For example, "photo.png" has the
     * extension "png", which MimeTypeMap maps to "image/png".
     */
    private fun getProgressRequestBody(file: File): RequestBody {
        // Without an extension, fall back to the content type guessed by the URL connection
        val mimeType: String? =
            if (file.extension.isNullOrEmpty()) {
                (FirebasePerfUrlConnection.instrument(file.toURI().toURL().openConnection()) as URLConnection).contentType
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: ""
            }

        val mediaType = mimeType!!.toMediaType()

        // Any progress report switches the view to loading. Success, error and finish all switch
        // it back to content, so the loading state ends however the upload ends.
        return ProgressRequestBody(file, mediaType, object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {
                mView?.renderLoading(true)
            }

            override fun onSuccess() {
                mView?.renderContent()
            }

            override fun onError() {
                mView?.renderContent()
            }

            override fun onFinish() {
                mView?.renderContent()
            }
        })
    }

}
