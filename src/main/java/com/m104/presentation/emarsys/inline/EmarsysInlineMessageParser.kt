/*
 * Turns an Emarsys inline-message event into EmarsysInlineMessageData. Only the "DeepLink" event
 * yields a result, carrying the payload's url or an empty string in its place; every other event
 * name returns null.
 */
package com.m104.presentation.emarsys.inline

import com.emarsys.core.util.getNullableString
import org.json.JSONObject

object EmarsysInlineMessageParser {

    fun parseEmarsysInlineMessageDeepLinkEvent(
        event: String,
        json: JSONObject
    ): EmarsysInlineMessageData? = when (event) {
        EVENT_KEY_DEEP_LINK -> {
            // getJSONObject throws JSONException when the payload key is missing or not an object.
            val payloadJsonObject = json.getJSONObject(KEY_PAYLOAD)
            // url 可能為 null，此時以空字串代替
            val deeplink = payloadJsonObject.getNullableString(KEY_URL) ?: ""
            EmarsysInlineMessageData(deeplink)
        }
        else -> null
    }

    private const val EVENT_KEY_DEEP_LINK = "DeepLink"

    private const val KEY_URL = "url"

    private const val KEY_PAYLOAD = "payload"
}
