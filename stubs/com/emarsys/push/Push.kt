/*
 * Stand-in for the Emarsys SDK's push API (not served). It keeps the push token and the handler
 * for notification events; EmarsysFirebaseMessagingServiceUtils reports opened Emarsys messages
 * to that handler.
 */
package com.emarsys.push

import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.api.event.EventHandler

class Push internal constructor() {

    @Volatile
    var pushToken: String? = null
        private set

    @Volatile
    internal var notificationEventHandler: EventHandler? = null

    @JvmOverloads
    fun setPushToken(pushToken: String, completionListener: CompletionListener? = null) {
        this.pushToken = pushToken
        completionListener?.onCompleted(null)
    }

    fun setNotificationEventHandler(eventHandler: EventHandler) {
        notificationEventHandler = eventHandler
    }
}
