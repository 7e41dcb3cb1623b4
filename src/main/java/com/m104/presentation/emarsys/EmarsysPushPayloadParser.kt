/*
 * Turns a push JSON object into the typed payload and deep-link models. Each string key is read
 * with getNullableString and replaced with an empty string when absent, so callers never receive
 * null. The nested default action arrives as a JSON string and is parsed a second time.
 */
package com.m104.presentation.emarsys

import com.emarsys.core.util.getNullableString
import org.json.JSONObject

object EmarsysPushPayloadParser {
    fun getParseEmarsysPushDeepLinkPayloadData(payload: JSONObject): EmarsysPushDeepLinkData {
        return EmarsysPushDeepLinkData(
            deeplink = getNullableString(payload, "url") ?: "",
        )
    }

    fun parseEmarsysPushPayload(payload: JSONObject): EmarsysPushPayload {
        // When defaultAction is missing, all three action fields become empty; malformed text
        // makes the JSONObject constructor throw JSONException.
        val defaultActionPayload = getNullableString(payload, "defaultAction")?.let { JSONObject(it) }
        // Unlike the string fields, colorResourceId and smallIconResourceId use getInt, which
        // throws JSONException when the key is absent or not numeric.
        return EmarsysPushPayload(
            body = getNullableString(payload, "body") ?: "",
            campaignId = getNullableString(payload, "campaignId") ?: "",
            channelId = getNullableString(payload, "channelId") ?: "",
            channelId2 = getNullableString(payload, "channel_id") ?: "",
            collapseId = getNullableString(payload, "collapseId") ?: "",
            colorResourceId = payload.getInt("colorResourceId"),
            defaultAction = EmarsysPushDefaultAction(
                name = defaultActionPayload?.let { getNullableString(it, "name") } ?: "",
                type = defaultActionPayload?.let { getNullableString(it, "type") } ?: "",
                payload = defaultActionPayload?.let { getNullableString(it, "payload") } ?: "",
            ),
            messageId = getNullableString(payload, "message_id") ?: "",
            operation = getNullableString(payload, "operation") ?: "",
            sid = getNullableString(payload, "sid") ?: "",
            smallIconResourceId = payload.getInt("smallIconResourceId"),
            title = getNullableString(payload, "title") ?: "",
            ttl = getNullableString(payload, "ttl") ?: "",
            u = getNullableString(payload, "u") ?: "",
        )
    }
}
