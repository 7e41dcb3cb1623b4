/*
 * Reports whether the current audio output includes a wired headphone or headset, or a Bluetooth
 * SCO or A2DP device. It does this by scanning AudioManager's output devices, and returns false
 * when the audio service is unavailable.
 */
package com.m104.presentation.feature.video_call.util

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

import kotlin.jvm.JvmStatic

/**
 * Audio device helper
 */
object AudioDeviceHelper {

    @JvmStatic
    fun isHeadsetOn(context: Context): Boolean {
        val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.let {
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (device in devices) {
                // The first matching device returns true. Speaker and earpiece types fall through
                // to false.
                if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                ) {
                    return true
                }
            }
        }
        return false
    }
}
