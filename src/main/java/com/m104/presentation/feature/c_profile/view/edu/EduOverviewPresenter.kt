/*
 * Presenter for a resume's education overview screen. It loads education entries through a use
 * case, wraps them as overview items with the first entry flagged, and renders them; tapping an
 * item or adding one opens the entry editor, and a RESULT_OK return reloads the list. It also
 * reads and writes an education layout setting and saves a new entry order. setView must be called
 * before anything else. mData keeps the last rendered list so the editor can be given a
 * neighbouring entry, and eduOverViewResultData keeps the flags from the last successful load.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.app.Activity
import android.text.TextUtils
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeEduOrder
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduOverview
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class EduOverviewPresenter @Inject constructor(
    private val mGetEduOverviewUseCase: GetEduOverview,
    private val mLayoutConfigUseCase: LayoutConfig.Get,
    private val mUpdateEducationLayoutUseCase: LayoutConfig.UpdateEducation,
    private val mGetResumePreviewDataUseCase: GetResumePreviewData,
    private val changeEduOrder: ChangeEduOrder
) : EduOverviewContract.Presenter {
    /**
     * lateinit, so calling any method that touches the view before setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: EduOverviewContract.View

    /**
     * Last list handed to renderEduOverview. getPreItem and getLastItem read it, so before the
     * first render the editor is given a default EduEntry.
     */
    private var mData: List<EduOverviewItem> = listOf()
    private var isSorting: Boolean = false
    /**
     * Set only on a successful overview load. While it is null, the is*Disable getters all report
     * false.
     */
    private var eduOverViewResultData: GetEduOverviewResult.Data? = null

    /**
     * Read again from UserManager on every access, so a logout or login between calls is picked
     * up.
     */
    private val user: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: EduOverviewContract.View) {
        mView = view
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {

    }

    /**
     * Disposes all five use cases so that no pending callback reaches the view after teardown.
     */
    override fun cleanup() {
        mGetEduOverviewUseCase.dispose()
        mLayoutConfigUseCase.dispose()
        mUpdateEducationLayoutUseCase.dispose()
        mGetResumePreviewDataUseCase.dispose()
        changeEduOrder.dispose()
    }

    override fun loadOverview(resumeNo: String, data: List<EduEntry>) {
        // An empty list is not rendered as-is; it falls back to a network load, which may open the
        // editor straight away.
        if (data.isEmpty()) { loadOverview(resumeNo) }
        else {
            val lists = data.map {
                // Uses equality (==) against the first element, so any entry equal to the first is
                // also flagged.
                EduOverviewItem(it, it == data.first())
            }
            mData = lists
            mView.renderContent()
            // Tapping an item opens the editor with request code 1000. The delete flag comes from
            // isDeleteDisable, which is false when no overview has loaded yet.
            mView.renderEduOverview(lists) { item ->
                ResumeActivity.launchEduEntryView(
                    mView as AndroidViewInterface,
                    resumeNo,
                    item.model.sortId.toString(),
                    isDeleteDisable(),
                    getPreItem(mData, item),
                    1000
                ) { _, resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        // Marks the screen's result OK before reloading, so the caller knows
                        // entries changed even if the reload fails.
                        mView.setReturnResult(Activity.RESULT_OK, null)
                        loadOverview(resumeNo)
                    }
                }
            }
        }
    }

    override fun getData(): List<EduOverviewItem> {
        return mData
    }

    override fun loadOverview(resumeNo: String) {
        // Without a user the method returns quietly, without showing a loading state.
        val user = this.user ?: return

        mView.renderLoading(true)
        mGetEduOverviewUseCase.execute(object : ErrorHandleDisposableObserver<GetEduOverviewResult>() {
            override fun onNext(result: GetEduOverviewResult) {
                super.onNext(result)
                Timber.d("%s > GetEduOverview - status: %s", TAG_LOG, result.status)

                if (result.isSuccessful) {
                    // Only a successful result updates the stored flags; a failure keeps the
                    // previous ones.
                    eduOverViewResultData = result.payload
                    mView.renderEduCreateView(result.payload.isCreateDisable)

                } else {
                    val error = result.error
                    ViewHelper.bindFailedView(
                        error, mView as BaseViewInterface
                    ) { loadOverview(resumeNo) }
                    // On failure the failed view offers a retry that reloads, and rendering stops
                    // here.
                    return
                }

                // A null or empty list opens the editor for a new entry, with delete disabled and
                // request code 1001. If that editor is cancelled, this screen closes with the same
                // result code, because there is nothing to show.
                if (result.payload.eduList.isNullOrEmpty()) {
                    // No entries yet: open the entry editor directly
                    ResumeActivity.launchEduEntryView(
                        mView as AndroidViewInterface,
                        resumeNo,
                        null,
                        true,
                        getLastItem(mData),
                        1001
                    ) { _, resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            mView.setReturnResult(Activity.RESULT_OK, null)
                            loadOverview(resumeNo)
                        } else {
                            mView.closeView(resultCode)
                        }
                    }
                } else {
                    mView.renderContent()
                    val lists = result.payload.eduList?.map {
                        // The null check is repeated because eduList is nullable; a null list
                        // gives an empty item list.
                        EduOverviewItem(it, result.payload.eduList.first() == it) } ?: listOf()
                    mData = lists
                    // Unlike the overload that takes a list, the delete flag here comes straight
                    // from this payload.
                    mView.renderEduOverview(lists) { item ->
                        ResumeActivity.launchEduEntryView(
                            mView as AndroidViewInterface,
                            resumeNo,
                            item.model.sortId.toString(),
                            result.payload.isDeleteDisable,
                            getPreItem(mData, item),
                            1000
                        ) { _, resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                mView.setReturnResult(Activity.RESULT_OK, null)
                                loadOverview(resumeNo)
                            }
                        }
                    }
                }
            }

            // Both callbacks of the error view retry the same load.
            override fun onError(e: Throwable) {
                ViewHelper.bindErrorView(e, mView as BaseViewInterface, {
                    loadOverview(resumeNo)
                }, {
                    loadOverview(resumeNo)
                })
            }

            override fun onComplete() {}
        }, GetEduOverview.Param(user, resumeNo))
    }

    /**
     * Returns the entry before item, or a default entry. For [A, B, C], C (index 2) gives B. A
     * (index 0), or an item not in the list (indexOf -1), gives the default.
     */
    private fun getPreItem(itemList: List<EduOverviewItem>, item: EduOverviewItem): EduEntry {
        val defEdu = EduEntry()
        return if ((itemList.indexOf(item)) > 0)
            itemList.getOrNull(itemList.indexOf(item) - 1)?.model ?: defEdu
        else
            defEdu
    }

    /**
     * Returns the last entry, or a default EduEntry when the list is empty, so callers never get
     * null.
     */
    private fun getLastItem(itemList: List<EduOverviewItem>): EduEntry {
        val defEdu = EduEntry()
        return itemList.lastOrNull()?.model ?: defEdu
    }


    override fun addEdu(resumeNo: String) {
        // A blank resume number does nothing, so the editor is never opened without a resume.
        if (TextUtils.isEmpty(resumeNo)) {
            return
        }
        // Opens the editor for a new entry, with delete disabled, the current last entry, and
        // request code 1002.
        ResumeActivity.launchEduEntryView(
            mView as AndroidViewInterface,
            resumeNo,
            null,
            true,
            getLastItem(mData),
            1002
        ) { _, resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // Starts the reload first and then sets the OK result. Both run only when the
                // editor returns RESULT_OK.
                loadOverview(resumeNo)
                mView.setReturnResult(Activity.RESULT_OK, null)
            }
        }
    }

    override fun loadLayoutConfig(resumeNo: String) {
        val event = UserManager.getInstance().lastUserEvent
        mLayoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            override fun onNext(result: GetLayoutConfigResult) {
                super.onNext(result)
                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, result.status)

                if (result.isSuccessful) {
                    val data = result.payload
                    // If the payload is null, layoutConfigSetting keeps its default; otherwise it
                    // holds the education setting as a string.
                    val layoutData = RemoteLayoutConfigData().apply {
                        data?.let {
                            layoutConfigSetting = data.education.toString()
                        }
                    }
                    mView.renderLayoutConfigData(layoutData)
                } else {
                    val error = result.error
                    // Layout failures are shown as a popup with no retry action.
                    ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(event.user, resumeNo))
    }

    override fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview: Boolean) {
        val event: UserEvent = UserManager.getInstance().lastUserEvent
        // A logged-out user returns before the spinner is shown, so there is nothing to hide.
        if (!event.isLogin) {
            return
        }
        // The spinner is hidden in both onNext and onError.
        mView.renderLayoutConfigViewLoading(true)

        mUpdateEducationLayoutUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView.renderLayoutConfigViewLoading(false)

                if (result.isSuccessful) {
                    // The generic success text is used unless the payload has a non-empty message,
                    // which then replaces it.
                    var message: String = mView.context().getString(R.string.cp_txt_update_success)
                    if (result.payload != null && !TextUtils.isEmpty(result.payload.message)) {
                        message = result.payload.message
                    }

                    var action: Action<Any, Any>? = null
                    // The preview action exists only when isShowPreview is set. Its handler
                    // fetches the preview id and opens the web page only if the activity is still
                    // alive and the id is non-null. It returns true whether or not anything
                    // opened.
                    if (isShowPreview) {
                        action = Action.simpleAction(message).positiveAction(mView.getStringDefault(R.string.cp_layout_config_action_preview, ""), null) {
                            if (event.isLogin) {
                                mGetResumePreviewDataUseCase.get(event.user, resumeNo) { resumeId, error ->
                                    if (mView.activity() != null && !mView.activity().isFinishing
                                        && resumeId != null
                                    ) {
                                        mView.openWebViewPage(
                                            resumeId,
                                            mView.context().getString(R.string.cp_txt_resume_preview)
                                        )
                                    }
                                }
                            }
                            true
                        }
                    }

                    // Closes the layout config view, with action null when no preview was
                    // requested, then sets an OK result for the caller.
                    mView.closeLayoutConfigView(action)
                    mView.setViewResult(Activity.RESULT_OK)

                } else {
                    val error = result.error
                    ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                }
            }

            override fun onError(e: Throwable) {
                mView.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(event.user, resumeNo, configValue))
    }

    companion object {
        private val TAG_LOG = "EduOverviewPresenter"
    }

    /**
     * Each flag getter reads the last successful overview payload and defaults to false.
     */
    fun isLayoutDisable(): Boolean {
        return eduOverViewResultData?.let { it.isLayoutDisable } ?: false
    }

    fun isCreateDisable(): Boolean {
        return eduOverViewResultData?.let { it.isCreateDisable } ?: false
    }

    fun isDeleteDisable(): Boolean {
        return eduOverViewResultData?.let { it.isDeleteDisable } ?: false
    }

    fun isSorting(): Boolean {
        return isSorting
    }

    /**
     * Keeps the stored flag and the view's sorting UI in step.
     */
    override fun setIsSorting(isSorting: Boolean) {
        this.isSorting = isSorting
        mView.renderIsSortingView(isSorting)
    }

    override fun changeOrders(resumeNo: String, sortedList: List<String>) {
        // Hides the loading indicator before the reorder request is sent.
        mView.renderLoading(false)
        changeEduOrder.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // On success the list is reloaded so the screen shows the order the server
                    // saved.
                    loadOverview(resumeNo)
                    mView.showSnackBar(mView.context().getString(R.string.save_success))
                } else {
                    val error = result.error
                    ViewHelper.bindFailedPopupView(error, mView as BaseViewInterface, null)
                }
            }

            override fun onError(e: Throwable) {
                mView.renderContent()
                setIsSorting(false)
                ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
            }

            // Without an error, sorting mode is left here, after the result has been handled, rather than in onNext.
            override fun onComplete() {
                setIsSorting(false)
            }
        }, ChangeEduOrder.Param(user, resumeNo, sortedList))

    }
}
