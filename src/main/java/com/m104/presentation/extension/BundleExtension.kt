/*
 * Typed readers for Bundle and Intent extras take the expected class from the reified type
 * parameter and pass it to the AndroidX compat getters. An in-place cleanup removes null and
 * empty-string entries from a Bundle.
 */
package com.m104.presentation.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import java.io.Serializable

inline fun <reified T> Bundle.parcelable(key: String) = BundleCompat.getParcelable(this, key, T::class.java)

inline fun <reified T : Parcelable> Bundle.parcelableList(key: String) = BundleCompat.getParcelableArrayList(this, key, T::class.java)

inline fun <reified T : Serializable> Bundle.serializable(key: String) = BundleCompat.getSerializable(this, key, T::class.java)

inline fun <reified T> Intent.parcelable(key: String) = IntentCompat.getParcelableExtra(this, key, T::class.java)

inline fun <reified T : Parcelable> Intent.parcelableList(key: String) = IntentCompat.getParcelableArrayListExtra(this, key, T::class.java)

inline fun <reified T : Serializable> Intent.serializable(key: String) = IntentCompat.getSerializableExtra(this, key, T::class.java)

fun Bundle.filterNotNullOrEmpty() {
    // Iterate over a copy of the keys so removals do not disturb the iteration
    keySet().toList().forEach {
        val value = get(it)
        // Only null values and empty strings are removed; strings of spaces, empty collections and
        // zero numbers stay in the Bundle.
        if (value == null || (value is String && value.isEmpty())) {
            remove(it)
        }
    }
}
