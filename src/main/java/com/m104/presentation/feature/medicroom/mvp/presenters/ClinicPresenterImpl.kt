/*
 * Connects a web page hosted in an AdWebFragment to native clinic video and voice calls through a
 * JavaScript bridge registered under the name "clinic_video". The page sends "startVideo" with a
 * JSON payload. The bridge then registers a VoIP session, fills in the Twilio channel, target and
 * VideoManager state, and asks for runtime permissions before it launches VideoActivity. Hanging
 * up from the page, the toolbar buttons, back navigation or closeCallSession runs fireCloseVideo,
 * which disconnects the room and reports the end of the call to the server. Every VideoManager and
 * TwilioManager lookup uses the single CHANNEL_TYPE key, so the presenter and the bridge share
 * that global state rather than holding call state themselves.
 */
package com.m104.presentation.feature.medicroom.mvp.presenters

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.m104.presentation.app_core.view.WebViewJavascriptInterface
import com.m104.presentation.application.ActivityInstanceManager
import com.m104.presentation.application.MainApplication
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi
import com.m104.presentation.feature.medicroom.helpers.ClinicVoipSessionHelper
import com.m104.presentation.feature.medicroom.helpers.TwilioManager
import com.m104.presentation.feature.medicroom.helpers.VideoModelHelper
import com.m104.presentation.feature.medicroom.models.CallType
import com.m104.presentation.feature.medicroom.models.ClinicVideoPayload
import com.m104.presentation.feature.medicroom.models.GiverItemModel
import com.m104.presentation.feature.medicroom.models.TargetRole
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult
import com.m104.presentation.feature.medicroom.activities.VideoActivity
import com.m104.presentation.feature.medicroom.com.util.PermissionCheckUtil
import com.m104.presentation.feature.medicroom.videos.VideoManager
import com.m104.presentation.feature.medicroom.voices.SoundPoolManager
import com.m104.presentation.feature.webview.adweb.AdWebFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VoIPSessionManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.rx.RxTimerManager
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter that owns one bridge instance and passes itself to it as the IFinishCallSession, so
 * the page can make the presenter report a finished call.
 */
