/*
 * Declares a single back-press callback that answers with a Boolean.
 */
package com.m104.presentation.feature.medicroom.inerfaces

interface OnBackPressedListener {
    fun onBackPressedEvent(): Boolean
}
