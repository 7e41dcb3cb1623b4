/*
 * Creates the app's single notification channel and builds notifications that post to it.
 * setNotificationDefaultChannel registers the channel on API 26 and above. setNotification builds
 * notifications whose channel id and group key match that channel and the summary from
 * NotificationSummaryHelper. On those versions the channel should be registered before posting,
 * because the builder only names its id.
 */
package com.m104.presentation.feature.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.m104.presentation.R

object NotificationChannelHelper {
    /**
     * NotificationSummaryHelper also uses this id, so the summary and the individual notifications
     * share one channel.
     */
    const val NOTIFICATION_CHANNEL_ID: String = "m104"
    const val CHANNEL_NAME = "104"

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getNotificationDefaultChannel(): NotificationChannel? {
        // The runtime check repeats the annotation's API level, so the null branch is reached only
        // on older versions, which the caller already skips.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = CHANNEL_NAME
                enableLights(true)
                lightColor = Color.RED
                // Vibration patterns alternate off and on durations in milliseconds: start at
                // once, vibrate 1000, pause 500, vibrate 1000.
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                enableVibration(true)
            }
        } else {
            null
        }
    }

    fun setNotificationDefaultChannel(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationDefaultChannel()?.let { channel ->
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun setNotificationBigTextStyle(mNotificationCompatBuilder: NotificationCompat.Builder, message: String) {
        // With big text style the expanded notification shows the whole message, while
        // setContentText gives the collapsed line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        mNotificationCompatBuilder.setStyle(bigTextStyle)
    }

    @JvmStatic
    fun setNotification(context: Context, pendingIntent: PendingIntent?, title: String?, message: String): Notification {
        // A null or empty title falls back to the app name, so increasedTitle is non-null when
        // setContentTitle reads it.
        var increasedTitle = title
        if (increasedTitle.isNullOrEmpty()) {
            increasedTitle = context.getString(R.string.app_name)
        }

        val mNotificationCompatBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        setNotificationBigTextStyle(mNotificationCompatBuilder, message)

        return mNotificationCompatBuilder
            .setContentTitle(increasedTitle!!)
            .setContentText(message)
            .setSmallIcon(R.drawable.push_icon_104)
            .setGroup(NotificationSummaryHelper.GROUP_KEY_NOTIFICATION)
            .setContentIntent(pendingIntent)
            .build()
    }
}
