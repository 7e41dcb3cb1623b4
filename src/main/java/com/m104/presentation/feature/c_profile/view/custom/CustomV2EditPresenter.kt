/*
 * Runs the edit screen for one custom resume section. An entry is loaded as blank, as a foreigner
 * template or from the server by sort id, and edits go to the working copy mData. A cloned
 * snapshot in mOriginalData is what hasModified compares against. Saving sends add or update
 * (delete is separate) through the CustomV2 use cases, and every result comes back in an observer
 * that re-checks the view, renders content, sets the activity's return intent and offers a
 * preview. setView must come first, since almost every method does nothing without a view, and
 * cleanup disposes every use case.
 */
package com.m104.presentation.feature.c_profile.view.custom

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.CustomV2
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.feature.c_profile.domain.model.ExpatCustomContent
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCustomV2Result
import com.m104.presentation.feature.c_profile.domain.model.alias.SimpleIdResult
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.custom.CustomLayoutConfig
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import javax.inject.Inject
import timber.log.Timber

class CustomV2EditPresenter @Inject constructor(
    private val mAddUseCase: CustomV2.Add,
    private val mGetUseCase: CustomV2.Get,
    private val mRemoveUseCase: CustomV2.Remove,
    private val mUpdateUseCase: CustomV2.Update,
    private val mGetResumePreviewDataUseCase: GetResumePreviewData,
    private val trackForeignersEligibilityWorkSurvey: TrackForeignersEligibilityWorkSurvey,
) : CustomV2EditContract.Presenter {

    companion object {
        val TAG_LOG: String = CustomV2EditPresenter::class.java.simpleName
    }

    /**
     * Nullable because responses can arrive after the view is gone, so each callback checks it
     * again before touching the screen.
     */
    private var mView: CustomV2EditContract.View? = null
    /**
     * Working copy that the view edits, since getData hands out this same object rather than a
     * copy.
     */
    private var mData: CustomV2Entry? = null
    /**
     * Snapshot cloned after each load or successful save, and compared with mData to detect
     * unsaved edits.
     */
    private var mOriginalData: CustomV2Entry? = null
    private var mResumeNo: String? = null
    /**
     * Null or empty means the entry has not been saved yet, so onSave adds instead of updating; a
     * successful add fills it with the server's sort id.
     */
    private var mSortId: String? = null

    // 國際生介紹內容
    private var mForeignerContent: CustomV2Entry? = null

    /**
     * Renders a blank CustomV2Entry when there is no data, so the view always gets an entry.
     */
    private fun updateEntry() {
        mView?.renderEntry(mData ?: CustomV2Entry())
    }

    /**
     * Called after a successful save, so hasModified reports false until the next edit; if cloning
     * fails the old snapshot is kept.
     */
    private fun syncData() {
        try {
            mOriginalData = mData?.clone() as CustomV2Entry
        } catch (e: CloneNotSupportedException) {
            Timber.w(e, "Cannot create clone of CustomV2Entry")
        }
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {
    }

    override fun setView(view: CustomV2EditContract.View) {
        mView = view
    }

    override fun getData(): CustomV2Entry? = mData

    override fun getOriginalData(): CustomV2Entry? = mOriginalData

    /**
     * resumeNo is not used; only the snapshot's layoutType is passed on, e.g. layoutType 2 becomes
     * the setting "2", and with no snapshot the config keeps its defaults.
     */
    override fun loadLayoutConfig(resumeNo: String?) {
        mView?.let {
            val data = RemoteLayoutConfigData()
            getOriginalData()?.let { originalData ->
                data.layoutConfigSetting = originalData.layoutType.toString()
            }
            it.renderLayoutConfigData(data)
        }
    }

    /**
     * With data supplied the entry is used as it is, with no fetch; with null data it falls back
     * to the three-argument load.
     */
    override fun loadEntry(resumeNo: String?, sortId: String?, data: CustomV2Entry?, originalData: CustomV2Entry?, isForeign: Boolean) {
        if (data == null) {
            loadEntry(resumeNo, sortId, isForeign)
            return
        }

        mResumeNo = resumeNo
        mSortId = sortId
        mData = data
        // The supplied snapshot is used when given; otherwise a clone of data is taken.
        mOriginalData = originalData
        if (originalData == null) syncData()
        mView?.renderContent()
        updateEntry()
    }

    override fun loadEntry(resumeNo: String?, sortId: String?, isForeign: Boolean) {
        mResumeNo = resumeNo
        mSortId = sortId
        mView?.let { view ->
            val userEvent: UserEvent = UserManager.getInstance().lastUserEvent
            view.renderLoading(true)

            // TextUtils.isEmpty is true for both null and "", so either one means a new entry with
            // no server call.
            if (TextUtils.isEmpty(sortId)) {
                mData = if (isForeign) {
                    // Stays null unless getExpatCustomContent has already run, in which case that
                    // template becomes the entry.
                    mForeignerContent
                } else {
                    CustomV2Entry()
                }

                try {
                    mOriginalData = mData?.clone() as CustomV2Entry?
                } catch (e: CloneNotSupportedException) {
                    Timber.w(e, "Cannot create clone of CustomV2Entry")
                }
                view.renderContent()
                updateEntry()
            } else {
                // An existing entry is fetched by resume number and sort id for the last known
                // user.
                mGetUseCase.execute(object : ErrorHandleDisposableObserver<GetCustomV2Result>() {
                    override fun onNext(result: GetCustomV2Result) {
                        super.onNext(result)

                        // The result may arrive after the view has detached, so nothing is
                        // rendered without a view.
                        mView?.let { view ->
                            if (result.isSuccessful) {
                                mData = result.payload

                                try {
                                    mOriginalData = mData?.clone() as CustomV2Entry
                                } catch (e: CloneNotSupportedException) {
                                    Timber.w(e, "Cannot create clone of CustomV2Entry")
                                }
                                view.renderContent()
                                updateEntry()
                            } else {
                                // The failure view's retry runs this same load again with the
                                // original arguments.
                                ViewHelper.bindFailedView(result.error, mView as BaseViewInterface) {
                                    loadEntry(resumeNo, sortId, isForeign)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (mView == null) return
                        // Both lambdas passed to the error view retry the same load.
                        ViewHelper.bindErrorView(e, mView as BaseViewInterface, {
                            loadEntry(resumeNo, sortId, isForeign)
                        }) { loadEntry(resumeNo, sortId, isForeign) }
                    }

                    override fun onComplete() = Unit
                }, CustomV2.Params.get(userEvent.user, resumeNo, sortId))
            }
        }
    }

    /**
     * Disposes every use case, which ends any request still in flight and its callbacks.
     */
    override fun cleanup() {
        mAddUseCase.dispose()
        mGetUseCase.dispose()
        mRemoveUseCase.dispose()
        mUpdateUseCase.dispose()
        mGetResumePreviewDataUseCase.dispose()
    }

    override fun onSave() {
        // Saving returns silently without a view, without a resume number or when the user is not
        // logged in.
        if (mView == null || mResumeNo == null) return
        val userEvent: UserEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }

        mView?.renderLoading(false)

        // An empty sort id means the entry was never stored, so it is added; otherwise the stored
        // entry is updated.
        if (TextUtils.isEmpty(mSortId)) {
            mAddUseCase.execute(object : ErrorHandleDisposableObserver<SimpleIdResult>() {
                override fun onNext(result: SimpleIdResult) {
                    super.onNext(result)

                    mView?.let { view ->
                        if (result.isSuccessful) {
                            view.renderContent()

                            val returnIntent = Intent()
                            returnIntent.putExtra(
                                "ACTION_SIMPLE_POPUP",
                                view.context().getString(R.string.cp_txt_custom_content_was_added)
                            )
                            view.setReturnResult(Activity.RESULT_OK, returnIntent)
                            returnIntent.putExtra("ACTION_ADD", "")

                            // The sort id from the server is parsed as an integer. "12" sets
                            // mData.sortId to 12 and mSortId to "12", so the next save updates. A
                            // non-numeric value is skipped, which leaves mSortId empty, so the
                            // next save adds again.
                            result.payload.sortId.toIntOrNull()?.let {
                                val sortId = it
                                mData?.sortId = sortId
                                mSortId = sortId.toString()
                                view.reAssignSortId(sortId.toString())
                            }
                            // The snapshot is taken only after the sort id is set, so the stored
                            // entry and the snapshot agree.
                            syncData()
                            go2PreviewResume(userEvent)

                        } else {
                            // On failure the content is rendered again, so the screen can be
                            // edited once more.
                            ViewHelper.bindFailedPopupView(result.error, mView as BaseViewInterface, null)
                            view.renderContent()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mView != null) {
                        ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                        mView?.renderContent()
                    }
                }

                override fun onComplete() = Unit
            }, CustomV2.Params.add(
                userEvent.user,
                mResumeNo,
                getHandleCustomV2EntryData()))
        } else {
            // Update path, keyed by the existing sort id.
            mUpdateUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    mView?.let { view ->
                        if (result.isSuccessful) {
                            view.renderContent()

                            val returnIntent = Intent()
                            returnIntent.putExtra(
                                "ACTION_SIMPLE_POPUP",
                                view.context().getString(R.string.cp_txt_custom_content_was_updated)
                            )
                            view.setReturnResult(Activity.RESULT_OK, returnIntent)
                            returnIntent.putExtra("ACTION_UPDATE", "")

                            syncData()
                            go2PreviewResume(userEvent)

                        } else {
                            ViewHelper.bindFailedPopupView(result.error, mView as BaseViewInterface, null)
                            view.renderContent()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (mView != null) {
                        ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                        mView?.renderContent()
                    }
                }

                override fun onComplete() = Unit
            }, CustomV2.Params.update(
                userEvent.user,
                mResumeNo,
                mSortId,
                getHandleCustomV2EntryData()))
        }
    }

    override fun onDelete() {
        // Delete needs a non-null sort id, so an entry that was never saved cannot be removed.
        if (mView== null || mResumeNo == null || mSortId == null) return
        val userEvent: UserEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }
        mView?.renderLoading(false)

        mRemoveUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)

                mView?.let { view ->
                    if (result.isSuccessful) {
                        view.renderContent()

                        val returnIntent = Intent()
                        returnIntent.putExtra(
                            "ACTION_SIMPLE_POPUP",
                            view.context().getString(R.string.cp_txt_custom_content_was_deleted)
                        )
                        returnIntent.putExtra("ACTION_DELETE", "")
                        view.setReturnResult(Activity.RESULT_OK, returnIntent)
                        // The return intent is set before closing, so the caller gets RESULT_OK
                        // along with the deleted message.
                        view.closeView(null)
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, mView as BaseViewInterface, null)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (mView != null) {
                    ViewHelper.bindErrorPopupView(e, mView as BaseViewInterface, null, null)
                }
            }

            override fun onComplete() = Unit
        }, CustomV2.Params.delete(userEvent.user, mResumeNo, mSortId))
    }

    /**
     * Relies on CustomV2Entry equality, and is false when either side is null, so a missing entry
     * never counts as modified.
     */
    override fun hasModified(): Boolean {
        val originalData = mOriginalData
        val data = mData
        return originalData != null && data != null && originalData != data
    }

    /**
     * Clones before clearing endDate for ongoing entries, so the field the user sees is left
     * alone. If cloning fails, the uncloned working copy is returned unchanged.
     */
    private fun getHandleCustomV2EntryData(): CustomV2Entry? {
        var data: CustomV2Entry? = getData()

        try {
            data = getData()?.clone() as CustomV2Entry
            if (data.isOngoing) {
                data.endDate = ""
            }
        } catch (e: CloneNotSupportedException) {
            Timber.w(e, "Cannot create clone of CustomV2Entry")
        }
        return data
    }

    /**
     * Returns the live working copy when there is one, so changes to the result change mData;
     * otherwise a new throwaway entry.
     */
    private fun getNonNullData(): CustomV2Entry = getData() ?: CustomV2Entry()

    override fun getRenderData(entity: LayoutConfigEntity): CustomV2BaseEntry? {

        val data = getNonNullData()
        // Writes the chosen layout onto the entry: a value of "3" gives layoutType 3, and a
        // non-numeric value falls back to the Classic value.
        data.layoutType = entity.getValue().toIntOrNull() ?: CustomLayoutType.Classic.value

        // Picture and magazine layouts render the whole entry. Other layouts render only the first
        // item, or a blank entry when the list is empty.
        return when (entity) {
            is CustomLayoutConfig.PurePicture -> {
                return data
            }
            is CustomLayoutConfig.MagazineStyle -> {
                return data
            }
            is CustomLayoutConfig.PlainText -> {
                val list = data.itemList
                return if (list.size > 0) list[0] else CustomV2Entry()
            }
            else -> {
                val list = data.itemList
                return if (list.size > 0) list[0] else CustomV2Entry()
            }
        }
    }

    /**
     * Shows an update-success prompt with a preview button and sets RESULT_OK on the view even if
     * the button is never pressed.
     */
    private fun go2PreviewResume(uE: UserEvent?) {
        mView?.let {
            it.renderAction(
                Action.simpleAction(it.context().getString(R.string.cp_txt_update_success))
                    .positiveAction(
                        it.getStringDefault(
                            R.string.cp_layout_config_action_preview,
                            ""
                        ),
                        null
                    ) { _ ->
                        if (uE?.isLogin == true) {
                            // Asks for the preview URL for the current resume number; the page
                            // opens only when the URL is non-null and the activity exists and is
                            // not finishing.
                            mGetResumePreviewDataUseCase.get(uE.user, mResumeNo) { url, _ ->
                                if (((mView?.activity() != null)) &&
                                    (!(mView?.activity()
                                        ?.isFinishing!!)) &&
                                    (url != null)
                                ) {
                                    var resumePreviewTitle =
                                        it.context()
                                            .getString(R.string.cp_txt_resume_preview)
                                    it.openWebViewPage(url, resumePreviewTitle)
                                }
                            }
                        }
                        // Returned from the positive-button handler whether or not a preview was
                        // requested.
                        true
                    }
            )
            it.setViewResult(Activity.RESULT_OK)
        }
    }


    /**
     * Sends the tracking event for the last known user, or does nothing when there is no user; the
     * observer ignores both errors and completion.
     */
    override fun trackExpatResumeAction(eventName: String) {
        val user = UserManager.getInstance().lastUserEvent.user
        user?.let { user ->
            val params = TrackForeignersEligibilityWorkSurvey.Params(
                user,
                eventName
            )
            trackForeignersEligibilityWorkSurvey.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, params)
        }
    }

    /**
     * Builds the foreigner template from the cached foreignerCustomData. Only items whose id
     * equals type.foreignerType are kept, so a null type matches only items with a null id. Each
     * match becomes an item whose null title and desc become "", with start and end dates from
     * type. The result is stored as both mForeignerContent and mData, but mOriginalData is left
     * unchanged.
     */
    fun getExpatCustomContent(type: ExpatCustomContent? = null, customLayout: CustomLayoutType): CustomV2Entry {
        val result = CustomV2Entry()
        val data = UserManager.getInstance().foreignerCustomData
        val dataFilter = data.filter {
            it.id == type?.foreignerType
        }
        val layoutContentList = dataFilter
            .map {
                CustomV2BaseEntry().apply {
                    title = it.title ?: ""
                    desc = it.desc ?: ""
                    startDate = type?.startTime ?: ""
                    endDate = type?.endTime ?: ""
                }
            }.toMutableList()
        result.itemList = layoutContentList
        result.layoutType = customLayout.value
        mForeignerContent = result
        mData = result
        return result
    }
}
