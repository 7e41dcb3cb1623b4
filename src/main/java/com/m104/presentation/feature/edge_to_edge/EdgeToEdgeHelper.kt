/*
 * Turns on edge-to-edge drawing for an activity. Unless the activity implements
 * IHandleEdgeToEdgeListener, it also applies the window insets for it.
 */
package com.m104.presentation.feature.edge_to_edge

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

import com.m104.presentation.extension.applyEdgeToEdgeInsets

object EdgeToEdgeHelper {

    fun applyEdgeToEdge(activity: Activity) {
        // enableEdgeToEdge exists only for ComponentActivity. Other activities skip this step but
        // still get the fallback insets.
        if (activity is ComponentActivity) {
            activity.enableEdgeToEdge()
        }

        // Apply the insets in fallback mode.
        if (activity !is IHandleEdgeToEdgeListener) {
            activity.applyEdgeToEdgeInsets(null)
        }
    }
}
