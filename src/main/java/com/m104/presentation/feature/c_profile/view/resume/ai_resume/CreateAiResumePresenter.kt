/*
 * Collects a resume file, name, translation type and existing resume count from the view, then
 * uploads the file through UploadAiResume and reports the outcome back to the view. setView must
 * come before setAiResumeData, because the file is resolved through the view's context.
 * createResume validates the file and name, disables the confirm button, shows loading and hands a
 * new observer to the use case. That observer's onComplete clears loading and re-enables the
 * button. A PROCESSING status saves the returned record id in shared preferences and logs a
 * first-resume event when the count was zero.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume

import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.getFileFromUri
import com.m104.presentation.feature.c_profile.domain.interactor.UploadAiResume
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeStatus
import com.m104.presentation.feature.c_profile.domain.model.ViewResumeType
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult
import com.m104.presentation.feature.c_profile.internal.di.PerActivity
import com.m104.presentation.feature.c_profile.view.utils.RequestBodyHelper
import com.m104.presentation.feature.c_profile.view.utils.UploadFileStatus
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.SharedPreferenceHelper

import java.io.File

import javax.inject.Inject

import timber.log.Timber

@PerActivity
class CreateAiResumePresenter @Inject constructor(
    private val uploadAiResume: UploadAiResume,
    private val firebaseAnalytics: FirebaseAnalytics
) : CreateAiResumeContract.Presenter {

    companion object {
        /**
         * A resume count equal to this marks the upload as the user's first resume, which gates
         * the first-add analytics events.
         */
        private const val FIRST_ADD_RESUME = 0
    }

    private var mView: CreateAiResumeContract.View? = null
    /**
     * Readable from outside but replaced only through setAiResumeData; null means no file has been
     * picked and blocks the upload.
     */
    var aiResumeFile: File? = null
        private set
    private var resumeCount: Int = 0
    private var resumeName: String = ""
    /**
     * Stays CHINESE until setTranslateType is called; it is sent with the upload and logged as a
     * click.
     */
    private var translateResumeType: TranslateResumeType = TranslateResumeType.CHINESE
    private val isFirstAddResume: Boolean
        get() = resumeCount == FIRST_ADD_RESUME

    /**
     * Read from UserManager on every access; when it is null, no upload starts.
     */
    private val user: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: CreateAiResumeContract.View) {
        mView = view
    }

    override fun setResumeCount(count: Int) {
        resumeCount = count
    }

    override fun createResume() {
        uploadAiResumeFile()
    }

    override fun setAiResumeData(uri: Uri?) {
        // With no view set, this call changes nothing; a null uri clears any file picked earlier.
        mView?.let { mView ->
            aiResumeFile = uri?.let { mView.context.getFileFromUri(it) }
        }
    }

    private fun uploadAiResumeFile() {

        // Disabled before validation so a second tap cannot start another upload; each early
        // return below enables it again.
        mView?.setConfirmCreateButtonEnable(false)

        if (aiResumeFile == null) {
            mView?.showSnackBar(mView?.context?.getString(R.string.upload_file_confirm) ?: "")
            mView?.setConfirmCreateButtonEnable(true)
            return
        }

        // Only an empty name gets its own message; a name that is too long just re-enables the
        // button.
        if (!isResumeNameValid) {
            if (resumeName.isEmpty()) {
                mView?.renderResumeNameCanNotEmpty()
            }
            mView?.setConfirmCreateButtonEnable(true)
            return
        }

        // The nested lets require a user, a view and the file; if any one is missing, the request
        // is skipped without notice.
        user?.let { user ->
            mView?.let { mView ->
                aiResumeFile?.let { aiResumeFile ->
                    mView.setIsLoadingView(true)
                    // The translation choice is logged before the request starts, so it is
                    // recorded even if the upload later fails.
                    logTranslateResumeType()

                    uploadAiResume.execute(
                        uploadObserver,
                        UploadAiResume.Param(
                            user = user,
                            resumeName = resumeName,
                            fileName = aiResumeFile.name,
                            translateResumeType = translateResumeType,
                            file = RequestBodyHelper.getProgressRequestBody(aiResumeFile) { status ->
                                when (status) {
                                    is UploadFileStatus.Uploading -> {
                                        // Upload progress is only written to the log; nothing here
                                        // updates the view.
                                        val uploadProgress = status.progress
                                        Timber.d("uploading progress $uploadProgress")
                                    }
                                    is UploadFileStatus.Success -> {
                                        Timber.d("upload Success")
                                    }
                                    is UploadFileStatus.Error -> {
                                        Timber.d("upload Error")
                                    }
                                    else -> {}
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    override fun setResumeName(name: String) {
        this.resumeName = name
    }

    override fun setTranslateType(type: TranslateResumeType) {
        translateResumeType = type
        mView?.renderTranslateType(translateResumeType)
    }

    /**
     * Because this is a getter, each access builds a new observer, so every upload gets its own
     * instance.
     */
    private val uploadObserver: ErrorHandleDisposableObserver<UploadAiResumeResult>
        get() = object : ErrorHandleDisposableObserver<UploadAiResumeResult>() {
            override fun onNext(result: UploadAiResumeResult) {
                super.onNext(result)

                mView?.let { mView ->
                    if (!result.isSuccessful) {
                        mView.showSnackBar(result.error.errMessage ?: "")
                        return
                    }

                    // COMPLETED does nothing here; only PROCESSING is treated as a successful
                    // creation.
                    when (result.payload.status) {
                        UploadAiResumeStatus.COMPLETED -> {
                        }
                        UploadAiResumeStatus.PROCESSING -> {
                            logFirstAddResume()
                            // The record id is stored under the view's context before the view is
                            // told that creation succeeded.
                            SharedPreferenceHelper.setAiResumeRecordId(
                                mView.context,
                                result.payload.recordId
                            )
                            mView.successCreateResume()
                        }
                        UploadAiResumeStatus.FAILED -> {
                            // Uses the presenter's current view rather than the captured one; the
                            // title and content come from the payload.
                            this@CreateAiResumePresenter.mView?.showErrorDialog(
                                title = result.payload.failedTitle,
                                content = result.payload.failedContent
                            )
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let { mView ->
                    val message: String = when (e) {
                        is MalformedJsonException, is JsonParseException -> {
                            mView.context.getString(R.string.error_server)
                        }
                        else -> {
                            mView.context.getString(R.string.error_connection)
                        }
                    }
                    mView.showSnackBar(message)
                    mView.setIsLoadingView(false)
                    mView.setConfirmCreateButtonEnable(true)
                }
            }

            override fun onComplete() {
                // Loading and the button are reset here once the stream completes, as onError does.
                mView?.setIsLoadingView(false)
                mView?.setConfirmCreateButtonEnable(true)
            }
        }

    private fun logFirstAddResume() {

        // Logged only when the count is 0, for example after setResumeCount(0), and only while a
        // view is attached; the event goes to both FAHelper and FBEventHelper.
        if (isFirstAddResume && mView != null) {
            val salary = ViewResumeType.AI
            FAHelper.logFirstAddResume(firebaseAnalytics, salary.logValue)
            FBEventHelper.logFirstAddResume(salary.logValue)
        }
    }

    /**
     * Because length < 20, a 19-character name passes and a 20-character name fails, so valid
     * names run from 1 to 19 characters.
     */
    private val isResumeNameValid: Boolean
        get() = resumeName.isNotEmpty() && resumeName.length < 20

    private fun logTranslateResumeType() {
        // The when covers every enum value, so adding a translation type needs a matching log
        // value here.
        logClick(when (translateResumeType) {
            TranslateResumeType.CHINESE -> FADef.Value.CreateAiResumeTranslationChinese
            TranslateResumeType.ENGLISH -> FADef.Value.CreateAiResumeTranslationEnglish
        })
    }

    private fun logClick(value: FADef.Value) {
        // Skipped while no view is attached; the click is logged with the M104 event, the V2
        // version and the AddResume prefix.
        if (mView != null) {
            FAHelper.addLogClick(
                firebaseAnalytics,
                FADef.Event.M104,
                value,
                FADef.Version.V2,
                FADef.Prefix.AddResume
            )
        }
    }
}
