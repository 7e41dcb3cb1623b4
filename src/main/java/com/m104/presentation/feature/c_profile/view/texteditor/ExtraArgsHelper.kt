/*
 * Serializes either an IExtraArgs' params or a plain map to JSON, using one lazily created shared
 * Gson instance.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

import com.google.gson.Gson

object ExtraArgsHelper {
    val gson: Gson by lazy {
        Gson()
    }

    fun getJsonString(extraArgs: IExtraArgs): String = gson.toJson(extraArgs.params)
    fun getJsonString(args: Map<String, Any?>): String = gson.toJson(args)
}
