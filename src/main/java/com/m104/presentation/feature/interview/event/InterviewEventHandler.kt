/*
 * Routes interview screen events to platform actions such as calendar, maps, calls, web pages,
 * clipboard, dialogs and location requests. An implementer supplies handleEvent plus one abstract
 * handler per action. Four category dispatchers with default bodies match the concrete event
 * subtype, unpack its fields and call the matching handler. Data flows from an InterviewEvent
 * through one dispatcher into a single abstract method. No state is kept here, so any ordering is
 * the implementer's, and an implementer may override a dispatcher to change routing.
 */
package com.m104.presentation.feature.interview.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview

/**
 * 通用的 Interview Event 處理邏輯
 * 提供各類 Event 分派的預設實作，具體的處理方法由各個 Activity 實作
 */
interface InterviewEventHandler {

    /**
     * 處理事件的主要入口點
     */
    fun handleEvent(event: InterviewEvent)
    
    // Navigation Events
    fun handleNavigationEvent(event: InterviewEvent.Navigation) {
        // Branches only unpack the event and delegate. A new Navigation subtype needs both a
        // branch here and a handler method below, unless an implementer overrides this dispatcher.
        when (event) {
            is InterviewEvent.Navigation.OpenLoginPage -> handleOpenLoginPage()
            is InterviewEvent.Navigation.AddToCalendar -> {
                // Arguments are positional, and location and calendarTitle are both String, so
                // swapping the two event fields here would still compile but pass them to the
                // wrong parameters.
                handleAddToCalendar(
                    event.interviewTime,
                    event.interviewLocation,
                    event.calendarTitle
                )
            }
            is InterviewEvent.Navigation.OpenLocation -> handleMapView(event.location)
            is InterviewEvent.Navigation.MakePhoneCall -> handleMakePhoneCall(event.phoneNumber)
            is InterviewEvent.Navigation.OpenWebPage -> {
                handleOpenWebPage(event.url, event.isExternalBrowser)
            }

            is InterviewEvent.Navigation.MessageChat -> {
                handleMessageChat(event.interviewData)
            }
            is InterviewEvent.Navigation.CancelInterview -> {
                handleCancelInterview(event.interviewData)
            }
            is InterviewEvent.Navigation.AbsentInterview -> {
                // Absent is the only Interview action that also carries a free-text reason.
                // Cancel, chat and the safety page receive the Interview object alone.
                handleAbsentInterview(event.interviewData, event.reason)
            }
            is InterviewEvent.Navigation.OpenInterviewSafetyPage -> {
                handleInterviewSafetyPage(event.interviewData)
            }
            is InterviewEvent.Navigation.OpenStreetView -> {
                // Street view receives both the location text and explicit coordinates, unlike
                // handleMapView, which receives only the location string.
                handleMapStreetView(event.location, event.latitude, event.longitude)
            }
            is InterviewEvent.Navigation.ShareInterviewInfo -> {
                handleShareInterviewInfo(event.job, event.interview)
            }
        }
    }
    
    // Data Events
    fun handleDataEvent(event: InterviewEvent.Data) {
        // Only the clipboard copy is routed here, and its text is passed through unchanged.
        when (event) {
            is InterviewEvent.Data.CopyToClipboard -> handleCopyToClipboard(event.text)
        }
    }
    
    // UI Events
    fun handleUIEvent(event: InterviewEvent.UI) {
        when (event) {
            is InterviewEvent.UI.ShowToast -> {
                handleShowToast(event.message, event.isLong)
            }
            is InterviewEvent.UI.ShowConfirmDialog -> {
                // Named arguments keep the nullable resource IDs from being mixed up. The two
                // callbacks are passed on untouched, so the dialog implementation decides when
                // each one runs.
                handleShowConfirmDialog(
                    titleIconResId = event.titleIconResId,
                    title = event.title,
                    message = event.message,
                    leftButtonText = event.leftButtonText,
                    rightButtonText = event.rightButtonText,
                    onLeftButtonClick = event.onLeftButtonClick,
                    onRightButtonClick = event.onRightButtonClick
                )
            }
        }
    }
    
    // System Events
    fun handleSystemEvent(event: InterviewEvent.System) {
        when (event) {
            is InterviewEvent.System.RequestLocation -> {
                // This dispatcher returns nothing, so a location result can come back only through
                // one of the two callbacks.
                handleRequestCurrentLocation(
                    event.onLocationObtained,
                    event.onLocationFailed
                )
            }
        }
    }

    /**
     * 處理 Navigation Events 的抽象方法
     */
    fun handleOpenLoginPage()
    /**
     * The unit and zone of interviewTime are fixed by whoever builds AddToCalendar. This interface
     * does no conversion.
     */
    fun handleAddToCalendar(interviewTime: Long, location: String, calendarTitle: String?)
    fun handleMapView(location: String)
    fun handleMakePhoneCall(phoneNumber: String)
    fun handleOpenWebPage(url: String, isExternalBrowser: Boolean)
    fun handleInterviewSafetyPage(interviewData: Interview)
    fun handleMessageChat(interviewData: Interview)

    fun handleCancelInterview(interviewData: Interview)
    fun handleAbsentInterview(interviewData: Interview, reason: String)
    /**
     * Latitude and longitude arrive as plain Doubles with no range checks at this level.
     */
    fun handleMapStreetView(location: String, latitude: Double, longitude: Double)
    /**
     * 處理分享面試資訊
     * 各活動需要實現具體的分享邏輯
     */
    fun handleShareInterviewInfo(job: Job, interview: Interview)
    
    /**
     * 處理 Data Events 的抽象方法
     */
    fun handleCopyToClipboard(text: String)
    
    /**
     * 處理 UI Events 的抽象方法
     */
    fun handleShowToast(message: String, isLong: Boolean)

    /**
     * 顯示確認對話框
     * 支援標題圖示、標題、內容和雙按鈕回調
     */
    fun handleShowConfirmDialog(
        @DrawableRes titleIconResId: Int?,
        @StringRes title: Int,
        @StringRes message: Int?,
        @StringRes leftButtonText: Int?,
        @StringRes rightButtonText: Int?,
        onLeftButtonClick: (() -> Unit)?,
        onRightButtonClick: (() -> Unit)?
    )
    
    /**
     * 處理 System Events 的抽象方法
     */
    fun handleRequestCurrentLocation(
        onLocationObtained: (latitude: Double, longitude: Double) -> Unit,
        onLocationFailed: () -> Unit
    )
}
