/*
 * Keeps one group summary notification in step with how many tagged notifications are active.
 * updateNotificationSummary gets the count from getNumberOfNotifications. That count comes from
 * the system list returned by getActiveNotificationsList, with the summary itself left out. The
 * summary is then posted or cancelled under one fixed id. The count is read only when this runs,
 * so it has to be called again after notifications change.
 */
package com.m104.presentation.feature.push

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.m104.presentation.R

/**
 * Posts a group summary notification while more than one notification is active,
 * and removes it otherwise.
 */
object NotificationSummaryHelper {
    /**
     * NotificationChannelHelper.setNotification sets this same key on each notification, so they
     * join the summary's group.
     */
    const val GROUP_KEY_NOTIFICATION = "com.m104.GROUP_KEY_NOTIFICATION"

    /**
     * Posting, cancelling and recognizing the summary all use this one id, so a repeated post
     * replaces the summary instead of adding another.
     */
    private const val NOTIFICATION_GROUP_SUMMARY_ID = -660419915

    fun updateNotificationSummary(context: Context) {
        val mNotificationManager = NotificationManagerCompat.from(context)
        val numberOfNotifications = getNumberOfNotifications(context)
        // Two or more counted notifications get a summary. With zero or one the summary is
        // cancelled, and cancelling an id that is not showing does nothing.
        if (numberOfNotifications > 1) {
            val notificationIntent = context.packageManager.getLaunchIntentForPackage("com.m104")
            // Tapping the summary opens the launch activity of the com.m104 package.
            // PendingIntents need a mutability flag on API 31 and above.
            val contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            val summaryNotification = NotificationCompat.Builder(context, NotificationChannelHelper.NOTIFICATION_CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.push_icon_104)
                .setGroup(GROUP_KEY_NOTIFICATION)
                .setGroupSummary(true)
                .build()

            // Without POST_NOTIFICATIONS the method returns after building the summary and posts
            // nothing.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mNotificationManager.notify(NOTIFICATION_GROUP_SUMMARY_ID, summaryNotification)
        } else {
            mNotificationManager.cancel(NOTIFICATION_GROUP_SUMMARY_ID)
        }
    }

    private fun getNumberOfNotifications(context: Context): Int {
        val activeNotificationsList = getActiveNotificationsList(context)

        // we do not count group summary
        return if (activeNotificationsList.any { it.id == NOTIFICATION_GROUP_SUMMARY_ID }) {
            activeNotificationsList.size - 1
        } else {
            activeNotificationsList.size
        }
    }

    private fun getActiveNotificationsList(context: Context): List<StatusBarNotification> {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only notifications with a non-null tag are kept, ordered newest first.
        return mNotificationManager.activeNotifications
            .filter { it.tag != null }
            .sortedByDescending { it.postTime }
    }
}
