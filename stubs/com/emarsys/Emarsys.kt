/*
 * Stand-in for the Emarsys SDK entry point (com.emarsys:emarsys-sdk, not served). Marketing
 * analytics with no Emarsys service here: setup keeps the configuration, the contact, the push
 * token and the custom events are only logged, and each completion listener is told of success.
 */
package com.emarsys

import android.util.Log
import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.push.Push

object Emarsys {

    private const val TAG = "EmarsysStandIn"

    @Volatile
    var config: EmarsysConfig? = null
        private set

    @get:JvmName("pushApi")
    val push: Push = Push()

    fun getPush(): Push = push

    @JvmStatic
    fun setup(emarsysConfig: EmarsysConfig) {
        config = emarsysConfig
        Log.i(TAG, "setup applicationCode=${emarsysConfig.applicationCode}")
    }

    @JvmStatic
    @JvmOverloads
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener? = null) {
        Log.i(TAG, "setContact field=$contactFieldId")
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun clearContact(completionListener: CompletionListener? = null) {
        Log.i(TAG, "clearContact")
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun trackCustomEvent(eventName: String, attributes: Map<String, String>?, completionListener: CompletionListener? = null) {
        Log.i(TAG, "trackCustomEvent $eventName $attributes")
        completionListener?.onCompleted(null)
    }
}
