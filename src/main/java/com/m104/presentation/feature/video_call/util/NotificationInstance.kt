/*
 * Builds, posts and cancels the video-call notifications. A miss-call notice goes to a fixed
 * default channel. An incoming call gets custom collapsed and expanded views with accept and
 * decline buttons, a full-screen intent and a ringtone channel. The two kinds use separate
 * notification ids, so neither replaces the other, while a new notification of the same kind
 * replaces the previous one. Channels are created only on Android O and later, and older versions
 * rely on the builder's own sound, priority and vibration.
 * cancelIncomingCallNotificationAndRingtone is the teardown path: it removes the incoming-call
 * notification, stops the Ringer and cancels notification id 0.
 */
package com.m104.presentation.feature.video_call.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.m104.presentation.R
import com.m104.presentation.feature.video_call.Constant
import com.m104.presentation.feature.video_call.receiver.RemoteMessageReceiver
import com.m104.presentation.feature.video_call.view.AcceptActivity
import com.m104.presentation.feature.video_call.view.DeclineActivity

import kotlin.jvm.JvmStatic

object NotificationInstance {

    /*-----------------------Twilio Constant--------------------*/
    private const val CHANNEL_NAME = "104"
    /**
     * Every miss-call notification uses this single channel id. Once the channel exists, the
     * platform ignores later changes to its sound, lights or vibration.
     */
    private const val NOTIFICATION_CHANNEL_ID = "m104"
    /*---------------------------------------------------------*/

    /*--------------------Incoming call constant------------------------*/
    // The id of the notification for Incoming Call pop up
    private const val CALL_INCOMING_NOTIFICATION_ID = 104

    // The id of the notification for Miss Call pop up
    private const val CALL_MISS_CALL_NOTIFICATION_ID = 105

    /*----------------------------------------------------------------*/


    //  -------------------   Twilio -----------------------

    @JvmStatic
    fun showNotification(context: Context, intent: Intent?, title: String?, message: String) {
        // Returns without posting anything when the notification service cannot be obtained.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Request code 0 with FLAG_UPDATE_CURRENT gives all miss-call notices one PendingIntent
        // slot, so the newest intent's extras replace those of an earlier unopened one.
        // FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
        )

