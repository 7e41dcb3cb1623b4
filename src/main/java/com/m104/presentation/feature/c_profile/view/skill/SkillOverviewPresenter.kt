/*
 * Shows a resume's skill entries for a logged-in user, opens the entry editor for a tapped or new
 * entry, and reloads the list after the editor returns RESULT_OK. It also saves a new entry order
 * in edit mode, reads and updates the skill layout setting, and logs ad views and clicks for
 * entries that carry an ad model. Every use-case callback re-reads mView and stops when it is
 * null, so responses that arrive after viewDestroy change no UI. mData, mOriginalData, mLoadCount,
 * the edit-mode flag and the ad view history live across loads. setView must come before any load,
 * and cleanup disposes the use cases.
 */
package com.m104.presentation.feature.c_profile.view.skill

import android.app.Activity
import android.content.Intent

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSkillOrder
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.interactor.Skill
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.SkillOverview
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.overview.SkillItemView
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.AdJobHelper

import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

import timber.log.Timber

@PerFragment
class SkillOverviewPresenter @Inject constructor(
        private val getSkillOverviewUseCase: Skill.GetOverview,
        private val layoutConfigUseCase: LayoutConfig.Get,
        private val updateSkillLayoutUseCase: LayoutConfig.UpdateSkill,
        private val getResumePreviewDataUseCase: GetResumePreviewData,
        private val reOrderUseCase: ChangeSkillOrder,
        private val adJobHelper: AdJobHelper,
        private val knockUrlsUseCase: KnockUrls

) : SkillOverviewContract.Presenter {

    /**
     * Null before setView and after viewDestroy; each entry point and async callback checks it
     * again rather than keeping an earlier reference.
     */
    private var mView: SkillOverviewContract.View? = null
    override fun setView(view: SkillOverviewContract.View) {
        this.mView = view
    }

    /**
     * Counts successful overview loads, which hasModified reads: the first load gives 1 (not
     * modified), and a reload after an editor save or a reorder gives 2 (modified).
     */
    private var mLoadCount: Int = 0 // In case of modify the data after load saved data
    /**
     * A snapshot of the first successful payload, kept for the presenter's lifetime, while mData
     * is replaced on every success.
     */
    private var mOriginalData: SkillOverview? = null
    private var mData: SkillOverview = SkillOverview()
    /**
     * Does nothing without a view or a logged-in user. Otherwise it shows loading and fetches the
     * overview for the current user and resumeNo.
     */
    override fun loadOverview(resumeNo: String) {
        val view = mView ?: return
        val event = UserManager.getInstance().lastUserEvent
        if (!event.isLogin) return
        view.renderLoading(true)
        getSkillOverviewUseCase.execute(object : ErrorHandleDisposableObserver<GetSkillOverviewResult>() {
            override fun onNext(result: GetSkillOverviewResult) {
                super.onNext(result)
                Timber.d("%s > GetSkillOverview - status: %s", TAG_LOG, result.status)
                val view = mView ?: return
                // Because history is cleared on every response, each ad is logged once per load
                // and again after any reload.
                resetAdViewHistory() // reset when request data every time
                if (result.isSuccessful) {
                    mLoadCount++
                    if (mOriginalData == null) {
                        mOriginalData = SkillOverview(result.payload)
                    }
                    mData = SkillOverview(result.payload)
                    // nothing saved yet: open the entry editor right away
                    if (mOriginalData?.isEmpty == true && mData.isEmpty) {
                        // This branch is reachable only when the first load was empty. Cancelling
                        // the editor closes this view with the editor's result code, and saving
                        // reloads. If the first load had entries, deleting them all later renders
                        // an empty list instead.
                        ResumeActivity.launchSkillEntryView(view, resumeNo, mData.skillDescMaxInput, null, 1001) { num, result, _ ->
                            if (result == Activity.RESULT_OK) {
                                loadOverview(resumeNo)
                            } else {
                                mView?.closeView(result)
                            }
                        }
                        // Skips rendering, so the empty list is never shown while the editor is
                        // open.
                        return
                    }
                    view.renderContent()
                    // Tapping an item is ignored in edit mode; otherwise the editor opens for that
                    // entry's sortId with request code 1000 and reloads only on RESULT_OK.
                    view.renderOverview(transformItemView(getData())){
                        val view = mView ?: return@renderOverview
                        if (isEditMode()) return@renderOverview
                        ResumeActivity.launchSkillEntryView(view, resumeNo, mData.skillDescMaxInput, it.sortId.toString(), 1000, object : OnActivityResultCallback {
                            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                if (resultCode == Activity.RESULT_OK) {
                                    loadOverview(resumeNo)
                                }
                            }
                        })
                    }
                } else {
                    // A failed status shows the failed view, whose retry calls loadOverview again
                    // with the same resumeNo.
                    ViewHelper.bindFailedView(result.error, view) { _ -> loadOverview(resumeNo) }
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                // Both error-view callbacks retry the same load.
                ViewHelper.bindErrorView(
                        e,
                        view,
                        InvokeCallback1 { loadOverview(resumeNo) },
                        InvokeCallback1 { loadOverview(resumeNo) }
                )
            }

            override fun onComplete() {}
        }, Skill.GetOverview.Params(event.user, resumeNo))
    }

    override fun transformItemView(data: SkillOverview): List<IFlexible<*>> {
       // Each entry becomes a SkillItemView that gets freshly built view and click handlers. A
       // null skillList throws here.
       return data.skillList!!.map {  SkillItemView(it,getLinkViewEvent(),getLinkClickEvent()) }
    }
    /**
     * A click does nothing without a view, in edit mode, or when the entry has no
     * nabiSkillAdModel. Otherwise it is reported through both knockUrlsUseCase and adJobHelper.
     */
    override fun getLinkClickEvent():((SkillEntry) -> Unit) {
          return clickEvent@{
              mView ?: return@clickEvent
              if (isEditMode()) return@clickEvent
              val ad = it.nabiSkillAdModel ?: return@clickEvent
              val adInfo = ad.adModel
              Timber.d("$TAG_LOG  clickAd $adInfo")
              knockUrlsUseCase.logAdClick(adInfo)
              adJobHelper.adClick(adInfo)
          }

    }
    /**
     * Unlike the click handler, this ignores edit mode; it only skips entries without an ad and
     * ads already logged since the last reset.
     */
    override fun getLinkViewEvent():((SkillEntry) -> Unit){

        return viewEvent@{
            mView ?: return@viewEvent
            val ad = it.nabiSkillAdModel ?: return@viewEvent
            val adInfo = ad.adModel
            // log each ad view only once per load
            val isViewed = mAdViewHistory.any { it.id == adInfo.id }
            if (isViewed) return@viewEvent

            Timber.d("$TAG_LOG  viewAd $adInfo")
            knockUrlsUseCase.logAdView(adInfo)

            mAdViewHistory.add(adInfo)
        }

    }

    override fun getData(): SkillOverview {
        return mData
    }

    override fun getOriginalData(): SkillOverview? {
        return mOriginalData
    }

    /**
     * Wraps the payload's skill value as a string in RemoteLayoutConfigData. A null payload
     * renders a default RemoteLayoutConfigData. Failures appear as popups with no retry.
     */
    override fun loadLayoutConfig(resumeNo: String) {
        mView ?: return
        val event = UserManager.getInstance().lastUserEvent
        layoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            override fun onNext(result: GetLayoutConfigResult) {
                super.onNext(result)
                Timber.d("%s > get layout setting - status: %s", TAG_LOG, result.status)
                val view = mView ?: return

                if (result.isSuccessful) {
                    val data = RemoteLayoutConfigData()
                    val payload = result.payload
                    payload?.let {
                        data.layoutConfigSetting = payload.skill.toString()
                    }
                    view.renderLayoutConfigData(data)

                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(event.user, resumeNo))
    }

    /**
     * Sends configValue and shows layout-config loading until a response arrives.
     */
    override fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview: Boolean) {
        val view = mView ?: return
        val event = UserManager.getInstance().lastUserEvent

        view.renderLayoutConfigViewLoading(true)
        updateSkillLayoutUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                val view = mView ?: return
                val context = view.context() ?: return
                view.renderLayoutConfigViewLoading(false)
                if (result.isSuccessful) {
                    // The default success text is replaced by the server message when that message
                    // is non-empty.
                    var message = context.getString(R.string.cp_txt_update_success)
                    if (result.payload != null && !result.payload.message.isNullOrEmpty()) {
                        message = result.payload.message
                    }

                    var action: Action<Any, Any>? = null
                    // The preview action exists only when isShowPreview is set. Tapping it fetches
                    // the preview URL with the user captured when the update started and opens it
                    // in a web page; the handler always returns true.
                    if (isShowPreview) {
                        action = Action.simpleAction(message).positiveAction(view.getStringDefault(R.string.cp_layout_config_action_preview, ""), null) {
                            if (event.isLogin) {
                                getResumePreviewDataUseCase.get(event.user, resumeNo) { previewUrl, _ ->
                                    val view = mView ?: return@get
                                    if (previewUrl != null) {
                                        val title = view.context().getString(R.string.cp_txt_resume_preview)
                                        view.openWebViewPage(previewUrl, title)
                                    }
                                }
                            }
                            true
                        }
                    }
                    // RESULT_OK lets the caller know the layout setting changed.
                    view.closeLayoutConfigView(action)
                    view.setViewResult(Activity.RESULT_OK)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                view.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, LayoutConfig.Params(event.user, resumeNo, configValue))
    }

    /**
     * Ignored in edit mode or for an empty resumeNo. The editor opens with no sortId and request
     * code 1002, and the list reloads on RESULT_OK.
     */
    override fun addEntry(resumeNo: String) {
        val view = mView ?: return
        if (isEditMode()) return
        if (resumeNo.isEmpty()) return
        ResumeActivity.launchSkillEntryView(view, resumeNo, mData.skillDescMaxInput, null, 1002) { num, result, _ ->
            if (result == Activity.RESULT_OK) {
                loadOverview(resumeNo)
            }
        }
    }

    override fun viewReady() {
    }

    /**
     * Only detaches the view; running requests continue until cleanup disposes them.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Call when the presenter is discarded; afterwards no use-case callback runs.
     */
    override fun cleanup() {
        getSkillOverviewUseCase.dispose()
        layoutConfigUseCase.dispose()
        updateSkillLayoutUseCase.dispose()
        getResumePreviewDataUseCase.dispose()
        reOrderUseCase.dispose()
        knockUrlsUseCase.dispose()
    }

    override fun hasModified(): Boolean {
        return mLoadCount > 1
    }

    /**
     * While true, item taps, ad clicks and addEntry are ignored.
     */
    private var _isEditMode: Boolean = false


    /**
     * Records ads already logged as viewed; loadOverview and resetAdViewHistory clear it.
     */
    private val mAdViewHistory: MutableSet<BaseAdModel> = HashSet()

    companion object {
        private val TAG_LOG = SkillOverviewPresenter::class.java.simpleName

    }

    override fun isEditMode(): Boolean {
        return _isEditMode
    }

    override fun showEditViews() {
        setEditMode(true)
    }

    override fun hideEditViews() {
        setEditMode(false)
    }

    /**
     * Compares the current sortIds, as strings and in order, with sortList. For example,
     * ["1","2","3"] against ["3","1","2"] sends a reorder, while an equal list just leaves edit
     * mode. With no loaded list, nothing happens and edit mode stays on.
     */
    override fun changeItemOrder(resumeNo: String, sortList: List<String>) {
        val originSortList = mData.skillList?.map { it.sortId.toString() }
        if(originSortList==null) return
        if (originSortList == sortList) {
            hideEditViews()
            return
        }
        performChangeOrder(resumeNo, sortList)
    }

    private fun performChangeOrder(resumeNo: String, sortList: List<String>) {
        val view = mView ?: return
        val event = UserManager.getInstance().lastUserEvent
        view.renderLoading(false)
        reOrderUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                val view = mView ?: return

                if (result.isSuccessful) {
                    // A successful reorder reloads the list, which raises mLoadCount so
                    // hasModified becomes true.
                    loadOverview(resumeNo)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                if (view.context() == null) {
                    return
                }
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            // Edit mode ends only when the reorder stream completes.
            override fun onComplete() {
                hideEditViews()
            }
        }, ChangeSkillOrder.Param(event.user, resumeNo, sortList))
    }

    /**
     * The flag is stored even without a view, so the mode survives until the next render.
     * Edit-mode views are redrawn only when a view is attached.
     */
    private fun setEditMode(isEditMode: Boolean) {
        this._isEditMode = isEditMode

        val view = mView ?: return
        view.renderEditModeViews(isEditMode)
    }

    /**
     * Lets the next view event for each ad be logged again.
     */
    override fun resetAdViewHistory() {
        Timber.d("$TAG_LOG  resetAdViewHistory")
        mAdViewHistory.clear()

    }
}
