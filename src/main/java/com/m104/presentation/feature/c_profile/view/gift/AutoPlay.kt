/*
 * Single callback a timer invokes to advance playback by one step.
 */
package com.m104.presentation.feature.c_profile.view.gift

interface AutoPlay {
    fun play()
}
