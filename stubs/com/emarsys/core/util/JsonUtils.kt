/*
 * Stand-in for the Emarsys SDK's JSON helper (not served): a key's string, or null when the key is
 * missing or JSON null. Callable as an extension or with the object as first argument.
 */
@file:JvmName("JsonUtils")

package com.emarsys.core.util

import org.json.JSONObject

@JvmName("getNullableStringOf")
fun JSONObject.getNullableString(key: String): String? =
    if (has(key) && !isNull(key)) getString(key) else null

fun getNullableString(json: JSONObject, key: String): String? = json.getNullableString(key)
