/*
 * Drives a resume visibility settings screen: it loads the user's resume setting, keeps the edited
 * choices in a shared DataState, and redraws the view whenever that DataState emits. The init
 * block subscribes to dataState.observable, so each notifyUpdate made by the click handlers
 * toggles the save button and re-renders the open/closed mode and, when open, the active resume
 * and option selections. setView must come before viewReady, which asserts a view and fetches the
 * setting. Saving sends an optional match subscription update and the resume setting update, then
 * closes the screen on success. cleanup disposes all four use cases and the DataState
 * subscription.
 */
package com.m104.presentation.feature.resume_visibility.main

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription
import com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.model.DataState
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingViewData
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

@PerFragment
class ResumeVisibilityPresenter @Inject constructor(
        private val getResumeSettingUseCase: GetResumeSetting,
        private val updateResumeSettingUseCase: UpdateResumeSetting,
        private val getMatchSubscription: GetMatchSubscription,
        private val updateMatchSubscription: UpdateMatchSubscription,
        private val dataState: DataState,
        private val resumeVisibilityNavigator: ResumeVisibilityNavigator,
        private val firebaseAnalytics: FirebaseAnalytics
) : ResumeVisibilityContract.Presenter {


    /**
     * 提供內容設定相關 Action
     * */
    private var mView: ResumeVisibilityContract.View? = null
    /**
     * Local copy of the open/closed choice. Each DataState emission that carries a resume
     * overwrites it, and the switch handlers change it and write it back through
     * changeOpenSettingOption.
     */
    private var selectedOption = ResumeOpenStatus.OPEN
    /**
     * 已訂閱按鈕狀態
     * */
    private var isMatchSwitchChecked: Boolean = false
    /**
     * 是否曾經點擊已訂閱開關
     * */
    private var hasUserClickedMatchSwitch: Boolean = false
    /**
     * 幫手開關是否顯示
     * true : 顯示
     * false: 不顯示
     * */
    private var matchSwitchIsEnable: Boolean = false
    /**
     * Holds only the DataState subscription made in init; clearing it in cleanup stops all later
     * renders.
     */
    private val mDisposables = CompositeDisposable()

    /**
     *  只有第一次將關閉履歷曝光選單時，才跳出提醒視窗
     *  true (預設) ： 跳出提醒視窗
     *  false : 不跳出提醒視窗
     * */
    private var isResumeFirstSwitchToOff: Boolean = true
    /** 電話投遞設定相關的狀態資訊，展開/收合、已設定電話投遞、未設定電話投遞、不能設定電話投遞 */
    private var resumeContactSettingViewData: ResumeContactSettingViewData =
            ResumeContactSettingViewData(isFold = true, status = ResumeContactSettingStatus.UNSUPPORTED)

    /**
     * The subscription starts at construction, before setView, so any emission that arrives while
     * mView is null renders nothing.
     */
    init {
        dataState.observable.subscribe(object : Observer<DataState> {

            override fun onSubscribe(disposable: Disposable) {
                // Kept so that cleanup can dispose this subscription together with everything
                // else.
                mDisposables.add(disposable)
            }

            override fun onNext(dataState: DataState) {
                mView?.apply {
                    // The save button is enabled exactly when DataState reports unsaved changes.
                    if (dataState.hasUpdate()) {
                        renderSaveButtonEnabled(true)
                    } else {
                        renderSaveButtonEnabled(false)
                    }

                    dataState.selectedResumeVisibility?.also { vo ->

                        val isNoResume = vo.activeResumeModel.resumeNo.isEmpty()
                        var isOpenResume = vo.status == ResumeOpenStatus.OPEN

                        // 若無履歷
                        if (isNoResume) {
                            // With an empty resume number, a full-page failure view offers a way
                            // to the resume overview. The inline lambdas let the return below
                            // leave onNext itself, so selectedOption and the mode view keep their
                            // previous state.
                            context().getString(R.string.prompt_no_resume_warning).also { content ->
                                context().getString(R.string.prompt_no_resume_warning_button).also { buttonText ->
                                    showFailedFullPageView(content, buttonText) {
                                        this@ResumeVisibilityPresenter.mView?.openResumeOverviewPage()
                                    }
                                }
                            }

                            return // 中斷執行
                        }

                        // Keeps the local choice in step with DataState so that later switch
                        // clicks toggle from the stored status.
                        selectedOption = vo.status
                        renderVisibilityModeView(selectedOption,
                                isOpenResume,
                                isResumePhoneSettingEnable())

                        if (isOpenResume) {
                            // Looks up the complete resume whose versionNo matches the active
                            // resume. If none matches, no suffix is added.
                            val currentResume = vo.completeResumes.firstOrNull { vo.activeResumeModel.resumeNo == it.versionNo }
                            // For a short resume, a bracketed short-resume label is appended to
                            // the name; any other type, or no match, adds an empty string.
                            val resumeType = if (currentResume != null && ResumeType.SHORT == currentResume.resumeType) {
                                context().getString(R.string.resume_status_suffix_bracket, context().getString(R.string.resume_type_short_resume_list_title))
                            } else {
                                ""
                            }
                            val activeResumeName = if (vo.activeResumeModel.resumeNo.isNotEmpty()) {
                                vo.activeResumeModel.name + resumeType
                            } else {
                                context().getString(R.string.prompt_select_resume)
                            }

                            // The resume and option section is rendered only in the open state; a
                            // closed state renders only the mode view above.
                            renderResumeAndVisibilitySettingsView(vo.status,
                                    activeResumeName,
                                    dataState.selectedInsurance,
                                    dataState.selectedMarketing,
                                    dataState.selectedFuneral,
                                    dataState.jobJournalChoice)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Errors are only logged. After onError the observable ends, so the screen stops
                // re-rendering on DataState changes.
                Timber.d(e.toString())
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * The phone setting counts as usable for any status other than UNSUPPORTED. The field starts
     * as UNSUPPORTED until getResumeStatus succeeds.
     */
    private fun isResumePhoneSettingEnable(): Boolean = resumeContactSettingViewData.status != ResumeContactSettingStatus.UNSUPPORTED

    override fun viewDestroy() {
    }

    override fun setView(view: ResumeVisibilityContract.View) {
        mView = view
    }

    override fun onPickResumeClick() {
        resumeVisibilityNavigator.goResumePicker()
    }

    /**
     * The match subscription update runs first and on its own. The resume setting update needs
     * both a selected status and a user; if either is null, nothing else is sent and the user gets
     * no feedback.
     */
    private fun doSave() {
        updateMatchSubscription()

        dataState.selectedResumeVisibility?.status?.also { status ->
            dataState.user?.also { user ->
                val selectedResumeNo = dataState.selectedResumeVisibility?.activeResumeModel?.resumeNo ?: ""
                val params = UpdateResumeSetting.Params(
                        user,
                        status,
                        selectedResumeNo,
                        dataState.selectedInsurance,
                        dataState.selectedMarketing,
                        dataState.selectedFuneral,
                        dataState.jobJournalChoice,
                        dataState.completeResumes,
                        resumeContactSettingViewData.status // 電話投遞設定狀態
                )

                // Without a view no request is made, because the error paths need the view's
                // context for their messages.
                mView?.also { view ->
                    updateResumeSettingUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                        override fun onNext(result: SimpleResult) {
                            super.onNext(result)
                            // On success the phone setting is logged and RESULT_OK is set so the
                            // calling screen can react. The screen then closes and the cached user
                            // is refreshed.
                            if (result.isSuccessful) {
                                checkAndLogResumePhoneSettingEvent()
                                mView?.activity()?.also { activity ->
                                    activity.setResult(Activity.RESULT_OK)
                                }
                                resumeVisibilityNavigator.closeView()
                                // Update user cache
                                UserManager.getInstance().updateUser()
                            } else {
                                // A null or empty server message falls back to the default error
                                // text.
                                val message = result.error.errMessage?.takeIf { it.isNotEmpty() }
                                        ?: view.context().getString(R.string.error_default_message)

                                mView?.showSnackBar(message)
                            }
                        }

                        override fun onError(e: Throwable) {
                            val message = e.message?.takeIf { it.isNotEmpty() }
                                    ?: view.context().getString(R.string.error_default_message)

                            mView?.showSnackBar(message)
                        }

                        override fun onComplete() {

                        }
                    }, params)
                }
            }
        }
    }

    /**
     * Log 開啟狀態底下的履歷電話投遞設定
     * */
    private fun checkAndLogResumePhoneSettingEvent() {
        // Logging happens only when the saved state is open. The UNSUPPORTED branch returns, so no
        // event is sent for it.
        if (selectedOption == ResumeOpenStatus.OPEN) {
            val logValue = when (resumeContactSettingViewData.status) {
                ResumeContactSettingStatus.ON -> FADef.Value.On
                ResumeContactSettingStatus.SEMI_ON -> FADef.Value.SemiOn
                // 電話投遞不支援的話 Unsupported 就不發送 logClick
                ResumeContactSettingStatus.UNSUPPORTED -> return
            }

            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.M104,
                logValue,
                FADef.Version.V2,
                FADef.Prefix.ResumeContactSetting
            )
        }
    }


    /**
     * 隱藏狀態底下，更新已訂與設定
     * */
    private fun updateMatchSubscription() {
        // This reads the user from UserManager rather than dataState.user. The non-null assertion
        // below requires a logged-in user whenever the update branch runs.
        val loginUser = UserManager.getInstance().lastUserEvent.user
        // The update is sent only in the hidden state and only after the user has touched the
        // switch, so a switch the user never changed is not written.
        if (selectedOption == ResumeOpenStatus.CLOSE && hasUserClickedMatchSwitch) {
            updateMatchSubscription.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                }

                // Failures show a message but do not block the resume setting save. Because
                // onComplete does not follow onError, the log below fires only on success.
                override fun onError(e: Throwable) {
                    mView?.also { view ->
                        val message = e.message?.takeIf { it.isNotEmpty() }
                                ?: view.context().getString(R.string.error_default_message)
                        view.showSnackBar(message)
                    }
                }

                // Log 隱藏狀態底下，已訂與設定
                override fun onComplete() {
                    // The logged value follows the switch state at completion time, for example
                    // checked maps to MatchSubscribeOn.
                    val value = if (isMatchSwitchChecked) FADef.Value.MatchSubscribeOn else FADef.Value.MatchSubscribeOff

                    FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.M104,
                            value,
                            FADef.Version.V2,
                            FADef.Prefix.AboutMe
                    )
                }
            }, UpdateMatchSubscription.Params(loginUser!!, isMatchSwitchChecked))
        }
    }

    override fun onSaveButtonClick() {
        doSave()
    }

    override fun onVisitCheckedClick(checked: Int) {

        // Clicks that arrive without a view are ignored, so DataState is not marked as changed.
        if (mView == null) return
        // The setter returns the DataState, so notifyUpdate can be chained; that triggers the init
        // observer to re-render and recheck the save button.
        dataState.setCheckedJobJournal(checked).notifyUpdate()
        // Only 1 counts as checked: 1 gives true and any other value gives false.
        mView?.onVisitCheckedClick(checked == 1, false)
    }

    override fun onInsuranceSelected(selected : Int) {
        dataState.setSelectedInsurance(selected).notifyUpdate()
    }

    override fun onMarketingSelected(selected: Int) {
        dataState.setSelectedMarketing(selected).notifyUpdate()
    }

    override fun onFuneralSelected(selected: Int) {
        dataState.setSelectedFuneral(selected).notifyUpdate()
    }

    override fun viewReady() {
        // Fails fast if setView was not called first.
        checkNotNull(mView) {
            String.format("%s > call viewReady() but view is null", this.javaClass.simpleName)
        }

        getResumeStatus()
    }

    override fun cleanup() {
        // Disposes each use case's pending work so that no callback reaches a destroyed view.
        getResumeSettingUseCase.dispose()
        updateResumeSettingUseCase.dispose()
        getMatchSubscription.dispose()
        updateMatchSubscription.dispose()
        mDisposables.clear()
    }

    private fun getResumeStatus() {
        val loginUser = dataState.user

        // Without a user or a view, loading silently does nothing and the screen stays unrendered.
        if (loginUser == null) return
        if (mView == null) return

        getResumeSettingUseCase.execute(object : ErrorHandleDisposableObserver<GetResumeSettingResult>() {
            override fun onNext(result: GetResumeSettingResult) {
                super.onNext(result)
                mView?.also { view ->
                    if (result.isSuccessful) {
                        // 電話投遞設定狀態
                        resumeContactSettingViewData = resumeContactSettingViewData.copy(status = result.payload.phoneSettingStatus)
                        dataState.setDefaultResumeVisibility(result.payload, true).notifyUpdate()
                        view.renderResumePhoneSetting(resumeContactSettingViewData)
                    } else {
                        // An unsuccessful result with a null error shows nothing.
                        if (result.error != null) {
                            val buttonText = view.context().getString(R.string.go_to_resume)
                            // A missing server message leaves the failure view with empty content.
                            val content = result.error.errMessage ?: ""
                            view.showFailedFullPageView(content, buttonText) {
                                mView?.openResumeOverviewPage()
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.also { view ->
                    val buttonText = view.context().getString(R.string.go_to_resume)
                    val content = e.message ?: ""
                    view.showFailedFullPageView(content, buttonText) {
                        mView?.openResumeOverviewPage()
                    }
                }
            }

            override fun onComplete() {
            }
        }, GetResumeSetting.Params(loginUser))
    }

    override fun onOpenSettingSwitchClick() {
        // The first switch from open to closed, when the phone setting is supported, goes through
        // a confirmation dialog. The flag is cleared before the dialog is shown, so later switches
        // toggle directly; only the dialog callback moves the state to CLOSE.
        if (isResumePhoneSettingEnable()
                && selectedOption == ResumeOpenStatus.OPEN
                && isResumeFirstSwitchToOff) {
            isResumeFirstSwitchToOff = false
            mView?.apply {
                showCheckCloseResumeDialog {
                    selectedOption = ResumeOpenStatus.CLOSE
                    changeOpenSettingOption(selectedOption)
                }
            }
        } else {
            // Plain toggle: OPEN becomes CLOSE and CLOSE becomes OPEN, each written back to
            // DataState.
            if (selectedOption == ResumeOpenStatus.OPEN) {
                selectedOption = ResumeOpenStatus.CLOSE
                changeOpenSettingOption(selectedOption)
            } else if (selectedOption == ResumeOpenStatus.CLOSE) {
                selectedOption = ResumeOpenStatus.OPEN
                changeOpenSettingOption(selectedOption)
            }
        }
    }


    override fun getMatchSubscription() {

        val loginUser = UserManager.getInstance().lastUserEvent.user

        // Without a logged-in user, the match area is never initialised.
        if (loginUser == null) return

        getMatchSubscription.execute(object : ErrorHandleDisposableObserver<GetMatchSubscriptionResult>() {

            override fun onNext(t: GetMatchSubscriptionResult) {
                super.onNext(t)
                // The area is enabled only in the hidden state with a match setting.
                // hasMatchSetting is kept so that checkMatchSwitchAreaVisibility can recompute
                // this after later switch changes.
                val shouldEnableMatchSwitchArea = selectedOption == ResumeOpenStatus.CLOSE && t.payload.hasMatchSetting
                matchSwitchIsEnable = t.payload.hasMatchSetting
                mView?.initMatchSwitchArea(t.payload.matchNames, shouldEnableMatchSwitchArea, t.payload.hasSubscribed)
            }

            override fun onError(e: Throwable) {
                // On failure the match area is hidden rather than shown with stale data.
                mView?.renderMatchSwitchArea(false)
            }

            override fun onComplete() {
            }
        }, GetMatchSubscription.Params(loginUser))
    }

    override fun checkMatchSwitchAreaVisibility() {
        // For example, CLOSE with a match setting shows the area, and OPEN always hides it.
        val isVisibility = selectedOption == ResumeOpenStatus.CLOSE && matchSwitchIsEnable
        mView?.renderMatchSwitchArea(isVisibility)
    }

    override fun setUserHasClickedMatchSwitch() {
        this.hasUserClickedMatchSwitch = true
    }

    override fun setMatchSwitchCheckedStatus(isChecked: Boolean) {
        this.isMatchSwitchChecked = isChecked
    }

    override fun changeResumePhoneSettingFoldStatus() {
        // Flips the current fold state: folded becomes expanded and expanded becomes folded.
        val newFoldStatus = !resumeContactSettingViewData.isFold
        resumeContactSettingViewData = resumeContactSettingViewData.copy(isFold = newFoldStatus)
        mView?.renderResumePhoneSetting(resumeContactSettingViewData)
    }

    override fun setIsResumePhoneSettingFold(isFold: Boolean) {
        resumeContactSettingViewData = resumeContactSettingViewData.copy(isFold = isFold)
        mView?.renderResumePhoneSetting(resumeContactSettingViewData)
    }

    override fun setResumePhoneSettingStatus(status: ResumeContactSettingStatus) {
        // Picking the same status again is a no-op, so DataState is not marked as changed.
        if (status != resumeContactSettingViewData.status) {
            // 不打 API 更新設定，先將狀態存入 dataState 供儲存設定使用
            dataState.selectedResumeVisibility?.phoneSettingStatus = status
            dataState.notifyUpdate()

            resumeContactSettingViewData = resumeContactSettingViewData.copy(status = status)
            mView?.renderResumePhoneSetting(resumeContactSettingViewData)
        }
    }

    /**
     * Forces the open state and writes it back to DataState, whatever the current choice.
     */
    override fun setResumeSemiOnToOpen() {
        // 針對選取狀態更新為公開
        selectedOption = ResumeOpenStatus.OPEN
        changeOpenSettingOption(selectedOption)
    }

    override fun logResumeVisibleSettingEvent(logValue: FADef.Value) {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            logValue,
            FADef.Version.V2,
            FADef.Prefix.ResumeVisibilitySetting
        )
    }

    /**
     * Writes the status into the selected resume and notifies, which runs the init re-render. The
     * direct render below still updates the mode view when no resume is selected; OPEN passes true
     * as the open flag.
     */
    private fun changeOpenSettingOption(selectedOption: ResumeOpenStatus) {
        mView?.apply {

            if (dataState.selectedResumeVisibility != null) {
                dataState.selectedResumeVisibility?.also { vo ->
                    vo.status = selectedOption
                }
                dataState.notifyUpdate()
            }

            renderVisibilityModeView(selectedOption,
                    selectedOption != ResumeOpenStatus.CLOSE,
                    isResumePhoneSettingEnable())
        }
    }
}