        val notificationCompatBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationBigTextStyle(notificationCompatBuilder, message)
            // Passing null leaves the channel on the system default sound.
            setNotificationDefaultChannel(notificationManager, null)
            notificationCompatBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
        } else {
            setNotificationBigTextStyle(notificationCompatBuilder, message)
        }

        notificationCompatBuilder
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.push_icon_104)
            .setContentIntent(pendingIntent)

        val notification = notificationCompatBuilder.build()
        // The auto-cancel flag is added after build, so a tap removes the notification.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // Applies only below O. On O and later the channel's vibration pattern is used.
        notification.vibrate = longArrayOf(1000)

        // Fixed id 105 means a new miss call replaces the previous miss-call notice instead of
        // stacking.
        notificationManager.notify(CALL_MISS_CALL_NOTIFICATION_ID, notification)
    }

    /**
     * The method private local method for setStyle
     */
    private fun setNotificationBigTextStyle(notificationCompatBuilder: NotificationCompat.Builder, text: String?) {
        // BigTextStyle lets the expanded notification show the whole message instead of one
        // truncated line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(text)
        notificationCompatBuilder.setStyle(bigTextStyle)
    }

    /**
     * The method private local method for create default channel
     */
    private fun setNotificationDefaultChannel(notificationManager: NotificationManager, soundUri: Uri?) {
        // Android 8 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationDefaultChannel = getNotificationDefaultChannel(soundUri)
            // Called on every miss-call notice. Creating an existing channel again does not
            // duplicate it.
            notificationDefaultChannel?.let { notificationManager.createNotificationChannel(it) }
        }
    }

    /**
     * The method private local method for return default notification channel
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationDefaultChannel(
        soundUri: Uri?
    ): NotificationChannel? {

        // Android 8 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = CHANNEL_NAME
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
            notificationChannel.description = CHANNEL_NAME
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // Pattern in milliseconds: no delay, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // showNotification always passes null, so its channel never gets a custom sound here.
            if (soundUri != null) {
                val audioAttrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                notificationChannel.setSound(soundUri, audioAttrs)
            }
            return notificationChannel
        } else {
            // Only reachable below O, where callers do not create channels.
            return null
        }
    }

    /**
     * The method private local method for cancel extend pop up
     */
    private fun cancelExtendNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Neither notification built in this object uses id 0. This removes whatever the app
        // posted under that id.
        notificationManager?.cancel(0)
    }

    //  -------------------   VoIP -----------------------

    /**
     * The method for show incoming call notification
     */
    @JvmStatic
    fun showIncomingCallNotification(
        context: Context, orgName: String, jobName: String, roomId: String?,
        acceptIntent: Intent?, removeIntent: Intent
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return

        // Request code 0 is shared with the button PendingIntents below. They stay distinct
        // because each intent targets a different component.
        val acceptPendingIntent = PendingIntent.getActivity(
            context, 0, acceptIntent,
            (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        // Fired as the delete intent. In RemoteMessageReceiver's case it carries the message token
        // to NotificationCancelReceiver.
        val removePendingIntent = PendingIntent.getBroadcast(
            context, 0, removeIntent,
            (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )


        // The channel id and its name are both the organisation name plus the string resource.
        // Each organisation therefore gets its own high-importance channel, for example org "A"
        // produces a channel named "A" followed by that text.
        val channelId = orgName + context.getString(R.string.vc_received_incoming_call)
        val notificationDesc = orgName + context.getString(R.string.vc_received_incoming_call)

        val builder = NotificationCompat.Builder(context, channelId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationInstance.setNotificationBigTextStyle(builder, notificationDesc)
            // getVoIPChannel always returns a channel on O and later, so the channel is created or
            // refreshed on every incoming call.
            getVoIPChannel(channelId, channelId)?.let {
                notificationManager.createNotificationChannel(it)
                builder.setChannelId(channelId)
            }

        } else {
            NotificationInstance.setNotificationBigTextStyle(builder, notificationDesc)
        }

        // The expanded view shows the organisation, the job and the accept and decline buttons.
        // The collapsed view shows only the organisation and also serves as the heads-up view.
        val notificationLayout = NotificationInstance.createRemoteViews(context, orgName, jobName, roomId, acceptIntent)
        val notificationSmallLayout = NotificationInstance.createSmallRemoteViews(context, orgName)
        val color: Int = ContextCompat.getColor(context, R.color.pumpkin_orange)

        builder.setColor(color)


        // Priority, defaults and sound govern only pre-O devices; on O and later the channel's
        // importance and sound apply. The defaults leave out the default sound, which would
        // otherwise play instead of the ring set by setSound. Ongoing with autoCancel false keeps the notification up
        // until cancelIncomingCallNotification removes it. The full-screen intent launches the
        // answer screen directly when the system allows it.
        builder.setContentTitle(context.getString(R.string.app_name))
            .setContentText(notificationDesc)
            .setSmallIcon(R.drawable.push_icon_104)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv())
            .setSound(Constant.getIncomingCallRingPath())
            .setOngoing(true)
            .setAutoCancel(false)
            .setDeleteIntent(removePendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCustomContentView(notificationSmallLayout)
            .setCustomBigContentView(notificationLayout)
            .setCustomHeadsUpContentView(notificationSmallLayout)

            .setFullScreenIntent(acceptPendingIntent, true)
            .setContentIntent(acceptPendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        val notification = builder.build()
        // Fixed id 104, so a second incoming call replaces the first notification, and a cancel by
        // the same id removes it.
        notificationManager.notify(CALL_INCOMING_NOTIFICATION_ID, notification)
    }

    /**
     * The method local method for return VoIP notification channel
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getVoIPChannel(channelId: String, channelName: String): NotificationChannel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH is what allows the heads-up display and the full-screen intent on O
            // and later.
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = CHANNEL_NAME
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // Waits 1000 ms, then vibrates for 1000 ms.
            notificationChannel.vibrationPattern = longArrayOf(1000, 1000)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The ringtone is attached to the channel only when the ring path is non-null.
            // Otherwise the channel keeps the default sound.
            val sound = Constant.getIncomingCallRingPath()
            sound?.let {
                val audioAttrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                notificationChannel.setSound(sound, audioAttrs)
            }

            return notificationChannel
        }
        return null
    }

    @JvmStatic
    fun cancelIncomingCallNotificationAndRingtone(context: Context) {
        // Removes the notification first, then stops the ringtone, then clears id 0. Each step
        // works on its own if an earlier one finds nothing.
        cancelIncomingCallNotification(context)
        cancelRingVoIPCall(context)
        cancelExtendNotification(context)
    }

    /**
     * The method local method for stopping the incoming call ringtone
     */
    private fun cancelRingVoIPCall(context: Context) {
        // Uses the same Ringer.init entry point that RemoteMessageReceiver uses to start ringing.
        Ringer.init(context).stopRing()
    }

    /**
     * The method local method for cancel notification
     */
    @JvmStatic
    fun cancelIncomingCallNotification(context: Context) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.let {
            // The list holds only the incoming-call id, so the loop cancels that one notification.
            val notificationIDList: MutableList<Int> = ArrayList()
            notificationIDList.add(CALL_INCOMING_NOTIFICATION_ID)
            for (notificationID in notificationIDList) {
                notificationManager.cancel(notificationID)
            }
        }

    }

    /**
     * The method local method for create customer remote view
     */
    private fun createRemoteViews(
        context: Context, orgName: String, jobName: String, roomId: String?,
        acceptIntent: Intent?
    ): RemoteViews {

        val notificationLayout: RemoteViews =
            RemoteViews(context.packageName, R.layout.vc_view_remote_notification)
        notificationLayout.setTextViewText(R.id.vc_message_org_name, context.getString(R.string.vc_incoming_call_org) + orgName)
        notificationLayout.setTextViewText(R.id.vc_message_job_name, context.getString(R.string.vc_incoming_call_job) + jobName)
        notificationLayout.setTextColor(R.id.vc_message_org_name, context.getColor(R.color.primary_gray))
        notificationLayout.setTextColor(R.id.vc_message_job_name, context.getColor(R.color.primary_gray))

        // Copies the answer intent's action, data and extras, then retargets the copy to
        // AcceptActivity, so the accept button receives the same call details as the notification
        // tap.
        val tempAcceptIntent = Intent(acceptIntent)
        tempAcceptIntent.setClass(context, AcceptActivity::class.java)
        val pendingIntentAccept = PendingIntent.getActivity(
            context, 0, tempAcceptIntent,
            (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        val acceptPendingIntentDecline = Intent(context, RemoteMessageReceiver::class.java)

        acceptPendingIntentDecline.action = RemoteMessageReceiver.ACTION_CANCEL_NOTIFY
        // setClass replaces the receiver component. The decline button therefore launches
        // DeclineActivity, which receives the cancel action and the room number.
        acceptPendingIntentDecline.setClass(context, DeclineActivity::class.java)

        acceptPendingIntentDecline.putExtra("answer_room_no", roomId)
        val pendingIntentDecline = PendingIntent.getActivity(
            context, 0, acceptPendingIntentDecline,
            (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        // The button ids must exist in vc_view_remote_notification, or the click bindings have no
        // view to attach to.
        notificationLayout.setOnClickPendingIntent(R.id.button_accept, pendingIntentAccept)
        notificationLayout.setOnClickPendingIntent(R.id.button_decline, pendingIntentDecline)

        return notificationLayout
    }

    /**
     * The collapsed and heads-up layout shows only the organisation line, with no buttons.
     */
    private fun createSmallRemoteViews(context: Context, orgName: String): RemoteViews {

        val notificationLayout: RemoteViews =
            RemoteViews(context.packageName, R.layout.view_remote_notification_collapse)

        notificationLayout.setTextViewText(R.id.vc_message_org_name, context.getString(R.string.vc_incoming_call_org) + orgName)
        return notificationLayout
    }

}
