/*
 * Holds a process-wide PublishSubject for audio routing mode changes. Subscribers receive only
 * modes emitted after they subscribe.
 */
package com.m104.presentation.feature.video_call.util

import io.reactivex.subjects.PublishSubject

/**
 * Audio stream helper
 */
object AudioStreamHelper {

    enum class Mode {
        Speaker, Receiver, Headset
    }

    val audioStreamEvent: PublishSubject<Mode> = PublishSubject.create<Mode>()
}
