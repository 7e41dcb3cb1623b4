/*
 * Receives a broadcast, reads the long "token" extra and rebroadcasts it as an implicit intent
 * with the REMOTE_MESSAGE_FORWARD action. RemoteMessageReceiver sets this receiver as the delete
 * intent of the incoming-call notification.
 */
package com.m104.presentation.feature.video_call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // Stays 0 when the intent has no token, so the forwarded broadcast always carries a token
        // extra.
        var id = 0L
        if (intent.hasExtra("token")) {
            id = intent.getLongExtra("token", 0)
        }

        val forwardIntent = Intent()
        forwardIntent.action = "com.m104.action.REMOTE_MESSAGE_FORWARD"
        forwardIntent.putExtra("token", id)
        context.sendBroadcast(forwardIntent)
    }
}
