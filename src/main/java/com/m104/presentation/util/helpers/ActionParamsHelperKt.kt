/*
 * Gives Gson a reified fromJson that logs the exception and returns null instead of throwing.
 */
@file:JvmName("ActionParamsHelperKt")

package com.m104.presentation.util.helpers

import com.google.gson.Gson

import timber.log.Timber

inline fun <reified T> Gson.fromJson(json: String): T? {
    return try {
        fromJson(json, T::class.java)
    } catch (e: java.lang.Exception) {
        Timber.d(e)
        null
    }
}
