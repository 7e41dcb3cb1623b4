/*
 * Holds the editable portfolio entry for one screen and connects view events to the add, get,
 * update, remove and upload use cases. loadEntry must run first: it stores the resume number and
 * sort id that save, delete and upload reuse, and it fills mData plus a cloned baseline in
 * mOriginalData. The view changes mData only through the callbacks built in updateEntry, and
 * UploadFileObserver writes upload ids into mData directly. Save, delete and upload all need a
 * logged-in user and finish in one of the observer classes.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import android.text.TextUtils
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.utils.RequestBodyHelper
import com.m104.presentation.feature.c_profile.view.utils.UploadFileStatus
import com.m104.presentation.manager.UserManager
import java.io.File
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class PortfolioEditPresenter @Inject constructor(
    private val mAddPortfolioEntryUseCase: Portfolio.Add,
    private val mGetPortfolioEntryUseCase: Portfolio.Get,
    private val mRemovePortfolioEntryUseCase:Portfolio.Remove,
    private val mUpdatePortfolioEntryUseCase: Portfolio.Update,
    private val mPortfolioFileUploadUseCase: FileUploadUseCase.Portfolio
) : PortfolioEditContract.Presenter {
    /**
     * Snapshot taken at load time; hasModified compares against it, so it must stay a separate
     * instance from mData.
     */
    private var mOriginalData: PortfolioEntry? = null
    /**
     * Working copy changed by the view callbacks and by UploadFileObserver, which is why it is
     * internal rather than private.
     */
    internal var mData: PortfolioEntry? = null
    internal var mView : PortfolioEditContract.View? = null
    private var mResumeNo = ""
    private var mSortId = ""

    override fun setView(view: PortfolioEditContract.View) {
        mView = view
    }

    /**
     * Renders mData only when both a view and an entry exist; otherwise it does nothing.
     */
    private fun updateEntry() {
        mView?.let { view ->
            mData?.let {
                view.renderEntry(it,
                    { newTitleName -> mData?.title = newTitleName },
                    { type, value, _ ->
                        //on item selected
                        mData?.type = type
                        // The file option stores the value as the file name and the link option
                        // stores it as the link; any other type key changes only the type.
                        if (type == PortfolioEditContract.KEY_FILE_OPTION) {
                            mData?.fileName = value
                        } else if (type == PortfolioEditContract.KEY_LINK_OPTION) {
                            mData?.link = value
                        }
                    },
                    {},
                    {},
                    {
                        //delete button
                        mData?.fileName = ""
                        // Together with the file name above, both upload ids are cleared, so a
                        // saved entry no longer points at the removed file.
                        mData?.fileId = ""
                        mData?.thumbnailId = ""
                        mView?.renderPortfolioAttachmentValue("")
                    }
                )
            }
        }
    }

    /**
     * The ids are stored even without a view, so later save, delete and upload calls still use
     * them.
     */
    override fun loadEntry(resumeNo: String, sortId: String) {
        mResumeNo = resumeNo
        mSortId = sortId

        mView?.let { view ->
            val userEvent = UserManager.getInstance().lastUserEvent
            view.renderLoading(true)

            // An empty sort id means a new entry: it is built locally with a preset link prefix,
            // and no request is made.
            if (TextUtils.isEmpty(sortId)) {
                mData = PortfolioEntry().apply { link = "https://" }
                try {
                    // Cloning gives hasModified a separate baseline; if cloning fails,
                    // mOriginalData is not updated.
                    mOriginalData = mData?.clone() as PortfolioEntry
                } catch (e: CloneNotSupportedException) {
                    Timber.w(e, "Cannot create clone of PortfolioEntry")
                }

                view.renderContent()
                updateEntry()
                return
            }

            mGetPortfolioEntryUseCase.execute(object : ErrorHandleDisposableObserver<GetPortfolioResult>() {
                override fun onNext(result: GetPortfolioResult) {
                    super.onNext(result)

                    if (result.isSuccessful) {
                        val entry = result.payload as PortfolioEntry

                        try {
                            // as? leaves mOriginalData null if the clone is not a PortfolioEntry,
                            // which makes hasModified return false.
                            mOriginalData = entry.clone() as? PortfolioEntry
                        } catch (e: CloneNotSupportedException) {
                            Timber.w(e, "Cannot create clone of SkillEntry")
                        }

                        mData = entry
                        view.renderContent()
                        updateEntry()
                    } else {
                        // Both failure paths offer a retry that calls loadEntry again with the
                        // same resume number and sort id.
                        ViewHelper.bindFailedView(result.error, view as BaseViewInterface) {
                            loadEntry(resumeNo, sortId)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ViewHelper.bindErrorView(e, view as BaseViewInterface, InvokeCallback1<Throwable> {
                        loadEntry(resumeNo, sortId)
                    }, { loadEntry(resumeNo, sortId) })
                }

                override fun onComplete() { }

            }, Portfolio.Params.get(userEvent.user, resumeNo, sortId))
        }
    }

    override fun onSave() {
        mView?.let { view ->
            val userEvent = UserManager.getInstance().lastUserEvent

            // A logged-out user gets no loading state and no request; the call simply returns.
            if (!userEvent.isLogin) {
                return
            }
            view.renderLoading(false)

            // An empty sort id selects add and any other value selects update; both send the
            // current mData, so the edits made through the renderEntry callbacks are what gets
            // saved.
            if (TextUtils.isEmpty(mSortId)) {
                //new
                mAddPortfolioEntryUseCase.execute(OnSaveAddObserver(view), Portfolio.Params.add(userEvent.user, mResumeNo, mData))
            } else {
                //update
                mUpdatePortfolioEntryUseCase.execute(OnSaveUpdateObserver(view), Portfolio.Params.update(userEvent.user, mResumeNo, mSortId, mData))
            }
        }
    }

    /**
     * Removes the entry identified by the stored resume number and sort id; the result goes to
     * OnDeleteObserver.
     */
    override fun onDelete() {
        mView?.let { view ->
            val userEvent = UserManager.getInstance().lastUserEvent

            if (!userEvent.isLogin) {
                return
            }

            view.renderLoading(false)
            mRemovePortfolioEntryUseCase.execute(OnDeleteObserver(view), Portfolio.Params.delete(userEvent.user, mResumeNo, mSortId))
        }
    }

    override fun hasModified(): Boolean {
        // Returns false whenever either snapshot is missing, for example before a load finishes;
        // otherwise the answer depends on PortfolioEntry equality.
        if (mOriginalData != null && mData != null) {
            return mOriginalData != mData
        }
        return false
    }

    override fun uploadFile(file: File) {
        mView?.let { view ->
            val userEvent = UserManager.getInstance().lastUserEvent

            if (!userEvent.isLogin) {
                return
            }
            view.renderLoading(false)

            // The request body reports progress while it sends the file, and only Uploading
            // reaches the view. UploadFileObserver handles the final outcome and receives this
            // presenter, so it can store the returned ids in mData.
            mPortfolioFileUploadUseCase
                .execute(
                    UploadFileObserver(view, this),
                    FileUploadUseCase.Portfolio.Params(
                        userEvent.user,
                        mResumeNo,
                        file.name,
                        RequestBodyHelper.getProgressRequestBody(file) { status ->
                            when (status) {
                                is UploadFileStatus.Uploading -> {
                                    val progress = status.progress
                                    Timber.d("uploading progress $progress")
                                    view.renderFileUploading(progress)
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

    override fun viewReady() {}

    override fun viewDestroy() {}

    /**
     * Releases each of the five use cases this presenter owns; call it when the screen is torn
     * down.
     */
    override fun cleanup() {
        mAddPortfolioEntryUseCase.dispose()
        mGetPortfolioEntryUseCase.dispose()
        mRemovePortfolioEntryUseCase.dispose()
        mUpdatePortfolioEntryUseCase.dispose()
        mPortfolioFileUploadUseCase.dispose()
    }
}
