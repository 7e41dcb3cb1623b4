/*
 * Drives one interview status card by turning an Interview into an InterviewState variant that
 * carries only the click handlers valid at that stage. It publishes that state through a UI state
 * flow alongside the loading, processing, toast, snackbar and location-sheet fields. One-off
 * requests for the screen, such as navigation, dialogs, the location permission and the clipboard,
 * go out on a separate nullable event flow that the screen resets with clearEvent after handling.
 * Callers set the job and push data through setInterviewData; until then loading stays on and the
 * switch methods do nothing. Arrival and attendance pass through confirm dialogs to use cases run
 * in viewModelScope, guarded by isProcessing, and on success move the card to the attended state.
 */
package com.m104.presentation.feature.interview.card

import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.extension.isRiskUrl
import com.m104.presentation.feature.interview.event.InterviewEvent
import com.m104.presentation.feature.interview.model.InterviewState
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.utilities.TimeUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * User identity is not held here; each network call reads it from UserManager at call time, so a
 * user who logs out between calls gets the login snackbar.
 */
class InterviewStatusViewModel @Inject constructor(
    private val markInterviewAsAttended: MarkInterviewAsAttended,
    private val markInterviewAsArrived: MarkInterviewAsArrived,
    private val geocoderUseCase: GetAddressGeocode
) : ViewModel() {

    // 面試工作資料
    private var interviewJob: Job? = null
    /**
     * Last interview passed to setInterviewData. The switch methods build states from copies of it
     * and never change it, so its status stays as last set while the displayed status lives in the
     * UI state.
     */
    private var currentInterview: Interview? = null
    /**
     * Taken from the first setInterviewData call only, so hasInterviewStatusChanged compares
     * against the status the page opened with.
     */
    private var initInterviewStatus: InterviewStatus? = null

    // 狀態和事件
    private val _uiState = MutableStateFlow(InterviewStatusUiState())
    val uiState: StateFlow<InterviewStatusUiState> = _uiState.asStateFlow()

    /**
     * Holds at most one pending event. Being a StateFlow, it does not re-emit a value equal to the
     * current one, which is why consumed events are reset to null.
     */
    private val _events = MutableStateFlow<InterviewEvent?>(null)
    val events: StateFlow<InterviewEvent?> = _events.asStateFlow()

    // ==================== 初始化 ====================

    init {
        // The card starts in loading; only setInterviewData or showSnackbar turns it off.
        _uiState.value = _uiState.value.copy(isLoading = true)
    }

    /**
     * Builds a fresh state on every call, with its handlers bound to this view model.
     */
    private fun createInterviewStateFromResult(interview: Interview): InterviewState {
        val onAddToCalendarClick: (InterviewState) -> Unit = ::onAddToCalendarClick
        val onLocationClick: (InterviewState) -> Unit = ::onLocationClick
        val onCancelInterviewClick: (InterviewState) -> Unit = ::onCancelInterviewClick
        // Unlike the others, this lambda discards the state passed at click time and always sends
        // the interview given to this call, so a state rebuilt from a status-changed copy chats
        // about that copy.
        val onMessageChatClick: (InterviewState) -> Unit = { this.onMessageChatClick(interview) }
        val onArrivedClick: (InterviewState) -> Unit = ::onArrivedClick
        val onAbsentClick: (InterviewState) -> Unit = ::onAbsentClick
        val onAttendedClick: (InterviewState) -> Unit = ::onAttendedClick
        val onNeedHelpClick: (InterviewState) -> Unit = ::onNeedHelpClick

        // 依面試狀態決定 UI 顯示
        return when (interview.status) {
            // A future interview offers calendar, location, cancel and chat, but no arrival or
            // attendance actions.
            InterviewStatus.COMING -> {
                InterviewState.Schedule(
                    data = interview,
                    onAddToCalendarClick = onAddToCalendarClick,
                    onLocationClick = onLocationClick,
                    onCancelClick = onCancelInterviewClick,
                    onMessageChatClick = onMessageChatClick
                )
            }
            // Today's interview adds arrival check-in and the safety help entry and drops chat.
            InterviewStatus.COMING_TODAY -> {
                InterviewState.Pending(
                    data = interview,
                    onAddToCalendarClick = onAddToCalendarClick,
                    onLocationClick = onLocationClick,
                    onCancelClick = onCancelInterviewClick,
                    onArrivedClick = onArrivedClick,
                    onNeedHelpClick = onNeedHelpClick
                )
            }
            // Once the interview is awaiting a report, the user marks it attended or absent;
            // calendar and cancel are no longer offered.
            InterviewStatus.AWAITING_RESPONSE -> {
                InterviewState.PendingReport(
                    data = interview,
                    onLocationClick = onLocationClick,
                    onAbsentClick = onAbsentClick,
                    onAttendedClick = onAttendedClick
                )
            }
            InterviewStatus.ATTENDED -> {
                // justAttended is true only when TimeUtil judges the timestamp, passed in its
                // string form, to fall on today; any exception degrades to false instead of
                // breaking the card.
                val justAttended = try {
                    TimeUtil.isTodayMillis(interview.timeStamp.toString())
                } catch (e: Throwable) {
                    Timber.e("exception ${e.message ?: ""}")
                    false
                }

                InterviewState.Attended(
                    data = interview,
                    onNeedHelpClick = onNeedHelpClick,
                    isShowNeedHelp = justAttended
                )
            }
            // Absent and canceled cards carry no handlers, so they offer no actions.
            InterviewStatus.UN_ATTENDED -> {
                InterviewState.Absent(interview)
            }
            InterviewStatus.CANCELED -> {
                InterviewState.Canceled(interview)
            }
            else -> {
                // 目前未知的狀態一律用預定
                InterviewState.Schedule(
                    data = interview,
                    onAddToCalendarClick = onAddToCalendarClick,
                    onLocationClick = onLocationClick,
                    onCancelClick = onCancelInterviewClick,
                    onMessageChatClick = onMessageChatClick
                )
            }
        }
    }

    fun switchToInterviewState(newState: InterviewState) {
        // Replaces only the displayed state; currentInterview and the loading and message fields
        // stay untouched. getCurrentInterviewStatus therefore follows this state, while
        // getCurrentInterviewData still returns the last pushed interview.
        _uiState.value = _uiState.value.copy(
            currentInterviewState = newState
        )
    }

    fun setInterviewJob(job: Job) {
        // Used only for the calendar title and the share action after arrival. When it is unset,
        // the title starts with an empty job title and sharing does nothing.
        this.interviewJob = job
    }

    fun setInterviewData(interview: Interview) {
        // First call wins, so later refreshes keep the original status as the baseline.
        if (initInterviewStatus == null) {
            initInterviewStatus = interview.status
        }

        this.currentInterview = interview
        val newState = createInterviewStateFromResult(interview)
        // Every data push ends loading and drops any pending toast or snackbar, so a message set
        // just before a refresh is never shown.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            currentInterviewState = newState,
            showToast = null,
            showSnackbar = null
        )
    }

    fun switchToScheduleState() {
        // Each switch method returns silently before setInterviewData has run. Otherwise it
        // rebuilds the state from a copy with the target status.
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.COMING)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    fun switchToPendingState() {
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.COMING_TODAY)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    fun switchToPendingReportState() {
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.AWAITING_RESPONSE)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    fun switchToAttendedState() {
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.ATTENDED)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    fun switchToAbsentState() {
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.UN_ATTENDED)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    fun switchToCanceledState() {
        val interview = currentInterview ?: return
        val newInterview = interview.copy(status = InterviewStatus.CANCELED)
        val newState = createInterviewStateFromResult(newInterview)
        switchToInterviewState(newState)
    }

    // ==================== UI 行為 ====================

    fun clearEvent() {
        // Resetting lets the next event through even when it equals the last one; dialog cancel
        // paths call this to dismiss.
        _events.value = null
    }

    private fun sendEvent(event: InterviewEvent) {
        // Overwrites without queueing, so two events sent before the collector runs may leave only
        // the second.
        this._events.value = event
    }

    fun clearToast() {
        _uiState.value = _uiState.value.copy(
            showToast = null
        )
    }

    private fun showToast(message: InterviewStatusUiState.ToastMessage) {
        _uiState.value = _uiState.value.copy(
            showToast = message
        )
    }

    fun clearSnackbar() {
        _uiState.value = _uiState.value.copy(
            showSnackbar = null
        )
    }

    private fun showSnackbar(message: InterviewStatusUiState.SnackbarMessage) {
        // Showing a snackbar also ends loading, so an error before the first data push does not
        // leave the loading indicator up.
        this._uiState.value = _uiState.value.copy(
            isLoading = false,
            showSnackbar = message
        )
    }

    // ==================== 事件處理 ====================

    internal fun onAddToCalendarClick(interviewState: InterviewState) {
        val interview = interviewState.interviewData
        // Joins job title, underscore and company name: job "Engineer" and company "Shop" give
        // "Engineer_Shop", and with no job set the result is "_Shop".
        val interviewTitle = (interviewJob?.jobTitle ?: "") + "_" + interview.companyName
        sendEvent(
            InterviewEvent.Navigation.AddToCalendar(
                interviewTime = interview.timeStamp,
                interviewLocation = interview.address,
                calendarTitle = interviewTitle
            )
        )
    }

    internal fun onLocationClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageInterviewLocation
        )

        val interview = interviewState.interviewData
        val locationStr = interview.address

        // 判斷是否為url，若是url執行url點開流程,若非url執行導航點擊流程
        if (URLUtil.isNetworkUrl(locationStr)) {
            handleOpenUrl(locationStr)
        } else {
            FirebaseAnalyticsManager.logView(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.InterviewDetailPageMapOpenOptions
            )
            // The sheet is shown through UI state rather than an event. openGoogleMaps and
            // copyLocationAddress hide it again, and openStreetView hides it only when a user is
            // logged in.
            showLocationOptions(locationStr)
        }
    }

    private fun handleOpenUrl(locationStr: String) {
        val goToWebPage: () -> Unit = {
            sendEvent(
                InterviewEvent.Navigation.OpenWebPage(
                    url = locationStr
                )
            )
        }

        // When isRiskUrl flags the link against the remote-config pattern list, a warning dialog
        // comes first. Confirming sends the same OpenWebPage event that is otherwise sent at once,
        // and cancelling only clears the dialog.
        if (locationStr.isRiskUrl(FirebaseRemoteConfigHelper.getNonRiskUrlPatternWhiteList())) {
            sendEvent(
                InterviewEvent.UI.ShowConfirmDialog(
                    title = R.string.will_leaving_104_be_careful_personal_information,
                    leftButtonText = R.string.not_yet,
                    rightButtonText = R.string.confirm_to_go,
                    onLeftButtonClick = { clearEvent() },
                    onRightButtonClick = { goToWebPage() },
                )
            )
        } else {
            goToWebPage()
        }
    }

    internal fun onCancelInterviewClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageCancelInterview
        )

        // No status change happens here; the card keeps its state until new data arrives through
        // setInterviewData.
        sendEvent(
            InterviewEvent.Navigation.CancelInterview(interviewState.interviewData)
        )
    }

    fun onMessageChatClick(interview: Interview) {
        // Public and keyed by Interview rather than InterviewState, so the Schedule state reaches
        // it through a wrapping lambda.
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageChatWithCompany
        )

        sendEvent(
            InterviewEvent.Navigation.MessageChat(interview)
        )
    }

    internal fun onArrivedClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageArriveLocation
        )

        // Confirming calls interviewArrived, whose location request replaces this dialog event
        // instead of clearing it.
        sendEvent(
            InterviewEvent.UI.ShowConfirmDialog(
                title = R.string.confirm_interview_arrival_title,
                message = R.string.confirm_interview_arrival_desc,
                leftButtonText = R.string.not_arrived_yet,
                rightButtonText = R.string.confirm_interview_arrival,
                onLeftButtonClick = {
                    clearEvent()
                },
                onRightButtonClick = {
                    interviewArrived()
                },
            )
        )
    }

    internal fun onAttendedClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageAttendedInterview
        )

        sendEvent(
            InterviewEvent.UI.ShowConfirmDialog(
                title = R.string.confirm_attendance_alert_title,
                message = R.string.confirm_attendance_alert_desc,
                leftButtonText = R.string.cancel,
                rightButtonText = R.string.confirm_attendance,
                onLeftButtonClick = {
                    clearEvent()
                },
                onRightButtonClick = {
                    interviewAttended()
                    clearEvent()
                },
            )
        )
    }

    private fun interviewArrived() {
        // The interview is captured now, so the location callbacks mark this interview even if
        // data changes before the permission is answered.
        val interviewData = currentInterview ?: return

        // If permission is granted, the coordinates go to the arrival call. If it is denied,
        // arrival is still marked, without coordinates, and the request event is then cleared; the
        // granted path does not clear it here.
        sendEvent(
            InterviewEvent.System.RequestLocation(
                onLocationObtained = { latitude, longitude ->
                    executeMarkArrived(interviewData, latitude, longitude)
                },
                onLocationFailed = {
                    executeMarkArrived(interviewData)
                    clearEvent()
                }
            )
        )
    }

    private fun executeMarkArrived(
        interviewData: Interview,
        latitude: Double? = null,
        longitude: Double? = null
    ) {
        // Drops taps while a mark call is running; the flag is set inside the coroutine and reset
        // in finally.
        if (_uiState.value.isProcessing) return

        // Logged-out users get a snackbar with a login action instead of a request; returning the
        // Unit call ends the method.
        val user = UserManager.getInstance().lastUserEvent.user
            ?: return showNotLoggedInSnackbar()

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isProcessing = true)

            try {
                val processParams = MarkInterviewAsArrived.Params(
                    user = user,
                    interviewId = interviewData.interviewId,
                    latitude = latitude,
                    longitude = longitude
                )
                // execute suspends until the use case answers. The result is then checked in the
                // order success, server error, throwable, and a result with none of these shows
                // nothing.
                val result: SimpleResult = markInterviewAsArrived.execute(processParams)
                if (result.isSuccessful) {
                    // 點選到場後就會從待出席狀態變成已出席狀態
                    switchToAttendedState()
                    // The success dialog offers sharing. Its confirm button acts only when a job
                    // was set, and the share navigation event then replaces the dialog.
                    sendEvent(
                        InterviewEvent.UI.ShowConfirmDialog(
                            title = R.string.status_update_success_title,
                            message = R.string.status_update_success_desc,
                            rightButtonText = R.string.share_now,
                            leftButtonText = R.string.not_now,
                            titleIconResId = R.drawable.icon_happy_deer,
                            onRightButtonClick = {
                                interviewJob?.let { jobData ->
                                    FirebaseAnalyticsManager.logClick(
                                        FirebaseAnalyticsEvent.MY_104,
                                        FirebaseAnalyticsParamValue.InterviewStatusUpdateSuccessShareNow
                                    )

                                    sendEvent(
                                        InterviewEvent.Navigation.ShareInterviewInfo(
                                            job = jobData,
                                            interview = interviewData
                                        )
                                    )
                                }
                            },
                            onLeftButtonClick = {
                                FirebaseAnalyticsManager.logClick(
                                    FirebaseAnalyticsEvent.MY_104,
                                    FirebaseAnalyticsParamValue.InterviewStatusUpdateSuccessNotNow
                                )

                                clearEvent()
                            }
                        )
                    )
                } else if (result.error != null) {
                    showApiFailureSnackbar(result.error!!)
                } else if (result.throwable != null) {
                    showApiExceptionSnackbar(result.throwable!!)
                }
            } finally {
                // finally resets the guard even when execute throws or the coroutine is cancelled,
                // so later taps are accepted again.
                _uiState.value = _uiState.value.copy(
                    isProcessing = false
                )
            }
        }
    }

    private fun interviewAttended() {
        // Same guard and login check as arrival, but with no location. The interview id is read
        // from currentInterview when the call starts.
        if (_uiState.value.isProcessing) return

        val user = UserManager.getInstance().lastUserEvent.user
            ?: return showNotLoggedInSnackbar()

        val interviewId = currentInterview?.interviewId ?: return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isProcessing = true)

            try {
                val processParams = MarkInterviewAsAttended.Params(user, interviewId)
                val result: SimpleResult = markInterviewAsAttended.execute(processParams)
                if (result.isSuccessful) {
                    // Only the state changes here and no dialog follows; onAttendedClick clears
                    // the confirm dialog event right after launching this call.
                    switchToAttendedState()
                } else if (result.error != null) {
                    showApiFailureSnackbar(result.error!!)
                } else if (result.throwable != null) {
                    showApiExceptionSnackbar(result.throwable!!)
                }
            } finally {
                _uiState.value = _uiState.value.copy(
                    isProcessing = false
                )
            }
        }
    }

    internal fun onAbsentClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageAbsentInterview
        )

        // The absent flow receives a fixed default reason string; this card's status is not
        // changed here.
        sendEvent(
            InterviewEvent.Navigation.AbsentInterview(
                interviewData = interviewState.interviewData,
                reason = "使用者未出席"
            )
        )
    }

    internal fun onNeedHelpClick(interviewState: InterviewState) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageNeedHelp
        )

        sendEvent(
            InterviewEvent.Navigation.OpenInterviewSafetyPage(
                interviewData = interviewState.interviewData
            )
        )
    }

    // ==================== 屬性值查詢函式 ====================

    fun getCurrentInterviewData(): Interview? {
        return this.currentInterview
    }

    fun getCurrentInterviewJob(): Job? {
        return this.interviewJob
    }

    /**
     * 面試工作流程 - 取得使用者操作面試工作卡片的面試狀態變化
     *
     * 此方法用於比較使用者進入頁面時的初始面試狀態與目前的狀態
     * @return true：狀態發生變化 false：狀態未變化或初始狀態尚未設定
     */
    fun hasInterviewStatusChanged(): Boolean {
        val currentStatus = getCurrentInterviewStatus()
        // Example: opened as COMING_TODAY and switched to ATTENDED gives true; before any data
        // arrives, or while still COMING_TODAY, the result is false.
        return initInterviewStatus != null && currentStatus != null && initInterviewStatus != currentStatus
    }

    /**
     * 取得目前面試狀態
     * @return 面試狀態
     */
    fun getCurrentInterviewStatus(): InterviewStatus? {
        // Reads the displayed state rather than currentInterview, so switch methods that only
        // rebuild the state count as changes.
        return _uiState.value.currentInterviewState?.interviewData?.status
    }

    // ==================== 位置選項對話框處理 ====================

    /**
     * 顯示位置選項底部對話框
     */
    fun showLocationOptions(location: String) {
        // show is always true when the state is set; hiding sets the whole state to null rather
        // than setting show to false.
        _uiState.value = _uiState.value.copy(
            showLocationOptions = InterviewStatusUiState.LocationOptionsState(
                location = location,
                isVisible = true
            )
        )
    }

    /**
     * 隱藏位置選項底部對話框
     */
    fun hideLocationOptions() {
        _uiState.value = _uiState.value.copy(
            showLocationOptions = null
        )
    }

    /**
     * 打開 Google Maps
     */
    fun openGoogleMaps(location: String) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageMapOpenGoogleMap
        )

        hideLocationOptions()

        sendEvent(
            InterviewEvent.Navigation.OpenLocation(location)
        )
    }

    /**
     * 打開 Street View
     */
    fun openStreetView(location: String) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageMapOpenStreetView
        )

        // Geocoding needs a logged-in user. Without one, the sheet stays open and the login
        // snackbar appears.
        val user = UserManager.getInstance().lastUserEvent.user
            ?: return showNotLoggedInSnackbar()

        hideLocationOptions()

        viewModelScope.launch {
            runCatching {
                // Only the first emission is used. If the observable completes empty, the Single
                // fails with NoSuchElementException, which onFailure below reports as a connection
                // error.
                val geocoderUseCaseSingle =
                    geocoderUseCase.getObservable(GetAddressGeocode.Param(user, location))
                        .firstOrError()

                val result: GetGeocodeResult = geocoderUseCaseSingle.await()
                if (result.isSuccessful) {
                    // Street View receives both the original location text and the geocoded
                    // coordinates from the payload.
                    sendEvent(
                        InterviewEvent.Navigation.OpenStreetView(
                            location = location,
                            latitude = result.payload.data.latitude,
                            longitude = result.payload.data.longitude
                        )
                    )
                } else {
                    // An unsuccessful result shows the server error model; anything thrown inside
                    // the block goes to the exception snackbar instead.
                    showApiFailureSnackbar(result.error!!)
                }
            }.onFailure { throwable ->
                showApiExceptionSnackbar(throwable)
            }
        }
    }

    /**
     * 複製地址到剪貼簿
     */
    fun copyLocationAddress(location: String) {
        FirebaseAnalyticsManager.logClick(
            FirebaseAnalyticsEvent.MY_104,
            FirebaseAnalyticsParamValue.InterviewDetailPageMapCopyAddress
        )

        hideLocationOptions()

        // Copying is left to whoever handles the event, while the toast is set in UI state
        // straight away.
        sendEvent(
            InterviewEvent.Data.CopyToClipboard(location)
        )

        showToast(
            InterviewStatusUiState.ToastMessage(
                InterviewStatusUiState.Message(
                    messageResId = R.string.copy_to_clipboard
                )
            )
        )
    }

    // ==================== 通用函式 ====================

    private fun showNotLoggedInSnackbar() {
        // The snackbar's action sends OpenLoginPage. The snackbar stays in UI state until it is
        // cleared or a data push drops it.
        showSnackbar(
            InterviewStatusUiState.SnackbarMessage(
                message = InterviewStatusUiState.Message(
                    messageResId = R.string.text_prompt_login
                ),
                actionText = InterviewStatusUiState.Message(
                    messageResId = R.string.btn_to_login_only
                ),
                actionCallback = { sendEvent(InterviewEvent.Navigation.OpenLoginPage) }
            )
        )
    }

    private fun showApiFailureSnackbar(error: ErrorModel) {
        // Passes both the server text and a generic server-error resource; Message decides which
        // one is shown.
        showSnackbar(
            InterviewStatusUiState.SnackbarMessage(
                InterviewStatusUiState.Message(
                    message = error.errMessage,
                    messageResId = R.string.error_server
                )
            )
        )
    }

    private fun showApiExceptionSnackbar(throwable: Throwable) {
        // Example: a JsonParseException or MalformedJsonException shows the server error, while a
        // timeout or any other throwable shows the connection error.
        val messageRes = when (throwable) {
            is JsonParseException,
            is MalformedJsonException -> R.string.error_server

            else -> R.string.error_connection
        }
        showSnackbar(
            InterviewStatusUiState.SnackbarMessage(
                message = InterviewStatusUiState.Message(
                    messageResId = messageRes
                )
            )
        )
    }
}
