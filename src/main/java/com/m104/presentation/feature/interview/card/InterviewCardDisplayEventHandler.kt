/*
 * Turns interview-card events into Android actions: starting screens, dialer, calendar, map and
 * share intents, toasts, clipboard copies, confirm dialogs and one-shot location lookups.
 * handleEvent is the single entry point; it routes an event by category, and the override methods
 * below do the actual work. Three result launchers send screen outcomes back to the owner through
 * finishEvent as Event values. Location lookups first try the last known fix, then a single fresh
 * update with a timeout. The pieces needed to cancel that fresh update live in
 * currentLocationRequest until the update arrives, the timeout fires or the owner calls
 * releaseResources.
 */
package com.m104.presentation.feature.interview.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.feature.interview.hasLocationPermission
import com.m104.presentation.feature.interview.toFormattedTimeString
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity
import com.m104.presentation.feature.interview.absent.model.AbsentInterviewModel
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity
import com.m104.presentation.feature.interview.cancel.model.CancelInterviewInputModel
import com.m104.presentation.feature.interview.event.InterviewEvent
import com.m104.presentation.feature.interview.event.InterviewEventHandler
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyModel
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailActivity
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.dialog.IconDialogFragment
import com.m104.presentation.view.dialog.IconDialogType
import timber.log.Timber

/**
 * Holds a strong reference to the activity for its whole life. Every intent, string, system
 * service, dialog and launcher goes through that activity.
 */
