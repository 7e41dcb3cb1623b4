/*
 * Runs the edit screen for one custom resume entry: it keeps a working entry and a cloned
 * snapshot, lets the view edit fields, and uploads pictures or videos for the entry. loadEntry
 * must run before anything else, because it stores the resume number and type and creates the
 * working entry. Through updateEntry it hands the view callbacks that write straight into that
 * working entry. hasModified compares the working entry with the snapshot. Uploads pass the resume
 * number to FileUploadUseCase and report the new file id through a callback, while progress
 * callbacks switch the view between loading and content.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.config.html.InputField
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.feature.c_profile.view.utils.ProgressRequestBody
import com.m104.presentation.manager.UserManager
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.io.File
import java.net.URLConnection
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import timber.log.Timber

class CustomPresenter @Inject constructor(
    private val mCustomFileFileUploadUseCase: FileUploadUseCase.File,
    private val mCustomImageFileUploadUseCase: FileUploadUseCase.CustomImage
) : CustomContract.Presenter {

    /**
     * Raw type string from loadEntry; uploadPicture parses it as an Int, and a null or non-numeric
     * value becomes 0.
     */
    private var mType: String? = null
    private var mResumeNo: String? = null

    /**
     * Working copy that the view callbacks change in place; getData returns this same object.
     */
    private var mData: CustomV2BaseEntry? = null
    /**
     * Snapshot cloned from mData in loadEntry; it stays null if no view was attached at load time
     * or if cloning failed.
     */
    private var mOriginalData: CustomV2BaseEntry? = null

    var mView: CustomContract.View? = null

    override fun setView(view: CustomContract.View?) {
        mView = view
    }

    /**
     * Passes the view the current entry plus callbacks, each of which writes one field back into
     * mData. Does nothing while no view is attached.
     */
    private fun updateEntry() {
        if (mView == null) {
            return
        }

        mView?.renderEntry(
            data = mData ?: CustomV2BaseEntry(),
            onTitleChanged = { key: String? ->
                mData?.let {
                    // A null title from the view is stored as an empty string, so the field never
                    // becomes null.
                    it.title = key ?: ""
                }
            },
            onDescClicked = {
                openTextBlockInput()
            },
            onUrlChanged = { key: String? ->
                mData?.let {
                    it.url = key ?: ""
                }
            },
            onStartDateClicked = {
                mView?.let {
                    it.renderDatePicker(input = mData?.startDate) { year, monthDay, day ->
                        if (mView == null) {
                            return@renderDatePicker
                        }

                        var dateText = ""
                        // A -1 in any part means the picker was cleared, and dateText then stays
                        // empty, which clears the stored date. Otherwise the month is treated as
                        // 0-based: year 2020 with monthDay 4 gives "2020-05", and the day is not
                        // used.
                        if ((year == null || year != -1) &&
                            (monthDay == null || monthDay != -1) &&
                            (day == null || day != -1)
                        ) {
                            dateText = String.format(Locale.TAIWAN, "%d-%02d", year, monthDay?.plus(1))
                        }

                        mView?.renderStartDateValue(dateText)
                        mData?.let {
                            it.startDate = dateText
                        }
                    }
                }
            },
            onEndDateClicked = {
                mView?.let {
                    it.renderDatePicker(input = mData?.endDate) { year, monthDay, day ->
                        if (mView == null) {
                            return@renderDatePicker
                        }

                        var dateText = ""
                        if ((year == null || year != -1) &&
                            (monthDay == null || monthDay != -1) &&
                            (day == null || day != -1)
                        ) {
                            dateText = String.format(Locale.TAIWAN, "%d-%02d", year, monthDay?.plus(1))
                        }

                        mView?.renderEndDateValue(dateText)
                        mData?.let {
                            it.endDate = dateText
                        }
                    }
                }
            },
            onOngoingChanged = { toNow: Boolean? ->
                mData?.let {
                    // A null flag from the view counts as ongoing.
                    it.isOngoing = toNow ?: true
                }
            }
        )
    }

    override fun getData(): CustomV2BaseEntry? {
        return mData
    }

    override fun getOriginalData(): CustomV2BaseEntry? {
        return mOriginalData
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {
    }

    /**
     * Does nothing unless the user is logged in. A null path becomes an empty path. Picture and
     * Video go to their own upload; any other type is ignored, and the view only switches back to
     * content.
     */
    override fun uploadFile(type: FileEntity.Type, filePath: String?, fileIdCallback: InvokeCallback1<String>?) {
        if (!UserManager.getInstance().lastUserEvent.isLogin) {
            return
        }

        val filepath = filePath ?: ""
        mView?.renderLoading(false)
        // Observable.just emits a single File and then completes, so onComplete returns the view
        // to content once the upload call has been dispatched, not when the upload finishes.
        Observable.just(filepath)
            .map { path: String -> File(path) }
            .subscribeWith(object : DisposableObserver<File>() {
                override fun onNext(file: File) {
                    when (type) {
                        FileEntity.Type.Picture -> {
                            uploadPicture(file, fileIdCallback)
                        }

                        FileEntity.Type.Video -> {
                            uploadVideo(file, fileIdCallback)
                        }

                        else -> {}
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d(e)
                    mView?.renderContent()
                }

                override fun onComplete() {
                    mView?.renderContent()
                }
            })
    }

    /**
     * Sends the full file path with the resume number (empty if loadEntry never ran) through the
     * file use case. Results come back through the observer.
     */
    fun uploadVideo(file: File, fileIdCallback: InvokeCallback1<String>?) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }

        mCustomFileFileUploadUseCase.execute(
            object : ErrorHandleDisposableObserver<FileUploadResult>() {
                override fun onNext(fileUploadResult: FileUploadResult) {
                    super.onNext(fileUploadResult)

                    mView?.let { view ->
                        if (fileUploadResult.isSuccessful()) {
                            // The callback receives the server's file id only on success; a failed
                            // result shows the failure popup instead, and the callback is not
                            // called.
                            fileIdCallback?.invoke(fileUploadResult.payload.fileId)
                            view.renderPopupAction(
                                Action.simpleAction(
                                    view.context().getString(R.string.cp_txt_upload_success)
                                )
                            )
                        } else {
                            ViewHelper.bindFailedPopupView(fileUploadResult.error, mView, null)
                        }
                    }
                }

                override fun onComplete() {
                    // do nothing
                }

                override fun onError(e: Throwable) {
                    // Errors that arrive after the view is detached are dropped silently.
                    if (mView == null) {
                        return
                    }

                    ViewHelper.bindErrorPopupView(e, mView, null, null)
                }
            },
            FileUploadUseCase.File.Params(
                userEvent.user,
                mResumeNo ?: "",
                file.path,
                getProgressRequestBody(file)
            )
        )
    }

    /**
     * Unlike uploadVideo, this sends only the file name and adds the parsed entry type.
     */
    fun uploadPicture(file: File, fileIdCallback: InvokeCallback1<String>?) {
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }

        mCustomImageFileUploadUseCase.execute(
            object : ErrorHandleDisposableObserver<FileUploadResult>() {
                override fun onNext(fileUploadResult: FileUploadResult) {
                    super.onNext(fileUploadResult)

                    mView?.let { view ->
                        if (fileUploadResult.isSuccessful()) {
                            fileIdCallback?.invoke(fileUploadResult.payload.fileId)
                            view.renderPopupAction(
                                Action.simpleAction(
                                    view.context().getString(R.string.cp_txt_upload_success)
                                )
                            )
                        } else {
                            ViewHelper.bindFailedPopupView(fileUploadResult.error, mView, null)
                        }
                    }
                }

                override fun onComplete() {
                    // do nothing
                }

                override fun onError(e: Throwable) {
                    if (mView == null) {
                        return
                    }

                    ViewHelper.bindErrorPopupView(e, mView, null, null)
                }
            },
            FileUploadUseCase.CustomImage.Params(
                userEvent.user,
                mResumeNo ?: "",
                mType?.toIntOrNull() ?: 0,
                file.name,
                getProgressRequestBody(file)
            )
        )
    }

    /**
     * Builds the upload body with a content type. With an extension, the type comes from Android's
     * MimeTypeMap, and an unknown extension yields an empty string. Without one, it opens a URL
     * connection to the local file, instrumented for Firebase Performance, and uses the guessed
     * type.
     */
    private fun getProgressRequestBody(file: File): RequestBody {
        val fileExtension: String = file.extension
        val contentType: String = if (fileExtension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
        } else {
            (FirebasePerfUrlConnection.instrument(file.toURI().toURL().openConnection()) as URLConnection).contentType
        }

        return ProgressRequestBody(
            file,
            contentType.toMediaType(),
            object : ProgressRequestBody.UploadCallbacks {
                // Called for every progress update. The percentage is ignored and the view simply
                // stays in its loading state.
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
            }
        )
    }

    /**
     * Prefers the edited data and falls back to the original. If both are null, nothing is loaded
     * and the earlier state is kept.
     */
    override fun loadEntry(resumeNo: String, type: String, data: CustomV2BaseEntry?, originalData: CustomV2BaseEntry?) {
        if (data != null) {
            loadEntry(resumeNo, type, data)
        } else if (originalData != null) {
            loadEntry(resumeNo, type, originalData)
        }
    }

    override fun loadEntry(resumeNo: String, type: String, data: CustomV2BaseEntry?) {
        mResumeNo = resumeNo
        mType = type
        // mData is never null after this line, so the clone below can cast without a null check.
        mData = data ?: CustomV2BaseEntry()

        // The snapshot and the first render both happen only when a view is attached. Loading with
        // no view leaves mOriginalData from any earlier load.
        mView?.let { view ->
            view.renderLoading(true)
            try {
                // The snapshot must be a separate object, because the view callbacks mutate mData;
                // sharing it would make hasModified always false.
                mOriginalData = mData?.clone() as CustomV2BaseEntry
            } catch (e: CloneNotSupportedException) {
                Timber.w(e, "Cannot create clone of CustomV2BaseEntry")
            }
            view.renderContent()
            updateEntry()
        }
    }

    /**
     * Disposes both upload use cases, which ends any observers still waiting on them.
     */
    override fun cleanup() {
        mCustomImageFileUploadUseCase.dispose()
        mCustomFileFileUploadUseCase.dispose()
    }

    /**
     * Uses data-class style equality through !=, so it is false whenever either entry is missing.
     */
    override fun hasModified(): Boolean {
        return mOriginalData != null && mData != null && mOriginalData != mData
    }

    /**
     * Opens the rich-text editor for the description. It needs a resume number and an attached
     * view whose activity is an AppCompatActivity; otherwise it returns without doing anything.
     */
    private fun openTextBlockInput() {
        var cancelEditing: () -> Unit
        if (mResumeNo == null || mView == null) {
            return
        }

        val activity = mView?.activity()
        if (activity !is AppCompatActivity) {
            return
        }

        val textHelper = TextEditorHelper(activity)
        val plainTextMaxLength = InputField.CustomContent.plainTextMaxLength()
        val htmlTextMaxLength = InputField.CustomContent.htmlTextMaxLength()
        // The title is the label followed by the plain-text limit in parentheses, for example
        // "label(500)" when the limit is 500.
        val fragment: TextEditorFragment = TextEditorFragment.newInstance(
            mResumeNo ?: "",
            String.format(
                "%s(%d)",
                activity.getString(R.string.cp_txt_custom_content_label),
                plainTextMaxLength
            ),
            mData?.desc ?: "",
            plainTextMaxLength,
            htmlTextMaxLength
        )

        fragment.withExtraArgs(ScenesArgs.CustomDescriptionArgs())

        // The handler returns true for every menu item, so each click counts as handled even when
        // it is not the done action.
        fragment.menuItem(R.menu.cp_text_editor_done_menu) { editorFragment, item ->
            if (item.itemId == R.id.action_complete) {
                // A true result means the length is within the limits, which leaves the error text
                // empty. checkContentValid then gets either an empty string or the error message
                // to show.
                editorFragment.checkContentLengthExceedsLimit { result, errorMessage ->
                    val tooLongError = if (result) {
                        ""
                    } else {
                        errorMessage
                    }

                    editorFragment.getContent { html, text ->
                        textHelper.checkContentValid(html, tooLongError) {
                            // Stores the HTML in the entry but shows the plain text, then pops the
                            // editor only once the content has passed validation.
                            mData?.let {
                                it.desc = html
                            }

                            mView?.renderDescValue(text)
                            mView?.renderDescValue(text)
                            FragmentUtil.popFragment(activity.supportFragmentManager)
                        }
                    }
                }
            }

            return@menuItem true
        }

        // When leaving the editor, the current HTML is compared with the stored description. The
        // editor is popped through cancelEditing, as checkContentEqual decides, so unsaved edits
        // are never written to the entry.
        fragment.setOnExit { editorFragment ->
            editorFragment.getContent { html, _ ->
                cancelEditing = {
                    FragmentUtil.popFragment(activity.supportFragmentManager)
                }

                val originText = mData?.desc ?: ""
                textHelper.checkContentEqual(html, originText, cancelEditing)
            }

            return@setOnExit true
        }

        // Adds the editor to the back stack inside R.id.fragment_container, or shows the one
        // already there, using TextEditorFragment.TAG as the key.
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TextEditorFragment.TAG,
            R.id.fragment_container,
            fragment,
            null
        )
    }

    companion object {
        val TAG_LOG: String? = CustomPresenter::class.simpleName
    }
}
