/*
 * Keeps two option views as an exclusive pair: each click handler activates one view, deactivates
 * the other and reports the matching state through the callback.
 */
package com.m104.presentation.feature.resume_visibility.model

import android.view.View

import kotlin.Unit

class ResumeVisibilityOptionsCollection(
    val openView: View,
    val closeView: View,
    private val callback: (IndustryVisibilityState) -> Unit
) {

    fun onItem1Click() {
        openView.isActivated = true
        closeView.isActivated = false
        // The callback runs after both views are updated, so the listener sees the new activation
        // states.
        callback(IndustryVisibilityState.OPEN)
    }

    fun onItem3Click() {
        openView.isActivated = false
        closeView.isActivated = true
        callback(IndustryVisibilityState.CLOSE)
    }
}