class InterviewCardDisplayEventHandler(
    private val activity: AppCompatActivity,
    private val finishEvent: (Event) -> Unit
) : InterviewEventHandler {

    /**
     * TAG_DIALOG is shared by both dialog builders, so a new confirm dialog always replaces any
     * dialog this handler already shows. FETCH_LOCATION_TIMEOUT_MS serves both as the fresh
     * request's interval and as its give-up delay.
     */
    companion object {
        private const val TAG_DIALOG = "dialog"
        private const val TAG = "InterviewCardEventHandler"
        private const val FETCH_LOCATION_TIMEOUT_MS = 5000L
    }

    /**
     * Bundles everything needed to undo a fresh location request: the client and callback for
     * removing updates, and the handler and runnable for removing the pending timeout.
     */
    private data class LocationRequestResources(
        val fusedLocationClient: FusedLocationProviderClient,
        val locationCallback: LocationCallback,
        val timeoutHandler: Handler,
        val timeoutRunnable: Runnable
    )

    /**
     * At most one fresh location request is tracked. It is null when none is pending, set only in
     * requestFreshLocation, and cleared only in cancelCurrentLocationRequest.
     */
    private var currentLocationRequest: LocationRequestResources? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this handler has
     * to be constructed during the activity's setup. The same holds for the two launchers below.
     * Only RESULT_OK is passed on to finishEvent; any other result is only logged.
     */
    val loginPageLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("$TAG: Login successful")
                finishEvent(Event.LoginSuccess)
            } else {
                Timber.d("$TAG: Login activity closed without login")
            }
        }

    val cancelInterviewLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("$TAG: Interview cancelled with reason: $result")
                finishEvent(Event.CancelInterviewSuccess)
            } else {
                Timber.d("$TAG: Cancel interview activity closed without cancellation")
            }
        }

    val absentInterviewLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.d("$TAG: Absent interview reported with reason: $result")
                finishEvent(Event.AbsentInterviewSuccess)
            } else {
                Timber.d("$TAG: Absent interview activity closed without submission")
            }
        }

    /**
     * Any exception thrown while dispatching is logged and swallowed, so a failing event never
     * reaches the caller.
     */
    override fun handleEvent(event: InterviewEvent) {
        try {
            when (event) {
                is InterviewEvent.Navigation -> handleNavigationEvent(event)
                is InterviewEvent.UI -> handleUIEvent(event)
                is InterviewEvent.Data -> handleDataEvent(event)
                is InterviewEvent.System -> handleSystemEvent(event)
            }
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error handling event: $event")
        }
    }

    /**
     * The login outcome arrives in loginPageLauncher's callback, not here.
     */
    override fun handleOpenLoginPage() {
        val intent = LoginActivity.getLaunchIntent(activity)
        loginPageLauncher.launch(intent)
    }

    override fun handleAddToCalendar(
        interviewTime: Long,
        location: String,
        calendarTitle: String?
    ) {
        // runCatching routes a missing calendar app and every other error into the onFailure
        // branch below. Neither case propagates.
        runCatching {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, calendarTitle ?: "")
                putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                putExtra(
                    CalendarContract.Events.DESCRIPTION,
                    activity.getString(R.string.interview_location) + "："
                            + location
                )
                // The end time is the start plus 3,600,000 ms. The Int product is widened to Long
                // when added, e.g. a start of 1,700,000,000,000 gives an end of 1,700,003,600,000.
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, interviewTime)
                // 結束時間為開始時間加 1 小時
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, interviewTime + 3600 * 1000)
            }
            activity.startActivity(intent)
            Timber.d("$TAG: Calendar intent launched successfully")
        }.onFailure { e ->
            when (e) {
                is ActivityNotFoundException -> {
                    // With no app to take the intent, the location is copied to the clipboard so
                    // the user can still paste it elsewhere.
                    Timber.e(e, "$TAG: No calendar app available")
                    val fallbackMessage = activity.getString(R.string.open_external_app_failure)
                    handleCopyToClipboard(location)
                    handleShowToast(fallbackMessage, false)
                }

                else -> {
                    Timber.e(e, "$TAG: Error adding to calendar")
                    val errorMessage = activity.getString(R.string.cp_txt_try_again_later)
                    handleShowToast(errorMessage, false)
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so it needs
     * no call permission.
     */
    override fun handleMakePhoneCall(phoneNumber: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            activity.startActivity(intent)
            Timber.d("$TAG: Phone dialer intent launched successfully")
        }.onFailure { e ->
            when (e) {
                is ActivityNotFoundException -> {
                    Timber.e(e, "$TAG: No phone app available")
                    val fallbackMessage = activity.getString(R.string.open_external_app_failure)
                    // The raw phone number is copied so the user can still dial it by hand.
                    handleCopyToClipboard(phoneNumber)
                    handleShowToast(fallbackMessage, false)
                }

                else -> {
                    Timber.e(e, "$TAG: Error making phone call")
                    val errorMessage = activity.getString(R.string.cp_txt_try_again_later)
                    handleShowToast(errorMessage, false)
                }
            }
        }
    }

    /**
     * isExternalBrowser set to false keeps the page inside the app's WebView screen. The map
     * fallbacks below always use this path.
     */
    override fun handleOpenWebPage(url: String, isExternalBrowser: Boolean) {
        if (!isExternalBrowser) {
            activity.startActivity(AdWebActivity.getLaunchIntent(activity, url))
            Timber.d("$TAG: Web page opened in internal WebView")
        } else {
            OpenUrlUtil.openUrlByExternalApplication(activity, url)
            Timber.d("$TAG: Web page opened in external browser")
        }
    }

    override fun handleMessageChat(interviewData: Interview) {
        Timber.d("$TAG: Launched chat activity for interview ID: ${interviewData.interviewId}")
        activity.startActivity(
            CompanyContactUserRealTimeDetailActivity.createIntent(
                activity,
                interviewData.companyName,
                interviewData.chatRoomId,
            )
        )
    }

    /**
     * The event type and reply type come from MessageEventHelper for this message and event. The
     * reason field starts as a localized default string. The outcome returns through
     * cancelInterviewLauncher.
     */
    override fun handleCancelInterview(interview: Interview) {
        Timber.d("$TAG: Launched cancel interview activity for interview ID: ${interview.interviewId}")
        val model = MessageEventHelper.getCancelInterviewEvent(
            activity,
            interview.messageId,
            interview.eventId
        )
        val input = CancelInterviewInputModel(
            interview.chatRoomId,
            interview.messageId,
            interview.eventId,
            model.eventType.value,
            model.replyType,
            activity.getString(R.string.cancel_reason_default),
        )
        val intent = CancelInterviewActivity.createIntent(activity, input)
        cancelInterviewLauncher.launch(intent)
    }

    /**
     * The screen opens with InterviewNotAttendedReason.DefaultReason selected. A submitted result
     * comes back through absentInterviewLauncher as AbsentInterviewSuccess.
     */
    override fun handleAbsentInterview(interview: Interview, reason: String) {
        Timber.d("$TAG: Launched absent interview activity for interview ID: ${interview.interviewId}")
        val input = AbsentInterviewModel(
            interviewId = interview.interviewId,
            absentType = InterviewNotAttendedReason.DefaultReason
        )
        val intent = AbsentInterviewActivity.createIntent(activity, input)
        absentInterviewLauncher.launch(intent)
    }

    /**
     * Only the contact's name and phone are handed to the safety screen. It is started without a
     * result launcher, so nothing is reported back.
     */
    override fun handleInterviewSafetyPage(interviewData: Interview) {
        Timber.d("$TAG: Launched interview safety activity for interview ID: ${interviewData.interviewId}")
        val input = InterviewSafetyModel(
            contactInfo = InterviewSafetyModel.ContactInfo(
                name = interviewData.contactName,
                phoneNumber = interviewData.contactPhone
            )
        )
        val intent = InterviewSafetyActivity.createIntent(activity, input)
        activity.startActivity(intent)
    }

    /**
     * Failures while showing the toast are logged, not thrown, so the fallback paths that call
     * this cannot fail a second time.
     */
    override fun handleShowToast(message: String, isLong: Boolean) {
        try {
            val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            Toast.makeText(activity, message, duration).show()
            Timber.d("$TAG: Toast shown: $message")
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error showing toast")
        }
    }

    /**
     * Takes resource IDs and resolves them to strings here. A non-null title icon selects the icon
     * dialog; otherwise the common dialog is used. Both builders apply the same button and message
     * rules.
     */
    override fun handleShowConfirmDialog(
        titleIconResId: Int?,
        title: Int,
        message: Int?,
        leftButtonText: Int?,
        rightButtonText: Int?,
        onLeftButtonClick: (() -> Unit)?,
        onRightButtonClick: (() -> Unit)?
    ) {
        // Committing a dialog fragment on a finishing or destroyed activity can throw, so the
        // request is dropped with a warning.
        if (activity.isFinishing || activity.isDestroyed) {
            Timber.w("$TAG: Activity is finishing or destroyed, cannot show dialog")
            return
        }

        val titleText = activity.getString(title)
        val messageText = message?.let { activity.getString(it) }
        val leftText = leftButtonText?.let { activity.getString(it) }
        val rightText = rightButtonText?.let { activity.getString(it) }

        // For example, an icon with both button texts and a non-null message ends up as
        // IconDialogType.TwoButtonWithIcon.
        if (titleIconResId != null) {
            handleShowIconDialog(
                icon = titleIconResId,
                title = titleText,
                message = messageText,
                leftText = leftText,
                rightText = rightText,
                leftAction = onLeftButtonClick,
                rightAction = onRightButtonClick
            )
        } else {
            handleShowCommonDialog(
                title = titleText,
                message = messageText,
                leftText = leftText,
                rightText = rightText,
                leftAction = onLeftButtonClick,
                rightAction = onRightButtonClick
            )
        }
    }

    private fun handleShowIconDialog(
        @DrawableRes icon: Int,
        title: String,
        message: String?,
        leftText: String?,
        rightText: String?,
        leftAction: (() -> Unit)?,
        rightAction: (() -> Unit)?
    ) {
        // Two non-null texts give a two-button dialog. Exactly one gives a one-button dialog using
        // whichever text exists, with the left text preferred. None shows nothing and returns
        // early. A null or empty message picks the variant without content.
        val iconDialogType = when {
            leftText != null && rightText != null -> {
                if (!message.isNullOrEmpty()) {
                    IconDialogType.TwoButtonWithIcon(
                        iconRes = icon,
                        title = title,
                        content = message,
                        leftButton = leftText,
                        rightButton = rightText
                    )
                } else {
                    IconDialogType.TwoButtonWithIconNoContent(
                        iconRes = icon,
                        title = title,
                        leftButton = leftText,
                        rightButton = rightText
                    )
                }
            }

            // Only one of the two texts can be non-null here, because the branch above took the
            // case where both are. The trailing empty string is never reached.
            leftText != null || rightText != null -> {
                if (!message.isNullOrEmpty()) {
                    IconDialogType.OneButtonWithIcon(
                        iconRes = icon,
                        title = title,
                        content = message,
                        buttonText = leftText ?: rightText ?: ""
                    )
                } else {
                    IconDialogType.OneButtonWithIconNoContent(
                        iconRes = icon,
                        title = title,
                        buttonText = leftText ?: rightText ?: ""
                    )
                }
            }

            else -> {
                Timber.w("$TAG: No buttons provided for icon dialog")
                return
            }
        }

        // Check if dialog is already showing
        val existingDialog = activity.supportFragmentManager
            .findFragmentByTag(TAG_DIALOG) as? DialogFragment
        // Dismissing with state loss allowed avoids an exception if the state has already been
        // saved. The new dialog then takes over the shared tag.
        existingDialog?.let {
            Timber.d("$TAG: Dialog with tag $title already shown")
            it.dismissAllowingStateLoss()
        }
        // Both listeners are attached whatever the dialog type. A null action makes its button run
        // nothing here.
        IconDialogFragment.newInstance(iconDialogType).apply {
            setRightButtonClickListener {
                rightAction?.invoke()
            }
            setLeftButtonClickListener {
                leftAction?.invoke()
            }
        }.show(activity.supportFragmentManager, TAG_DIALOG)
    }

    private fun handleShowCommonDialog(
        title: String,
        message: String?,
        leftText: String?,
        rightText: String?,
        leftAction: (() -> Unit)?,
        rightAction: (() -> Unit)?
    ) {
        // Follows exactly the same selection rules as handleShowIconDialog, but produces
        // AppCommonDialogType variants.
        val dialogType = when {
            leftText != null && rightText != null -> {
                if (!message.isNullOrEmpty()) {
                    AppCommonDialogType.TwoButton(
                        title = title,
                        content = message,
                        leftButton = leftText,
                        rightButton = rightText
                    )
                } else {
                    AppCommonDialogType.TwoButtonWithoutContent(
                        title = title,
                        leftButton = leftText,
                        rightButton = rightText
                    )
                }
            }

            leftText != null || rightText != null -> {
                if (!message.isNullOrEmpty()) {
                    AppCommonDialogType.OneButton(
                        title = title,
                        content = message,
                        buttonString = leftText ?: rightText ?: ""
                    )
                } else {
                    AppCommonDialogType.OneButtonWithoutContent(
                        title = title,
                        buttonString = leftText ?: rightText ?: ""
                    )
                }
            }

            else -> {
                Timber.w("$TAG: No buttons provided for confirm dialog")
                return
            }
        }

        // Check if dialog is already showing
        val existingDialog = activity.supportFragmentManager
            .findFragmentByTag(TAG_DIALOG) as? DialogFragment
        // Any dialog under the shared tag is removed first, including an icon dialog, so only one
        // dialog from this handler is ever tracked at a time.
        existingDialog?.let {
            Timber.d("$TAG: Dialog with tag $title already shown")
            it.dismissAllowingStateLoss()
        }
        AppCommonDialogFragment.newInstance(dialogType).apply {
            setRightButtonClickListener {
                rightAction?.invoke()
            }
            setLeftButtonClickListener {
                leftAction?.invoke()
            }
        }.show(activity.supportFragmentManager, TAG_DIALOG)
    }

    /**
     * Exceptions from the clipboard service are logged and swallowed. The fallback callers then
     * still show their toast.
     */
    override fun handleCopyToClipboard(text: String) {
        try {
            val clipboard =
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            val copiedText = activity.getString(R.string.copy_to_clipboard)
            // The localized string is only the clip's label; the text itself is what gets pasted.
            val clip = ClipData.newPlainText(copiedText, text)
            clipboard.setPrimaryClip(clip)
            Timber.d("$TAG: Text copied to clipboard: $text")
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error copying to clipboard")
        }
    }

    /**
     * Any earlier fresh request is cancelled first, so its timeout or callback cannot report for
     * this new call. onLocationFailed runs synchronously when permission is missing.
     */
    override fun handleRequestCurrentLocation(
        onLocationObtained: (Double, Double) -> Unit,
        onLocationFailed: () -> Unit
    ) {
        // 如果已經有進行中的請求，先取消
        cancelCurrentLocationRequest()

        // Permission is checked again in getCurrentLocation and requestFreshLocation, because
        // those can run later when it may have been revoked.
        if (!activity.hasLocationPermission()) {
            onLocationFailed()
            return
        }

        getCurrentLocation(onLocationObtained, onLocationFailed)
    }

    /**
     * 取消當前進行中的定位請求並清理所有定位相關資源
     */
    fun cancelCurrentLocationRequest() {
        // Does nothing when nothing is pending. The finally block clears the field even if
        // removing updates throws, so a later request always starts clean.
        currentLocationRequest?.let { resources ->
            try {
                // 取消定位更新回調
                resources.fusedLocationClient.removeLocationUpdates(resources.locationCallback)

                // 取消超時回調
                resources.timeoutHandler.removeCallbacks(resources.timeoutRunnable)

                Timber.d("$TAG: Current location request cancelled and resources released")
            } catch (e: Exception) {
                Timber.e(e, "$TAG: Error cancelling location request")
            } finally {
                currentLocationRequest = null
            }
        }
    }

    /**
     * 釋放所有資源
     */
    fun releaseResources() {
        // Cancelling the location request is the only resource released. It is safe to call when
        // nothing is pending, since the cancel then does nothing.
        try {
            // 取消當前定位請求並釋放資源
            cancelCurrentLocationRequest()
            Timber.d("$TAG: All resources released")
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error releasing resources")
        }
    }

    /**
     * Either provider being on is enough. Only when both GPS and network are disabled does the
     * lookup fail at once.
     */
    private fun isGpsOrNetworkEnabled(locationManager: LocationManager): Boolean {
        val hasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val hasNetwork =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return hasGps || hasNetwork
    }

    /**
     * The last known fix is tried first because it needs no new request. A null result or a failed
     * task falls through to requestFreshLocation. Synchronous errors report onFailure directly.
     */
    private fun getCurrentLocation(
        onSuccess: (Double, Double) -> Unit, onFailure: () -> Unit
    ) {
        try {
            val locationManager =
                activity.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager

            // Disabled providers fail fast instead of waiting out the five-second timeout.
            if (!isGpsOrNetworkEnabled(locationManager)) {
                Timber.w("$TAG: No location providers available")
                onFailure()
                return
            }

            if (!activity.hasLocationPermission()) {
                Timber.w("$TAG: Location permission not granted")
                onFailure()
                return
            }

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

            // 使用 getLastLocation 以獲取最後已知位置
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    Timber.d("$TAG: Location obtained: ${location.latitude}, ${location.longitude}")
                    onSuccess(location.latitude, location.longitude)
                } else {
                    Timber.w("$TAG: Last known location is null, requesting fresh location")
                    // A null last location is common right after the device starts or after
                    // location was turned off, so a single fresh update is requested instead.
                    requestFreshLocation(fusedLocationClient, onSuccess, onFailure)
                }
            }.addOnFailureListener { exception ->
                Timber.e(exception, "$TAG: Failed to get last known location")
                // The same fresh-request path is used for a failed task as for a null location, so
                // the caller sees a single outcome either way.
                requestFreshLocation(fusedLocationClient, onSuccess, onFailure)
            }
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error getting current location")
            onFailure()
        }
    }

    /**
     * Builds a high-accuracy request for one update, with an interval of FETCH_LOCATION_TIMEOUT_MS
     * and no wait for an accurate fix. Resources are stored before updates start, so the callback
     * and the timeout can both find and cancel them.
     */
    private fun requestFreshLocation(
        fusedLocationClient: FusedLocationProviderClient,
        onSuccess: (Double, Double) -> Unit,
        onFailure: () -> Unit
    ) {
        try {
            // 先取消任何現有的請求
            cancelCurrentLocationRequest()

            // setMaxUpdates(1) makes the callback fire at most once. Together with the cancel
            // inside the callback, this stops repeated onSuccess calls.
            val locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, FETCH_LOCATION_TIMEOUT_MS
            ).setWaitForAccurateLocation(false).setMaxUpdates(1).build()

            val locationCallback = getLocationCallback(onSuccess, onFailure)

            // 檢查權限
            if (!activity.hasLocationPermission()) {
                Timber.w("$TAG: Location permission not granted for fresh location request")
                onFailure()
                return
            }

            // Both the timeout and the location callback run on the main looper. They never run at
            // the same moment, and whichever runs first can remove the other.
            val timeoutHandler = Handler(Looper.getMainLooper())
            // Fires 5000 ms after the request starts unless the callback's cancel removes it
            // first. It cancels before calling onFailure, so the updates stop too.
            val timeoutRunnable = Runnable {
                Timber.w("$TAG: Location request timeout")
                cancelCurrentLocationRequest()
                onFailure()
            }

            // 保存請求資源
            currentLocationRequest = LocationRequestResources(
                fusedLocationClient = fusedLocationClient,
                locationCallback = locationCallback,
                timeoutHandler = timeoutHandler,
                timeoutRunnable = timeoutRunnable
            )

            // 請求位置更新
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )

            // 設置超時
            timeoutHandler.postDelayed(timeoutRunnable, FETCH_LOCATION_TIMEOUT_MS)

            Timber.d("$TAG: Fresh location request started with timeout")

        } catch (e: Exception) {
            Timber.e(e, "$TAG: Error requesting fresh location")
            cancelCurrentLocationRequest()
            onFailure()
        }
    }

    /**
     * Reports the result's last location. A null location counts as failure. The callback then
     * always cancels the request, which also removes the pending timeout.
     */
    private fun getLocationCallback(
        onSuccess: (Double, Double) -> Unit, onFailure: () -> Unit
    ): LocationCallback = object : LocationCallback() {
        // The caller's callback runs before cleanup, so a throw from onSuccess or onFailure would
        // skip the cancel here. The timeout would then still fire later.
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            if (location != null) {
                Timber.d("$TAG: Location obtained: ${location.latitude}, ${location.longitude}")
                onSuccess(location.latitude, location.longitude)
            } else {
                Timber.w("$TAG: Location result is null")
                onFailure()
            }

            // 無論成功或失敗，都要取消請求並清理資源
            cancelCurrentLocationRequest()
        }
    }

    /**
     * Tries intent, then fallbackIntent, but only when the first fails with
     * ActivityNotFoundException. A failing fallback of any kind, a missing fallback, or any other
     * first error ends in onFailure. The success callbacks run only after a start that did not
     * throw.
     */
    private fun safeStartActivity(
        intent: Intent,
        fallbackIntent: Intent? = null,
        onSuccess: () -> Unit = {},
        onFallbackSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        runCatching {
            activity.startActivity(intent)
            onSuccess()
        }.onFailure { error ->
            if (error is ActivityNotFoundException) {
                // Without a fallback, the original ActivityNotFoundException is what onFailure
                // receives.
                if (fallbackIntent != null) {
                    runCatching {
                        activity.startActivity(fallbackIntent)
                        onFallbackSuccess()
                    }.onFailure { fallbackError -> onFailure(fallbackError) }
                } else {
                    onFailure(error)
                }
            } else {
                // Errors other than a missing app skip the fallback entirely.
                Timber.e(error, "$TAG: Unexpected error starting activity")
                onFailure(error)
            }
        }
    }

    /**
     * 使用 Google Maps 打開指定地址
     */
    override fun handleMapView(location: String) {
        // Encoding keeps spaces and reserved characters inside the q value, e.g. "Taipei 101"
        // becomes "Taipei%20101".
        val encodedAddress = Uri.encode(location)

        // Google Maps 普通搜索
        val mapUri = "geo:0,0?q=$encodedAddress"
        // Pinning the Google Maps package tries that app first. The unpinned copy below lets any
        // app that handles geo URIs take the request.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri)).apply {
            setPackage("com.google.android.apps.maps")
        }
        val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))

        // The chain runs: Google Maps app, then any map app, then the web map in the in-app
        // WebView. So a device without map apps still shows the address.
        safeStartActivity(
            mapIntent,
            fallbackIntent,
            onSuccess = { Timber.d("$TAG: Google Maps intent launched successfully") },
            onFallbackSuccess = { Timber.d("$TAG: General map intent launched successfully") },
            onFailure = { error ->
                Timber.w("$TAG: No map app available, trying web version. Error: $error")
                // 回退到 web 版本
                val webMapUrl = "https://maps.google.com/maps?q=$encodedAddress"
                handleOpenWebPage(webMapUrl, isExternalBrowser = false)
                Timber.d("$TAG: Opened web version of Google Maps")
            }
        )
    }

    /**
     * 使用 Google Maps 打開指定地址的街景視圖
     */
    override fun handleMapStreetView(location: String, latitude: Double, longitude: Double) {
        // The same URL serves all three attempts. The unpinned fallback and the WebView fallback
        // both open it as a web page.
        val streetViewUri = buildStreetViewUri(location, latitude, longitude)
        Timber.d("$TAG: Opening Street View with URL: $streetViewUri")

        val streetViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(streetViewUri)).apply {
            setPackage("com.google.android.apps.maps")
        }
        val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(streetViewUri))

        safeStartActivity(
            streetViewIntent,
            fallbackIntent,
            onSuccess = { Timber.d("$TAG: Street View opened with Google Maps app") },
            onFallbackSuccess = { Timber.d("$TAG: Street View opened with browser") },
            onFailure = { error ->
                Timber.w("$TAG: No app available for Street View, trying web version. Error: $error")
                // 回退到 web 版本
                handleOpenWebPage(streetViewUri, isExternalBrowser = false)
                Timber.d("$TAG: Opened web version of Street View")
            }
        )
    }

    // 建構街景視圖 URL
    private fun buildStreetViewUri(address: String, lat: Double, lng: Double): String {
        // A zero in either coordinate counts as having no coordinates. For example, (25.03,
        // 121.56) gives "...&cbll=25.03,121.56" from the else branch.
        return if (lat == 0.0 || lng == 0.0) {
            // 只有地址，使用地址進行街景搜索
            val encodedAddress = Uri.encode(address)
            "https://maps.google.com/maps?q=&layer=c&cbll=$encodedAddress"
        } else {
            // 有經緯度，使用精確座標
            "https://maps.google.com/maps?q=&layer=c&cbll=$lat,$lng"
        }
    }

    /**
     * 分享面試資訊
     */
    override fun handleShareInterviewInfo(job: Job, interview: Interview) {
        val shareTitle = activity.getString(R.string.interview_share_title)
        // The template is filled with four values in this order: formatted time, company name, job
        // title and address.
        val shareText = activity.getString(
            R.string.interview_share_template,
            interview.timeStamp.toFormattedTimeString(),
            interview.companyName,
            job.jobTitle,
            interview.address
        )

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            putExtra(Intent.EXTRA_SUBJECT, shareTitle)
        }

        runCatching {
            // A chooser always asks the user which app to use, and its title is the share title.
            val shareIntent = Intent.createChooser(sendIntent, shareTitle)
            activity.startActivity(shareIntent)
            Timber.d("$TAG: Interview info share intent launched successfully")
        }.exceptionOrNull()?.let { e ->
            when (e) {
                is ActivityNotFoundException -> {
                    Timber.e(e, "$TAG: No share app available")
                    handleCopyToClipboard(shareText)
                    handleShowToast(activity.getString(R.string.interview_share_copy_success), false)
                }

                else -> {
                    Timber.e(e, "$TAG: Error sharing interview info")
                    handleShowToast(activity.getString(R.string.cp_txt_try_again_later), false)
                }
            }
        }
    }

    /**
     * Results handed to finishEvent, one for each launcher's RESULT_OK path. Cancelled or failed
     * screens send nothing.
     */
    enum class Event {
        LoginSuccess,
        CancelInterviewSuccess,
        AbsentInterviewSuccess
    }
}
