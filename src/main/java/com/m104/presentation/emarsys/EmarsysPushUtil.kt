/*
 * Installs an Emarsys push event handler that opens links from notifications. The handler maps the
 * event name to an EmarsysNotificationEvent. Only a deep-link event whose parsed payload has a
 * non-empty deeplink starts DynamicLinkToAdActivity; plain push events and unrecognised events do
 * nothing.
 */
package com.m104.presentation.emarsys

import android.content.Intent
import com.emarsys.Emarsys
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity

object EmarsysPushUtil {

    /**
     * 自定義 Emarsys Push Notification 行為
     */
    fun setEmarsysPushHandler() {
        Emarsys.getPush()
            .setNotificationEventHandler { context, eventName, payload ->
                val event = EmarsysNotificationEvent.getByEventName(eventName)

                when (event) {
                    EmarsysNotificationEvent.DEEPLINK -> {
                        val emarsysPushDeepLinkPayloadData =
                            payload?.let { EmarsysPushPayloadParser.getParseEmarsysPushDeepLinkPayloadData(it) }
                        // A null payload, a parse that yields null, or an empty deeplink string
                        // all leave this null, so no activity is started.
                        val emarsysPushDeepLink = emarsysPushDeepLinkPayloadData?.deeplink?.takeIf { it.isNotEmpty() }

                        emarsysPushDeepLink?.let {
                            val intent = DynamicLinkToAdActivity.getActivityIntent(context, it).apply {
                                // NEW_TASK lets startActivity launch from the handler's context
                                // even when that context is not an Activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                        }
                    }

                    EmarsysNotificationEvent.PUSH -> {
                        // 不做額外處理
                    }

                    EmarsysNotificationEvent.UNDEFINED -> {
                        // 無法判斷的事件，不做處理
                    }
                }
            }
    }
}
