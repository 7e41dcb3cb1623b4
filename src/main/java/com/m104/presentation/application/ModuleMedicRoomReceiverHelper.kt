/*
 * Registers broadcast receivers at most once per receiver class and keeps them in a map keyed by
 * that class name, so they can later be unregistered by name. registerResumeConsultantReceiver is
 * the only public way to register, and it adds the network-change receiver. Registration and
 * unregistration failures are logged with Timber and never passed to the caller.
 */
package com.m104.presentation.application

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.m104.presentation.feature.medicroom.helpers.NetworkStatusChangeReceiver

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

object ModuleMedicRoomReceiverHelper {
    /**
     * A concurrent map keyed by the receiver's class name, which limits registration to one
     * instance of each receiver class.
     */
    private val broadcastReceiverMap: ConcurrentHashMap<String, BroadcastReceiver> =
        ConcurrentHashMap()

    private const val ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    private const val ACTION_NEW_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL"

    private fun registerNetworkChangeReceiver(context: Context) {
        registerReceiver(
                context,
                ACTION_CONNECTIVITY_CHANGE,
                NetworkStatusChangeReceiver()
        )
    }

    private fun registerReceiver(context: Context, action: String, broadcastReceiver: BroadcastReceiver) {
        try {
            // 取得需要監聽的 Intent
            val messageFilter = getBroadcastReceiver(action)
            val clsName = broadcastReceiver.javaClass.name
            // A second receiver of an already registered class is ignored, even if it is a new
            // instance.
            if (broadcastReceiverMap[clsName] == null) {
                ContextCompat.registerReceiver(
                        context,
                        broadcastReceiver,
                        messageFilter,
                        ContextCompat.RECEIVER_EXPORTED
                )
                // The receiver is recorded only after registration succeeds, so a receiver whose
                // registration threw is never recorded.
                broadcastReceiverMap[clsName] = broadcastReceiver
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * clsName must be the receiver's javaClass.name, the same key used when it was registered.
     */
    fun unregisterReceiver(context: Context, clsName: String) {
        try {
            broadcastReceiverMap[clsName]?.let {
                context.unregisterReceiver(it)
                // The entry is removed only after unregisterReceiver returns; if that call throws,
                // the entry stays in the map.
                broadcastReceiverMap.remove(clsName)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * 恢復進線需監聽網路連線狀況
     */
    fun registerResumeConsultantReceiver(application: Application) {
        // 網路連線狀況
        registerNetworkChangeReceiver(application)
    }


    /**
     * Builds a filter that matches exactly one action.
     */
    private fun getBroadcastReceiver(action: String): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(action)
        return filter
    }
}
