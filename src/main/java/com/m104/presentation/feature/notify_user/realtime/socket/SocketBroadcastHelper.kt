/*
 * Bridges Socket.IO events into RxJava subjects for the rest of the app. registerReceiver stores
 * the Application and listens through LocalBroadcastManager for the socket-initialised action.
 * When that broadcast arrives, listeners are attached for the message, read and typing events;
 * each one turns the event payload into a string and pushes a SocketData onto socketDataEvent.
 * Message events may also raise a badge notification through UserManager. subscribeEvent only logs
 * connect, disconnect and connect_error, and both it and the receiver do nothing until an
 * Application has been stored.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.utilities.TimeUtil

import io.reactivex.subjects.PublishSubject

object SocketBroadcastHelper {

    val socketStatusEvent = PublishSubject.create<SocketStatusEvent>()

    /**
     * As a PublishSubject, it gives subscribers only the events emitted after they subscribe, with
     * no replay.
     */
    val socketDataEvent = PublishSubject.create<SocketData>()

    /**
     * Set by both registerReceiver and unregisterReceiver; while it is null, the receiver and
     * subscribeEvent return early.
     */
    var application: Application? = null

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (application == null) {
                return
            }

            /* receiver new message data */
            SocketIOManager.subscribeChannelOn(SocketEventKey.EVENT_MESSAGE, object : SocketIoEmitterListener {
                override fun call(vararg args: Any?) {

                    val messageData = handleSocketDataToString(args) ?: return
                    // The payload is parsed from JSON into a map, and a result that is not a map,
                    // or is empty, drops the event.
                    val messageMap = GsonHelper.getInstance().fromJson(
                        messageData,
                        Map::class.java
                    ) as? Map<String, String?>
                    if (messageMap == null || messageMap.isEmpty()) {
                        return
                    }

                    // Only the "message" key is read; its value is published as SocketData.Message
                    // before any badge check runs.
                    val messageValue = messageMap["message"]
                    if (messageValue != null) {
                        val socketData = SocketData.Message(messageValue)
                        socketDataEvent.onNext(socketData)

                        // 非來源 1 的訊息才更新通知徽章
                        val data = socketData
                            .socketMessageHelper
                            .messageListData
                            .firstOrNull()
                        if (data != null &&
                            data.source != 1 &&
                            UserManager.getInstance().lastUserEvent.isLogin
                        ) {
                            // A null anywhere along this chain falls back to "1" before the value
                            // is mapped to a CompanyNotifyUserChannelType.
                            val channelType = socketData
                                .socketMessageHelper
                                .socketMessageEntity
                                ?.listData
                                ?.companyNotifyUseChannelType
                                ?: "1"

                            val newMessageEvent = AppBadgeNotifyEvent.noticedPushEvent(
                                type = CompanyNotifyUserChannelType.getBySocketValue(channelType)
                            )

                            UserManager.getInstance().updateBadgeNotify(newMessageEvent)
                        }
                    }
                }
            })

            /* receiver new read data */
            SocketIOManager.subscribeChannelOn(SocketEventKey.EVENT_READ, object : SocketIoEmitterListener {
                override fun call(vararg args: Any?) {
                    val readData = handleSocketDataToString(args)
                    // Null or empty read payloads are dropped; the raw string is parsed later,
                    // through SocketData.Read.
                    if (!readData.isNullOrEmpty()) {
                        val socketData = SocketData.Read(readData)
                        socketDataEvent.onNext(socketData)
                    }
                }
            })

            /* receiver typing data */
            SocketIOManager.subscribeChannelOn(SocketEventKey.EVENT_TYPING, object : SocketIoEmitterListener {
                override fun call(vararg args: Any?) {
                    val echoData = handleSocketDataToString(args)
                    if (!echoData.isNullOrEmpty()) {
                        val socketData = SocketData.Typing(echoData)
                        socketDataEvent.onNext(socketData)
                    }
                }
            })
        }
    }

    fun registerReceiver(application: Application) {
        this.application = application
        // Registration failures are printed and swallowed, so the caller is never told that the
        // receiver is not listening.
        try {
            LocalBroadcastManager
                .getInstance(application)
                .registerReceiver(
                    broadcastReceiver,
                    IntentFilter("KEY_SOCKET_IO_ACTION_INITIAL_DONE")
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterReceiver(application: Application) {
        this.application = application
        try {
            LocalBroadcastManager
                .getInstance(application)
                .unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listeners pass their vararg array without spreading it, so args[0] is the socket's own
     * argument array. Its first element is taken, and one more array level is unwrapped if
     * present. For example, a call with "{...}" gives args[0] = ["{...}"] and returns "{...}". Any
     * exception, such as an empty array, returns null.
     */
    private fun handleSocketDataToString(vararg args: Any?): String? {
        if (args == null) {
            return null
        }
        try {
            val data = args[0]
            if (data is Array<*>) {
                val e = data[0]
                return if (e is Array<*>) {
                    e[0].toString()
                } else {
                    e.toString()
                }
            }
            return data.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun subscribeEvent() {

        if (application == null) {
            return
        }

        // On connect, a greeting is sent on "notification", the same event name as EVENT_MESSAGE.
        SocketIOManager.subscribeChannelOn("connect", object : SocketIoEmitterListener {
            override fun call(vararg args: Any?) {
                val text = TimeUtil.formatToHourMinutes(System.currentTimeMillis()) + ":client connect! "
                print(text)
                SocketIOManager.sendMessage("notification", "hello server, my name is client")
            }
        })


        SocketIOManager.subscribeChannelOn("disconnect", object : SocketIoEmitterListener {
            override fun call(vararg args: Any?) {
                val text = TimeUtil.formatToHourMinutes(System.currentTimeMillis()) + ":client disconnect! "
                print(text)
            }
        })

        SocketIOManager.subscribeChannelOn("connect_error", object : SocketIoEmitterListener {
            override fun call(vararg args: Any?) {
                val text = TimeUtil.formatToHourMinutes(System.currentTimeMillis()) + ":client connect error! "
                print(text)
            }
        })
    }
}
