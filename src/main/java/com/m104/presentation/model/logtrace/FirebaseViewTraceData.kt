/*
 * Pairs an Android View with a string value as immutable data.
 */
package com.m104.presentation.model.logtrace

import android.view.View

data class FirebaseViewTraceData(
    val view: View,
    val value: String,
)
