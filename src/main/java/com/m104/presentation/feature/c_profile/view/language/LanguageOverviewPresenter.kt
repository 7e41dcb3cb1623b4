/*
 * Loads a resume's language and dialect lists, renders them, and sends edits, reordering and
 * layout-config changes through the injected use cases. loadOverview is the hub: each successful
 * fetch stores the payload, bumps mLoadCount, turns language entries into item views with ad
 * callbacks and renders them. Entry screens that return RESULT_OK and successful reorders refresh
 * the screen by calling it again. setView must be called before anything else because mView is
 * lateinit. The cached lists let recoverOrderData re-render without a fetch, mAdViewHistory keeps
 * ad-view logs from repeating until resetLanguageAdImpression, and cleanup disposes every use
 * case.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.app.Activity
import android.text.TextUtils

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeDialectOrder
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeLanguageOrder
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.Language
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.language.viewmodel.LanguageItemView
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper

import java.util.ArrayList
import java.util.HashSet

import javax.inject.Inject

import kotlin.Unit

import timber.log.Timber

class LanguageOverviewPresenter @Inject
constructor(private val mGetOverviewUseCase: Language.GetOverview,
            private val mLayoutConfigUseCase: LayoutConfig.Get,
            private val mUpdateLanguageLayoutUseCase: LayoutConfig.UpdateLanguage,
            private val mGetResumePreviewDataUseCase: GetResumePreviewData,
            private val changeLanguageOrder: ChangeLanguageOrder,
            private val changeDialectOrder: ChangeDialectOrder,
            private val adJobHelper: AdJobHelper,
            private val knockUrls: KnockUrls)
    : LanguageOverviewContract.Presenter {
    // Number of successful overview loads. While it is 0, loadOverview asks for the full
    // first-load loading view, and hasModified reads any value above 1 as a reload after an edit.
    private var mLoadCount: Int = 0
    // Payload of the last successful overview load, returned by getData. It stays null until the
    // first success and keeps the old value after a failed reload.
    private var mData: GetLanguageOverviewResult.Data? = null
    // Any call that reaches mView before setView throws UninitializedPropertyAccessException.
    lateinit var mView: LanguageOverviewContract.View
    // Cached item views from the last successful load, reused by renderOverview so that
    // recoverOrderData can restore the order without a network call.
    private var currentLanguageList: List<LanguageItemView> = emptyList()
    private var mDialectData: List<DialectEntry> = emptyList()
    // Only setSortingState writes this, and it always asks the view to re-render the sorting mode
    // afterwards.
    var sortingState: LanguageOverviewSortingState = LanguageOverviewSortingState.DEFAULT
        private set
    //the only one source of truth for adViewHistory,
    //and logs would only be sent when if the this ad is not in the history
    private val mAdViewHistory = HashSet<BaseAdModel>()

    override fun setView(view: LanguageOverviewContract.View) {
        mView = view
    }

    override fun viewReady() {}
    override fun viewDestroy() {}

    // Read fresh from UserManager on every access, so the reorder calls use whichever user is
    // current at that moment.
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    override fun loadOverview(resumeNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent

        // Passes true only before the first successful load. For example, mLoadCount 0 gives true
        // and any later reload gives false.
        mView.renderLoading(mLoadCount == 0)
        mGetOverviewUseCase.execute(object : ErrorHandleDisposableObserver<GetLanguageOverviewResult>() {
            override fun onNext(result: GetLanguageOverviewResult) {
                super.onNext(result)
                Timber.d(TAG_LOG + " > GetLanguageOverview - status: %s", result.status)
                if (result.isSuccessful) {
                    mData = result.payload
                    mLoadCount++
                    currentLanguageList = transformLanguageItemView(result.payload.languageList)
                    // Copied into a new list so the cached dialects don't share the payload's list
                    // instance.
                    mDialectData = ArrayList(result.payload.dialectList)
                    mView.renderContent()
                    renderOverview(resumeNo)
                } else {
                    val error = result.error
                    // The failed view's retry reloads the same resumeNo.
                    ViewHelper.bindFailedView(error, mView) { view -> loadOverview(resumeNo) }
                }
            }

            override fun onError(e: Throwable) {
                // Both the view callback and the error-description callback retry with the same
                // resumeNo.
                ViewHelper.bindErrorView(e, mView,
                    InvokeCallback1<Throwable> {
                        loadOverview(resumeNo)
                    }
                ) { errorDesc -> loadOverview(resumeNo) }
            }

            override fun onComplete() {

            }
        }, Language.Params.overview(userEvent.user, resumeNo))

    }

    // Passes the cached lists and two click handlers. A language item opens its entry screen with
    // its sortId and request code 1000, a dialect item uses 2000, and RESULT_OK from either
    // reloads the overview.
    private fun renderOverview(resumeNo: String) {
        mView.renderOverview(
            currentLanguageList,
            mDialectData,
            { item ->
                ResumeActivity.launchLanguageEntryView(
                    mView as AndroidViewInterface,
                    resumeNo,
                    item.sortId.toString(),
                    1000
                ) { requestCode, resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) loadOverview(resumeNo)
                }
                // Ends the language handler with Unit so that its result is Unit and not the
                // launch call's value.
                Unit
            },
            { item ->
                ResumeActivity.launchDialectEntryView(
                    mView as AndroidViewInterface,
                    resumeNo,
                    item.sortId.toString(),
                    2000
                ) { requestCode, resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) loadOverview(resumeNo)
                }
            }
        )
    }

    // The first load sets the count to 1, so only a later successful reload, such as after an edit
    // or reorder, makes this true. For example, a count of 2 gives true.
    override fun hasModified(): Boolean {
        return mLoadCount > 1
    }

    override fun getData(): GetLanguageOverviewResult.Data? {
        return mData
    }

    override fun addLanguageEntry(resumeNo: String) {
        // An empty resumeNo opens nothing.
        if (TextUtils.isEmpty(resumeNo)) {
            return
        }
        // Opens the entry screen with an empty id in place of a sortId and request code 1001,
        // where editing uses 1000.
        ResumeActivity.launchLanguageEntryView(
            mView as AndroidViewInterface,
            resumeNo,
            "",
            1001
        ) { requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) loadOverview(resumeNo)
        }

    }

    override fun addDialectEntry(resumeNo: String) {
        if (TextUtils.isEmpty(resumeNo)) {
            return
        }
        // Same as addLanguageEntry for dialects, with request code 2001.
        ResumeActivity.launchDialectEntryView(
            mView as AndroidViewInterface,
            resumeNo,
            "",
            2001
        ) { requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) loadOverview(resumeNo)
        }

    }

    // Disposes every use case, including the preview and ad-logging helpers, so pending callbacks
    // no longer reach mView.
    override fun cleanup() {
        mGetOverviewUseCase.dispose()
        mLayoutConfigUseCase.dispose()
        mUpdateLanguageLayoutUseCase.dispose()
        mGetResumePreviewDataUseCase.dispose()
        changeLanguageOrder.dispose()
        changeDialectOrder.dispose()
        knockUrls.dispose()
    }

    // Fetches the language layout setting and sends it to the view as a string.
    override fun loadLayoutConfig(resumeNo: String) {
        val userEvent = UserManager.getInstance().lastUserEvent

        mLayoutConfigUseCase.execute(object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            override fun onNext(result: GetLayoutConfigResult) {
                super.onNext(result)
                Timber.d(TAG_LOG + " > UpdateResumeProfile - status: %s", result.status)
                if (result.isSuccessful) {
                    val resultData = result.payload
                    val data = RemoteLayoutConfigData()
                    // A null payload still renders, using a default RemoteLayoutConfigData whose
                    // setting is left unset.
                    if (resultData != null) {
                        data.layoutConfigSetting = resultData.language.toString()
                    }
                    mView.renderLayoutConfigData(data)
                } else {
                    // Popup failures here pass no retry callback, so a failure is shown once and
                    // not retried.
                    ViewHelper.bindFailedPopupView(result.error, mView, null)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, mView, null, null)
            }

            override fun onComplete() {

            }
        }, LayoutConfig.Params(userEvent.user, resumeNo))
    }

    override fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview: Boolean) {
        val userEvent = UserManager.getInstance().lastUserEvent
        // A logged-out user makes this a silent no-op: no loading view and no request.
        if (!userEvent.isLogin) {
            return
        }

        mView.renderLayoutConfigViewLoading(true)
        mUpdateLanguageLayoutUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                // The loading view is cleared before branching, so it comes down on both success
                // and failure.
                mView.renderLayoutConfigViewLoading(false)
                if (result.isSuccessful) {
                    // Falls back to the local success string unless the server sends a non-empty
                    // message.
                    var message: String? = mView.context().getString(R.string.cp_txt_update_success)
                    if (result.payload != null && !TextUtils.isEmpty(result.payload.message)) {
                        message = result.payload.message
                    }
                    var cusAction: Action<Any, Any>? = null
                    // The preview action is attached only when the caller asks for it. Otherwise
                    // the config view closes with a null action.
                    if (isShowPreview) {
                        cusAction = Action.simpleAction(message).positiveAction(
                            mView.getStringDefault(R.string.cp_layout_config_action_preview, ""),
                            null
                        ) { view ->
                            if (userEvent.isLogin) {
                                mGetResumePreviewDataUseCase.get(
                                    userEvent.user,
                                    resumeNo
                                ) { url, title ->
                                    if (mView.activity() != null && !mView.activity().isFinishing) {
                                        if (url != null) {
                                            mView.openWebViewPage(
                                                url,
                                                mView.context().getString(R.string.cp_txt_resume_preview)
                                            )
                                        }
                                    }
                                }
                            }
                            // Returned from the action's click handler.
                            true
                        }
                    }
                    mView.closeLayoutConfigView(cusAction)
                    // Marks this screen's result as OK so the calling screen can see the layout
                    // changed.
                    mView.setViewResult(Activity.RESULT_OK)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, mView, null)
                }
            }

            override fun onError(e: Throwable) {
                mView.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, mView, null, null)
            }

            override fun onComplete() {

            }
        }, LayoutConfig.Params(userEvent.user, resumeNo, configValue))
    }

    override fun setSortingState(state: LanguageOverviewSortingState) {
        this.sortingState = state

        // The view reads sortingState back through the getter when it re-renders.
        mView.renderIsSortingView()
    }

    override fun changeLanguageOrders(resumeNo: String, sortedList: List<String>) {
        // Passes false so the reorder shows the non-initial loading state whatever the load count
        // is.
        mView.renderLoading(false)
        changeLanguageOrder.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // Success reloads the overview. That reload raises mLoadCount, so hasModified
                    // becomes true.
                    loadOverview(resumeNo)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, mView, null)
                }
            }

            override fun onError(e: Throwable) {
                mView.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, mView, null, null)
            }

            override fun onComplete() {
                // Resets sorting only on completion. Under the Rx observer contract onComplete
                // never follows onError, so after an error the sorting state is left unchanged.
                setSortingState(LanguageOverviewSortingState.DEFAULT)
            }
        }, ChangeLanguageOrder.Param(user, resumeNo, sortedList))
    }

    // Same flow as changeLanguageOrders, sending the dialect ids through the dialect-order use
    // case.
    override fun changeDialectOrders(resumeNo: String, sortedList: List<String>) {
        mView.renderLoading(false)
        changeDialectOrder.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    loadOverview(resumeNo)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, mView, null)
                }
            }

            override fun onError(e: Throwable) {
                mView.renderLayoutConfigViewLoading(false)
                ViewHelper.bindErrorPopupView(e, mView, null, null)
            }

            override fun onComplete() {
                setSortingState(LanguageOverviewSortingState.DEFAULT)
            }
        }, ChangeDialectOrder.Param(user, resumeNo, sortedList))
    }

    // Drops unsaved reordering by leaving sorting mode and redrawing the cached lists from the
    // last load.
    override fun recoverOrderData(resumeNo: String) {
        setSortingState(LanguageOverviewSortingState.DEFAULT)

        renderOverview(resumeNo)
    }

    override fun resetLanguageAdImpression() {
        // Clearing the history lets each ad be logged again the next time it is exposed.
        mAdViewHistory.clear()
    }

    // Wraps each entry in an item view. Only entries with an ad model get callbacks: exposure goes
    // through the sendAdExposure dedup, and every click is reported to both adJobHelper and
    // knockUrls without any dedup.
    private fun transformLanguageItemView(langList: List<LanguageEntry>): List<LanguageItemView> {
        return langList.map {
            LanguageItemView(it).apply {
                val resumeLanguageAdModel = it.languageAdModel
                val adModel = resumeLanguageAdModel?.adModel
                if (adModel != null) {
                    viewExposureCallback = { sendAdExposure(adModel) }
                    actionClickCallback = {
                        adJobHelper.adClick(adModel)
                        knockUrls.logAdClick(adModel)
                    }
                }
            }
        }
    }

    private fun sendAdExposure(ad: BaseAdModel) {
        // An ad's view is logged once. For example, if the same ad is exposed three times,
        // logAdView runs on the first exposure and the next two return here, until
        // resetLanguageAdImpression clears the history.
        if (mAdViewHistory.contains(ad)) {
            return
        }
        knockUrls.logAdView(ad)
        mAdViewHistory.add(ad)
    }

    companion object {

        /**
         * Prefix for the Timber debug logs of use-case status.
         */
        private val TAG_LOG = "LanguageOverviewPresenter"
    }
}