class ClinicPresenterImpl @Inject constructor(private val closeVideoApi: ResumeClinicVideoApi.CloseVideoApi) :
    ClinicPresenter, IFinishCallSession {
    /**
     * Created once per presenter and handed out by getJavascriptInterface and setBasicFunc, so the
     * page always talks to this same object.
     */
    private val jsInterface: MedicRoomJsInterface = MedicRoomJsInterface(this)

    /**
     * Clears the bridge's pending user update and disposes the close-call API; call it when the
     * presenter is discarded.
     */
    override fun cleanup() {
        jsInterface.destroy()
        closeVideoApi.dispose()
    }

    override fun onCreate(activity: Activity?) {
        super.onCreate(activity)
    }

    /**
     * Reloads the fragment with the "myAdFullUrl" extra from the new intent; the value is null
     * when the intent or the extra is missing.
     */
    override fun onNewIntent(fragment: Fragment, intent: Intent?) {
        super.onNewIntent(fragment, intent)
        if (fragment is AdWebFragment) {
            val myAdFullUrl = intent?.getStringExtra("myAdFullUrl")
            fragment.loadingUrl(myAdFullUrl)
        }
    }

    /**
     * Gives the fragment first chance: if its isBackPressed is true, the event is consumed and any
     * live call is left running.
     */
    override fun onBackPressed(fragment: Fragment): Boolean {
        if (fragment is AdWebFragment) {
            if (fragment.isBackPressed) {
                return true
            }
        }
        // A room still open on back navigation is dropped locally, with the disconnect tone,
        // before the default back handling runs.
        if (VideoManager.newInstance().hasRoom(CHANNEL_TYPE)) {
            VideoManager.newInstance().disconnectRoom(CHANNEL_TYPE)
            SoundPoolManager.newInstance().stopRinging()
            SoundPoolManager.newInstance().playDisconnect()
        }
        return super.onBackPressed(fragment)
    }

    /**
     * Shows the indicator while a room exists or while VideoManager holds any call type other than
     * none, for example during ringing before a room is joined.
     */
    override fun showVideoIndicator(): Boolean {
        return VideoManager.newInstance()
            .hasRoom(CHANNEL_TYPE) || !(VideoManager.newInstance().isNoType)
    }

    /**
     * Reopens the call screen through the same permission check that startVideo uses.
     */
    override fun showVideo() {
        super.showVideo()
        jsInterface.openVideoCall()
    }

    /**
     * Wires all three toolbar buttons to end the call before they act; the other fragment types
     * get no listeners.
     */
    override fun setBasicFunc(fragment: Fragment?) {
        goBackBtnClick(fragment)
        goForwardBtnClick(fragment)
        leftBtnClick(fragment)

        // Earlier interfaces are cleared first, so the page ends up with only this bridge under
        // its name.
        if (fragment is AdWebFragment) {
            fragment.clearJavascriptInterfaces()
            fragment.addJavascriptInterfaces(mutableMapOf(jsInterface.name to jsInterface))
        }
    }

    /**
     * Removes the bridge from the WebView after the default teardown, so the page can no longer
     * call into a destroyed presenter.
     */
    override fun onDestroy(fragment: Fragment?) {
        super.onDestroy(fragment)

        if (fragment is AdWebFragment) {
            fragment.clearJavascriptInterfaces()
        }
    }

    /**
     * Going back in the web page first reports and drops the call, then runs the bridge's local
     * disconnect and session removal.
     */
    private fun goBackBtnClick(fragment: Fragment?) {
        if (fragment is AdWebFragment) {
            fragment.setGoBackClickListener { v ->
                fireCloseVideo()
                jsInterface.closeVideo()
            }
        }
    }

    private fun goForwardBtnClick(fragment: Fragment?) {
        if (fragment is AdWebFragment) {
            fragment.setGoForwardClickListener { v ->
                fireCloseVideo()
                jsInterface.closeVideo()
            }
        }
    }

    /**
     * The left button ends the call and then closes the whole activity instead of navigating
     * inside the page.
     */
    private fun leftBtnClick(fragment: Fragment?) {
        if (fragment is AdWebFragment) {
            fragment.setLeftBtnClickListener { v ->
                fireCloseVideo()
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Reports a finished call only when a checking target was registered by startVideo, and calls
     * the server only while a room for CHANNEL_TYPE still exists. Any exception is logged and
     * swallowed, so the timer removal at the end still runs.
     */
    private fun fireCloseVideo() {
        try {
            Timber.d("closeVideo")
            if (TwilioManager.newInstance()
                    .getCheckingTarget(CHANNEL_TYPE) != null
            ) {
                var taker: String?
                var giver: String?
                val user = UserManager.getInstance().lastUserEvent.user ?: User()

                // The pids are ordered by the role that startVideo stored on the user: as "taker"
                // the user's pid is taker and the target's is giver, and as "giver" the two swap.
                if ("taker" == user.resumeClinicRole) {
                    taker = user.pid
                    giver = TwilioManager.newInstance()
                        .getCheckingTarget(CHANNEL_TYPE).giverPid
                } else if ("giver" == user.resumeClinicRole) {
                    // The checking target holds the other party's pid
                    taker = TwilioManager.newInstance()
                        .getCheckingTarget(CHANNEL_TYPE).giverPid
                    giver = user.pid
                } else {
                    // With an unknown role both pids are empty, but the close call is still sent
                    // if a room exists.
                    taker = ""
                    giver = ""
                    Toast.makeText(
                        MainApplication.getInstance(),
                        "user clinic Role is error.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The room is disconnected before the API call, so the server is told only after
                // the local side has left.
                if (VideoManager.newInstance().hasRoom(CHANNEL_TYPE)) {
                    VideoManager.newInstance()
                        .disconnectRoom(CHANNEL_TYPE)
                    // The request carries both pids, the user's name, the lowercased current mode
                    // name and the raw JSON that startVideo stored. Errors are only logged.
                    closeVideoApi.execute(
                        object : ErrorHandleDisposableObserver<SimpleResult>() {
                            override fun onError(e: Throwable) {
                                Timber.e(e)
                            }

                            override fun onComplete() {
                                Timber.d("已呼叫結束視訊 api")
                            }

                        },
                        ResumeClinicVideoApi.Params(
                            UserManager.getInstance().lastUserEvent.user ?: User(),
                            ResumeClinicRequestRoomResult(
                                taker ?: "",
                                giver ?: "",
                                user.name,
                                VideoModelHelper.newInstance().mode.name.lowercase(Locale.getDefault()),
                                VideoManager.newInstance().getJsPayload()
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Runs even when no target was registered, so the timer under this tag is dropped on every
        // close attempt.
        RxTimerManager.removeTimer(TIMER_TAG)
    }

    /**
     * Passed straight to the bridge, which holds it only weakly.
     */
    override fun setLoadingUrlByUseCase(loadingUrlByUseCase: ClinicPresenter.LoadingUrlByUseCase?) {
        jsInterface.setLoadingUrlByUseCase(loadingUrlByUseCase)
    }

    override fun getJavascriptInterface(): WebViewJavascriptInterface {
        return jsInterface
    }

    /**
     * Entry point the bridge uses when the page asks for a close with reload set.
     */
    override fun closeCallSession() {
        fireCloseVideo()
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {
    }

    companion object {
        /**
         * Compared case-insensitively with requestFrom in appExecute.
         */
        private const val TYPE_LOGIN = "login"
        /**
         * Shared key for every VideoManager and TwilioManager call here, and the CHATROOM_TYPE
         * extra given to VideoActivity.
         */
        private const val CHANNEL_TYPE = "TAG_BASIC_CHAT_CLIENT"
        private const val TIMER_TAG = "com.m104.resume_consultant"
    }

    /**
     * Object exposed to page JavaScript; its annotated methods are the only ones the page can
     * call.
     */
    class MedicRoomJsInterface() : WebViewJavascriptInterface {
        /**
         * Held through a reference so the bridge does not keep the caller alive; once it is
         * cleared, login redirects do nothing.
         */
        private var loadingUrlByUseCase: Reference<ClinicPresenter.LoadingUrlByUseCase>? = null
        /**
         * Collects the user-update subscriptions made in startVideo; destroy clears them.
         */
        private val compositeDisposable = CompositeDisposable()
        val channelType = CHANNEL_TYPE

        /**
         * Stays null with the no-argument constructor, and then a close with reload only
         * disconnects locally.
         */
        private var mCallSession: IFinishCallSession? = null

        constructor(mCallSession: IFinishCallSession) : this() {
            this.mCallSession = mCallSession
        }

        fun setLoadingUrlByUseCase(loadingUrlByUseCase: ClinicPresenter.LoadingUrlByUseCase?) {
            // A null argument still produces a reference, one whose get returns null.
            this.loadingUrlByUseCase = WeakReference(loadingUrlByUseCase)
        }

        /**
         * The page reaches this object under this name, for example as clinic_video.send(...).
         */
        override fun getName(): String {
            return "clinic_video"
        }

        /**
         * Handles only "startVideo" and "closeVideo"; any other action is ignored.
         */
        @JavascriptInterface
        fun send(action: String, payload: String) {
            if ("startVideo" == action) {
                val videoPayload =
                    GsonHelper.getInstance()
                        .fromJson<ClinicVideoPayload>(payload, object :
                            TypeToken<ClinicVideoPayload>() {}.type)
                startVideo(videoPayload!!, payload)
            } else if ("closeVideo" == action) {
                // An empty payload skips parsing, so the call closes locally without asking the
                // presenter to report it.
                if (payload.isNotEmpty()) {
                    val videoPayload =
                        GsonHelper.getInstance()
                            .fromJson<ClinicVideoPayload>(
                                payload,
                                object : TypeToken<ClinicVideoPayload>() {}.type
                            )
                    videoPayload?.let {
                        // Only reload true makes the presenter run fireCloseVideo, which calls the
                        // server, before the local close.
                        if (it.reload) {
                            mCallSession?.closeCallSession()
                        }
                    }
                }
                closeVideo()
            }
        }

        /**
         * Lets the page send an action with no payload; it is treated as an empty one.
         */
        @JavascriptInterface
        fun send(action: String) {
            send(action, "")
        }

        /**
         * Page-side request hook, where only login requests are acted on.
         */
        @JavascriptInterface
        fun appExecute(requestId: String?, requestFrom: String?, extraData: String?) {
            // A missing id or source is treated as a page expecting a newer app, and the user is
            // told to update.
            if (requestId == null || requestFrom == null) {
                processIncompatibleRequest()
                return
            }
            when {
                TYPE_LOGIN.equals(requestFrom, ignoreCase = true) -> processLoginRequest(
                    extraData
                )
            }
        }

        private fun processIncompatibleRequest() {
            Toast.makeText(MainApplication.getInstance(), "App 版本過舊，請先檢查是否可以更新", Toast.LENGTH_SHORT)
                .show()
        }

        /**
         * Reads the "to" field as the redirect URL and passes it to the use case, if that is still
         * reachable.
         */
        private fun processLoginRequest(rawData: String?) {
            rawData?.let {
                val entity = GsonHelper.getInstance()
                    .fromJson(rawData, WebJsDataEntity::class.java)
                val lubuc = loadingUrlByUseCase?.get()
                lubuc?.goByUseCase(entity.redirectUrl)
            }
        }

        /**
         * Fills in all the shared call state from the page payload and then opens the call screen.
         * The caller must supply a non-empty channel name.
         */
        private fun startVideo(clinicVideoPayload: ClinicVideoPayload, payload: String) {
            if (TextUtils.isEmpty(clinicVideoPayload.channelName).not()) {
                val voIPSessionManager = VoIPSessionManager.getInstance()
                // Starts only when no VoIP session is active or the active one is the clinic
                // session, so another ongoing call is never replaced.
                if (!voIPSessionManager.hasActiveSession() || voIPSessionManager.activeSession.sessionID == ClinicVoipSessionHelper.SESSION_ID) {
                    voIPSessionManager.addSession(ClinicVoipSessionHelper.newInstance())
                    // hasVideo chooses the mode, and the mode decides which permissions
                    // openVideoCall asks for.
                    if (clinicVideoPayload.hasVideo) {
                        VideoModelHelper.newInstance().mode = VideoModelHelper.Mode.VIDEO
                    } else {
                        VideoModelHelper.newInstance().mode = VideoModelHelper.Mode.AUDIO
                    }
                    // The channel name is used for both channel values registered under
                    // CHANNEL_TYPE.
                    TwilioManager.newInstance().registerChannelInfo(
                        channelType,
                        clinicVideoPayload.channelName!!,
                        clinicVideoPayload.channelName!!
                    )
                    // The target becomes the checking target, whose giverPid fireCloseVideo later
                    // reads as the other party's pid.
                    val giverItemModel = GiverItemModel()
                    giverItemModel.giverPid = clinicVideoPayload.targetPid
                    giverItemModel.name = clinicVideoPayload.targetName
                    TwilioManager.newInstance().registerCheckingTarget(giverItemModel)
                    VideoManager.newInstance()
                        .setChatroomName(channelType, clinicVideoPayload.channelName!!)

                    // The user's role is set to the opposite of the target's role: a GIVER target
                    // makes the user the taker. Any other targetRole leaves the role unchanged.
                    val user = UserManager.getInstance().lastUserEvent.user ?: User()
                    if (TargetRole.GIVER.role == clinicVideoPayload.targetRole) {
                        VideoManager.newInstance().setTargetRole(TargetRole.GIVER)
                        user.resumeClinicRole =
                            TargetRole.TAKER.toString().lowercase(Locale.getDefault())
                    } else if (TargetRole.TAKER.role == clinicVideoPayload.targetRole) {
                        VideoManager.newInstance().setTargetRole(TargetRole.TAKER)
                        user.resumeClinicRole =
                            TargetRole.GIVER.toString().lowercase(Locale.getDefault())
                    }
                    // Copies the user's pid and idNo into the latest user event on an io thread
                    // and publishes it.
                    compositeDisposable.add(Observable.just(user).subscribeOn(Schedulers.io())
                        .subscribe({
                            val userEvent = UserManager.getInstance().lastUserEvent
                            userEvent.user.pid = it.pid
                            userEvent.user.idNo = it.idNo
                            UserManager.getInstance().updateUserEvent(userEvent)
                        }, {
                            Timber.e(it)
                        })
                    )
                    // Caller when no call type is set yet and the page says calling, or when
                    // VideoManager already marks this side as caller; everything else is treated
                    // as incoming.
                    if ((VideoManager.newInstance().isNoType
                                && clinicVideoPayload.callType == CallType.CALLING.type)
                        || VideoManager.newInstance().isCaller
                    ) {
                        VideoManager.newInstance().setCallType(CallType.CALLING)
                        VideoManager.newInstance().setCaller(channelType, true)
                    } else {
                        VideoManager.newInstance().setCallType(CallType.INCOMING)
                        VideoManager.newInstance().setCaller(channelType, false)
                    }
                    if (TextUtils.isEmpty(clinicVideoPayload.channelName).not()) {
                        // A blank token in the payload keeps the token already stored in
                        // VideoManager.
                        if (TextUtils.isEmpty(clinicVideoPayload.accessToken).not()) {
                            VideoManager.newInstance()
                                .setAccessToken(clinicVideoPayload.accessToken!!)
                        }
                        // The call opens only if some token is stored, either new or from before,
                        // and the raw payload is then kept for the close request.
                        if (TextUtils.isEmpty(VideoManager.newInstance().accessToken).not()) {
                            VideoManager.newInstance().setJsPayload(payload)
                            openVideoCall()
                        }
                    }

                }
            } else {
                Toast.makeText(MainApplication.getInstance(), "no channel name", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /**
         * Plays the disconnect tone only while a room exists, but always disconnects and removes
         * the clinic VoIP session, so it can be called more than once.
         */
        fun closeVideo() {
            if (VideoManager.newInstance().hasRoom(channelType)) {
                SoundPoolManager.newInstance().stopRinging()
                SoundPoolManager.newInstance().playDisconnect()
            }

            VideoManager.newInstance().disconnectRoom(channelType)
            VoIPSessionManager.getInstance().removeSession(ClinicVoipSessionHelper.newInstance())
        }

        /**
         * Does nothing when there is no current activity or it is finishing.
         */
        fun openVideoCall() {
            val currentActivity = ActivityInstanceManager.lastActivity()
            if (currentActivity != null && currentActivity.isFinishing.not()) {
                // Audio mode leaves out the camera; video mode asks for the camera, microphone and
                // phone state.
                val permission =
                    if (VideoModelHelper.newInstance().mode == VideoModelHelper.Mode.AUDIO) {
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    }
                // JavaScript bridge calls arrive on a WebView background thread, so the permission
                // request is moved to the UI thread.
                currentActivity.runOnUiThread {
                    // requestEachCombined emits one Permission, which is granted only if every
                    // permission asked for was granted.
                    RxPermissions(currentActivity)
                        .requestEachCombined(*permission)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Permission> {
                            override fun onComplete() {
                                Timber.d("onComplete")
                            }

                            override fun onSubscribe(d: Disposable) {
                                Timber.d("onSubscribe")
                            }

                            // Both launch branches start VideoActivity with CLEAR_TOP and
                            // SINGLE_TOP, so an existing call screen is brought to the front
                            // rather than stacked.
                            override fun onNext(permission: Permission) {
                                if (permission.granted) {
                                    val bundle = Bundle()
                                    bundle.putString("CHATROOM_TYPE", channelType)
                                    currentActivity.startActivity(
                                        Intent(
                                            MainApplication.getInstance(),
                                            VideoActivity::class.java
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        ).putExtras(bundle)
                                    )
                                } else {
                                    // A video call may still start when only the microphone is granted
                                    if (VideoModelHelper.newInstance().mode == VideoModelHelper.Mode.VIDEO
                                        && PermissionCheckUtil.checkPermissionForMicrophone(
                                            MainApplication.getInstance()
                                        )
                                    ) {
                                        val bundle = Bundle()
                                        bundle.putString("CHATROOM_TYPE", channelType)
                                        currentActivity.startActivity(
                                            Intent(
                                                MainApplication.getInstance(),
                                                VideoActivity::class.java
                                            ).addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            ).putExtras(bundle)
                                        )
                                    } else {
                                        // Without the needed permissions the call is torn down
                                        // locally, and the server is not notified.
                                        closeVideo()
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                Timber.d(e.localizedMessage)
                            }
                        })
                }

            }
        }

        /**
         * clear, not dispose, so the bridge can still add subscriptions afterwards.
         */
        fun destroy() {
            compositeDisposable.clear()
        }
    }

    /**
     * Login data sent by the page, where the JSON key "to" holds the URL to open.
     */
    data class WebJsDataEntity(
        @SerializedName("to")
        val redirectUrl: String
    )
}
