/*
 * Stand-in for emarsys-firebase's EmarsysFirebaseMessagingServiceUtils (not served). A message is
 * Emarsys's when its data carries "ems_msg"; such a message is taken (true) and its event, if it
 * names one in "ems.event", goes to the push notification handler. Others are left to the app
 * (false).
 */
package com.emarsys.service

import android.content.Context
import com.emarsys.Emarsys
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

object EmarsysFirebaseMessagingServiceUtils {

    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (!data.containsKey("ems_msg")) {
            return false
        }
        val eventName = data["ems.event"]
        if (!eventName.isNullOrEmpty()) {
            val payload = data["ems.payload"]?.let { runCatching { JSONObject(it) }.getOrNull() }
            Emarsys.getPush().notificationEventHandler?.handleEvent(context, eventName, payload)
        }
        return true
    }
}
