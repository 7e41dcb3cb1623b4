/*
 * newInstance always returns the same shared object, so every caller reads and writes one mode,
 * which starts as VIDEO.
 */
package com.m104.presentation.feature.medicroom.helpers

class VideoModelHelper {
    companion object {
        private val sHelper = VideoModelHelper()
        fun newInstance(): VideoModelHelper {
            return sHelper
        }
    }

    var mode = Mode.VIDEO

    enum class Mode{
        AUDIO,
        VIDEO
    }
}
