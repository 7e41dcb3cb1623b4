/*
 * Handles video-call pushes. A long "token" extra selects a stored FCM remote message. Its
 * "payload" JSON is parsed into FcmPushMessage only to read the type, and handleCalls parses it
 * again by raw upper-case keys. A notify push younger than two minutes becomes a ringing
 * incoming-call notification on Android O and later, or starts the call screen directly below O. A
 * cancel push, or the cancel action, stops the ringing, clears the notification and ends the
 * "TWILIO_ID" session, and an unanswered call also gets a miss-call notice and a badge update.
 * Parsing exceptions are caught and printed, so bad payloads are dropped without any notification.
 */
package com.m104.presentation.feature.video_call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.m104.presentation.R
import com.m104.presentation.application.FCMManager
import com.m104.presentation.feature.video_call.Constant
import com.m104.presentation.feature.video_call.domain.model.FcmPushMessage
import com.m104.presentation.feature.video_call.util.NotificationInstance
import com.m104.presentation.feature.video_call.util.Ringer
import com.m104.presentation.feature.video_call.view.CallScreenActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VoIPSessionManager
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.view.activity.MainActivity

import timber.log.Timber


class RemoteMessageReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_CANCEL_NOTIFY = "action_cancel_notify"
        const val ACTION_REMOVE_NOTIFY = "action_remove_notify"
        /**
         * Compared with FcmPushMessage.type. Pushes of any other type are ignored.
         */
        const val PUSH_VIDEO_CALL_NOTIFY = 104
        const val PUSH_VIDEO_CALL_CANCEL = 105

        /**
         * 2 × 60 × 1000 = 120000 ms. A notify push whose TIME is older than this is dropped
         * without ringing.
         */
        const val CALL_TIME_OUT = 60 * 2 * 1000 // 2 mins
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing token yields 0, which is still passed to the lookup below.
        var id = intent.getLongExtra("token", 0)
        Timber.d("[VideoCall module] RemoteMessageReceiver.onReceive - intent: %s, id: %s", intent, id)

        when (intent.action) {
            // The cancel action does not read the token. It tears down the notification and
            // ringtone and ends the session registered as "TWILIO_ID", if there is one.
            ACTION_CANCEL_NOTIFY -> {
                NotificationInstance.cancelIncomingCallNotificationAndRingtone(context)
                VoIPSessionManager.getInstance().getSessionByID("TWILIO_ID")?.endCall()
            }

            else -> {
                // Every other action, including the forwarded one, looks up the stored message by
                // token. Nothing happens when none is found.
                val remoteMessage = FCMManager.getRemoteMessageFor(id)
                remoteMessage?.let {
                    val data = it.data
                    handleRemoteMessage(context, data, id)
                }
            }
        }
    }

    /**
     * 將遠端訊息進行分類處理
     */
    private fun handleRemoteMessage(context: Context, data: Map<String, String>?, id: Long) {
        try {
            data?.let {
                val payload = data["payload"]

                // isEmpty covers both a null and an empty payload, which is why payload!! below
                // cannot fail.
                if (!TextUtils.isEmpty(payload)) {
                    try {
                        val gson = Gson()
                        val pushMessage = gson.fromJson(payload, FcmPushMessage::class.java)

                        pushMessage?.let {
                            val message = it.message
                            val type = it.type
                            val pushId = it.pushId
                            // The copy is used only for the log line. An exception here is caught
                            // by the inner try and drops the push.
                            val pushExtra = HashMap<String, Any>(it.extra)
                            val pushOpenUrl = it.pushOpenUrl
                            when (type) {
                                PUSH_VIDEO_CALL_CANCEL, PUSH_VIDEO_CALL_NOTIFY -> {
                                    Timber.d(
                                        "type: %s, message: %s, pushId: %s, pushOpenUrl: %s\n" + "extra data: %s",
                                        type, message, pushId, pushOpenUrl, pushExtra
                                    )
                                    // Passes the raw JSON string rather than the parsed object,
                                    // because handleCalls reads its fields by their upper-case
                                    // keys.
                                    handleCalls(context, type, payload!!, id)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "" when the key or object is null or the key is absent. It also returns "" when
     * asString throws, for example on a JSON null, array or nested object, so callers never
     * receive null.
     */
    private fun parseJson(k: String?, jo: JsonObject?): String {
        try {
            return if (k != null && jo != null && jo.get(k) != null) {
                jo[k].asString
            } else {
                ""
            }
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * 處理視訊面試的訊息 (進行面試或是取消面試)
     */
    private fun handleCalls(context: Context, type: Int, payload: String, id: Long) {
        val currentTime = System.currentTimeMillis()
        // These defaults survive when parsing fails. roomId then stays "0" and every other field
        // stays "".
        var roomId = "0"
        var masterNo = ""
        var userName = ""
        var jobName = ""
        var companyName = ""
        var jobNo = ""
        var notifyTime = ""
        var message = ""

        // handleCalls is only called for these two types, so the parse always runs.
        if (type == PUSH_VIDEO_CALL_NOTIFY || type == PUSH_VIDEO_CALL_CANCEL) {
            try {
                val parser = JsonParser()
                // The cast throws if the payload is a JSON array or primitive. It is caught here,
                // leaving the defaults in place.
                val obj: JsonObject = parser.parse(payload) as JsonObject

                roomId = parseJson("ROOM_ID", obj)
                userName = parseJson("USER_NAME", obj)
                jobName = parseJson("JOB_NAME", obj)
                companyName = parseJson("COMPANY_NAME", obj)
                jobNo = parseJson("JOB_NO", obj)
                notifyTime = parseJson("TIME", obj)
                message = parseJson("MESSAGE", obj)
                masterNo = parseJson("MASTER_NO", obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Timber.w(
            "[Call Detail] roomId: %s, userName: %s, jobName: %s, companyName: %s, jobNo: %s, time: %s, message: %s, masterNo: %s",
            roomId, userName, jobName, companyName, jobNo, notifyTime, message, masterNo
        )

        // handling messages
        when (type) {
            PUSH_VIDEO_CALL_CANCEL -> {
                // The notification and ringtone are cleared before the session is ended, whether
                // or not a session exists.
                val session = VoIPSessionManager.getInstance().getSessionByID("TWILIO_ID")
                NotificationInstance.cancelIncomingCallNotificationAndRingtone(context)
                if (session != null) {
                    session.endCall()
                    // The session is still inactive after endCall only if the call was never
                    // answered, so only unanswered calls produce the miss-call notice.
                    if (!session.isActive) {
                        // 收到 PUSH_VIDEO_CALL_CANCEL 時，如果尚未與其他方視訊通話就
                        // 要發送 Miss Call 的通知，並增加未看 miss call 通知數
                        showMissCallNotification(context, message)
                    }

                } else {
                    // With no session at all, the call is always treated as missed.
                    showMissCallNotification(context, message)
                }

            }
            PUSH_VIDEO_CALL_NOTIFY -> {
                // TIME is in seconds and is multiplied by 1000 to compare with the millisecond
                // clock. An empty or non-numeric TIME makes toLong throw, and
                // handleRemoteMessage's outer catch then drops the push.
                Timber.w("[Call Detail] time interval: %s", (currentTime - notifyTime.toLong() * 1000))

                // If TIME is 90 s before now, the interval is 90000 ms, under 120000, so the call
                // rings. At 150 s the interval is 150000 ms and nothing is shown. A TIME in the
                // future gives a negative interval, which also passes.
                if ((currentTime - notifyTime.toLong() * 1000) < CALL_TIME_OUT) {
                    val intent = CallScreenActivity.getAnswerCallIntent(
                        context, masterNo, jobNo, jobName, companyName, roomId
                    )

                    // On O and later the call is offered through a full-screen notification plus
                    // the Ringer. Below O the answer screen is started directly, with no
                    // notification or ringtone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Explicitly targets NotificationCancelReceiver and carries the same
                        // token. Dismissing the notification therefore re-forwards the original
                        // message id.
                        val removePendingIntent = Intent(context, NotificationCancelReceiver::class.java)
                        removePendingIntent.action = "com.m104.action.REMOTE_MESSAGE_FORWARD"
                        removePendingIntent.putExtra("token", id)

                        NotificationInstance.showIncomingCallNotification(
                            context, companyName, jobName, roomId, intent, removePendingIntent
                        )

                        // The ringtone is started only after the notification is posted.
                        // NotificationInstance.cancelIncomingCallNotificationAndRingtone stops it
                        // through Ringer.init as well.
                        val ringer = Ringer.init(context)
                        ringer.setCustomRingtoneUri(Constant.getIncomingCallRingPath(), false)
                        ringer.ringCall()
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 顯示 miss call 的通知
     */
    private fun showMissCallNotification(context: Context, message: String) {
        // Tapping the notice opens MainActivity on the Interview destination. The badge update
        // follows every miss-call notice.
        NotificationInstance.showNotification(
            context,
            MainActivity.getLaunchIntent(context, NavigationType.Interview),
            context.getString(R.string.vc_call_type_miss_call),
            message
        )
        addMissCallBadge()
    }

    /**
     * Sets the miss call badge count
     */
    private fun addMissCallBadge() {

        // Sets missedCallCount to 1 on a copy of the current badge state rather than adding to it.
        // Nothing is updated when there is no current badge.
        UserManager.getInstance().currentBadgeNotify
            ?.copy(mobileCall = 1)
            ?.let {
                UserManager.getInstance().updateBadgeNotify(it)
            }
    }
}
