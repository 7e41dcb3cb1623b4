/*
 * Registers the video call feature's broadcast receivers for connectivity changes and forwarded
 * remote messages, at most once per type, and unregisters them on request. Both registrations go
 * through one helper. It builds a one-action IntentFilter, picks the receiver class and export
 * flag by type, and stores the instance in a map keyed by type, which unregisterReceiver later
 * reads.
 */
package com.m104.presentation.application

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.m104.presentation.feature.video_call.receiver.NetworkStatusChangeReceiver
import com.m104.presentation.feature.video_call.receiver.RemoteMessageReceiver
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

object ModuleVideoCallReceiverHelper {
    private const val ACTION_CONNECTIVITY_CHANGE: String = "android.net.conn.CONNECTIVITY_CHANGE"
    private const val ACTION_REMOTE_MESSAGE_FORWARD: String = "com.m104.action.REMOTE_MESSAGE_FORWARD"

    enum class VideoCallReceiverType {
        NETWORK_CHANGE,
        FCM
    }

    /**
     * Holds each registered receiver instance. A type already present is skipped when registration
     * is attempted again, and unregistration can pass the exact object that was registered.
     */
    private val broadcastReceiverMap: MutableMap<VideoCallReceiverType, BroadcastReceiver> = ConcurrentHashMap()

    fun registerVideoCallReceiver(application: Application) {
        registerNetworkChangeReceiver(application)
        registerFCMReceiver(application)
    }

    private fun registerNetworkChangeReceiver(application: Application) {
        registerReceiver(application, ACTION_CONNECTIVITY_CHANGE, VideoCallReceiverType.NETWORK_CHANGE)
    }

    private fun registerFCMReceiver(application: Application) {
        registerReceiver(application, ACTION_REMOTE_MESSAGE_FORWARD, VideoCallReceiverType.FCM)
    }

    private fun registerReceiver(context: Context, action: String, receiverType: VideoCallReceiverType) {
        try {
            val broadcastReceiver = getBroadcastReceiver(action)
            // The map entry is written only after registration succeeds, so a failed attempt
            // leaves this type open to a later retry.
            if (broadcastReceiverMap[receiverType] == null) {
                val videoCallReceiver = when (receiverType) {
                    VideoCallReceiverType.NETWORK_CHANGE -> {
                        NetworkStatusChangeReceiver()
                    }
                    VideoCallReceiverType.FCM -> RemoteMessageReceiver()
                }
                val exportFlag = when (receiverType) {
                    // NETWORK_CHANGE is registered as exported, so broadcasts from other apps can
                    // reach it; FCM is not exported and only gets the app's own and system
                    // broadcasts.
                    VideoCallReceiverType.NETWORK_CHANGE -> ContextCompat.RECEIVER_EXPORTED
                    VideoCallReceiverType.FCM -> ContextCompat.RECEIVER_NOT_EXPORTED
                }
                ContextCompat.registerReceiver(context, videoCallReceiver, broadcastReceiver, exportFlag)
                broadcastReceiverMap[receiverType] = videoCallReceiver
            }
        } catch (e: Exception) {
            // Failures are only logged, so callers never see a registration error.
            Timber.e(e)
        }
    }

    fun unregisterReceiver(context: Context, receiverType: VideoCallReceiverType) {
        try {
            // A type that was never registered is a no-op. The entry is removed only after
            // unregistering succeeds, so a call that throws leaves it stored.
            broadcastReceiverMap[receiverType]?.let {
                context.unregisterReceiver(it)
                broadcastReceiverMap.remove(receiverType)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun getBroadcastReceiver(action: String): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(action)

        return filter
    }
}
