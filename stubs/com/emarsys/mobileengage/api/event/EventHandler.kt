/*
 * Stand-in for the Emarsys SDK's EventHandler (not served): receives an event of a push or in-app
 * message, by name with its payload.
 */
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
