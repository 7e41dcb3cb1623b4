/*
 * Runs a bound Android service that owns a single Socket.IO client socket, which it opens from the
 * address and auth map in the bind intent and closes when unbound or destroyed. On bind it always
 * returns a LocalBinder, but it connects only when the remote-config socket switch is on. It
 * registers handlers for connect, disconnect and connect-error, each hopping to the main thread.
 * On an "authentication failed" connect error it unbinds itself through SocketIOManager, fetches a
 * fresh socket token and rebinds with a recreate flag, so the next successful connect publishes a
 * Reconnected status event. Callers add or remove event listeners, emit IoMessages, and push
 * IoMessages to in-process receivers through local broadcasts.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.utilities.TimeUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.Serializable
import java.net.URISyntaxException

import timber.log.Timber

class SocketIOClientService : Service() {

    companion object {
        /**
         * Intent extra that marks a bind as a rebuild after a token refresh; it seeds
         * isReconnected, so the first connect on that bind already counts as a reconnection.
         */
        const val KEY_SOCKET_RECREATE = "KEY_SOCKET_RECREATE"

        // Auth retry count kept across the unbind and rebind that a token refresh performs.
        private var authRetryCount = 0
    }

    private var socket: Socket? = null
    private var localBinder: LocalBinder? = null
    /**
     * Becomes true after the first successful connect; every later connect event then publishes a
     * Reconnected status.
     */
    private var isReconnected = false

    fun getLocalBinder(): SocketIOClientService.LocalBinder? {
        return this.localBinder
    }

    override fun onBind(intent: Intent): IBinder? {
        Timber.d("SocketIOClientService onBind")
        // The bind intent must carry extras, because the non-null assertion throws when none are
        // set.
        val bundle = intent.extras!!
        val username = bundle.getString(SocketIOManager.KEY_SOCKET_IO_USERNAME)
        val locationAddress = intent.getStringExtra(SocketIOManager.KEY_SOCKET_IO_LOCATION_ADDRESS)
        val channel = intent.getStringExtra(SocketIOManager.KEY_SOCKET_IO_CHANNEL)
        val auth = intent.getSerializableExtra(SocketIOManager.KEY_SOCKET_IO_AUTH)
        isReconnected = intent.getBooleanExtra(KEY_SOCKET_RECREATE, false)
        // Only the rebind of a token refresh goes on counting auth retries; any other bind starts
        // again from zero.
        if (!isReconnected) authRetryCount = 0

        // The auth extra is copied only when it is a Map; any other value leaves this map empty,
        // and connect then sets no auth option.
        val authMap = LinkedHashMap<String, String>()
        (auth as? Map<*, *>)?.let {
            authMap.putAll(it as Map<String, String>)
        }


        // The binder is created and returned even when the switch is off, so callers can bind
        // without a live socket.
        if(FirebaseRemoteConfigHelper.isSocketFunctionEnable()){
            connect(locationAddress, channel, username, authMap) {e -> Timber.e(e)}
        }
        localBinder = LocalBinder()


        return localBinder
    }

    /**
     * Disconnects only while a binder is held, and clearing it stops a second unbind from
     * disconnecting again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        if (localBinder != null) {
            disconnect()
            localBinder = null
        }
        return super.onUnbind(intent)
    }

    fun isConnected(): Boolean {
        // Reports false when no socket has been built yet.
        return !(socket == null || !socket!!.connected())
    }

    fun connect(
        location: String?,
        channel: String?,
        name: String?,
        authMap: Map<String, String>,
        openCallback: Manager.OpenCallback?
    ): Boolean {
        // A socket that is already connected is kept, and the arguments of this call are then
        // ignored.
        if (!isConnected()) {
            try {
                val options = IO.Options()
                options.transports = arrayOf("websocket")
                if (!authMap.isEmpty()) {
                    options.auth = authMap
                }

                options.secure = true
                // Backoff example: the first retry waits about 2000 ms, spread up or down by the
                // 0.5 factor, later waits never exceed 5000 ms, and retrying stops after 5
                // attempts.
                options.reconnection = true         // 键如果断开，是否自动重新连接
                options.reconnectionAttempts = 5    //最大尝试次数
                options.reconnectionDelay = 2000    //重新连接之前的初始延迟
                options.reconnectionDelayMax = 5000 //重新连接的最大延迟。
                options.randomizationFactor = 0.5   //用于重新连接的随机化因子
                options.timeout = 10000             //连接超时值

                socket = IO.socket(location, options)
                // Handlers are attached before connect() so the first connect or error event is
                // not missed.
                subscribeEvent()
                socket?.connect()


            } catch (e: URISyntaxException) {
                // Only a malformed location reaches the callback, so connection failures at run
                // time never get here.
                openCallback?.call(e)
            }

        }
        // Connecting happens in the background, so this usually reports the state before the
        // handshake has finished.
        return isConnected()
    }

    fun subscribeAllChannelsOn(list: List<EmitterListener>) {
        // Listeners are dropped with only a log line when there is no socket yet; nothing is
        // queued for later.
        if (list.isEmpty() || socket == null) {
            Timber.i("list is null or socket is null")
            return
        }
        for (emitterListener in list) {
            subscribeChannelOn(emitterListener)
        }
    }

    fun subscribeOnceChannelOn(emitterListener: EmitterListener): Boolean {
        val emitterListenerName = emitterListener.emitterName
        val listener = emitterListener.mListener

        // An empty name or a null listener is a caller error and throws, even when there is no
        // socket.
        if (TextUtils.isEmpty(emitterListenerName) || listener == null) {
            throw IllegalArgumentException("emitterName or Emitter.Listener is null.")
        }

        socket?.once(emitterListenerName, listener)
        return socket != null
    }

    fun subscribeChannelOn(emitterListener: EmitterListener): Boolean {
        val emitterListenerName = emitterListener.emitterName
        val listener = emitterListener.mListener

        if (TextUtils.isEmpty(emitterListenerName) || listener == null) {
            throw IllegalArgumentException("emitterName or Emitter.Listener is null.")
        }
        // False means the listener was not registered because no socket exists.
        return if (socket != null) {
            socket!!.on(emitterListenerName, listener)
            true
        } else {
            false
        }
    }

    fun unsubscribeChannelOn(channel: String): Boolean {
        return if (socket != null) {
            // Removes every listener bound to this event name, not just one.
            socket!!.off(channel)
            true
        } else {
            false
        }
    }

    fun unsubscribeChannelOn(emitterListener: EmitterListener): Boolean {
        val emitterListenerName = emitterListener.emitterName
        val listener = emitterListener.mListener

        if (TextUtils.isEmpty(emitterListenerName) || listener == null) {
            throw IllegalArgumentException("emitterName or Emitter.Listener is null.")
        }

        return if (socket != null) {
            socket!!.off(emitterListenerName, listener)
            true
        } else {
            false
        }
    }

    fun unsubscribeAllChannelsOn(): Boolean {
        // This also removes the connect, disconnect and error handlers that subscribeEvent added.
        socket?.off()
        return true
    }

    fun sendMessage(ioMessage: IoMessage): Boolean {
        if (TextUtils.isEmpty(ioMessage.channel)) {
            throw IllegalArgumentException("channel is null.")
        } else if (ioMessage.payload == null) {
            throw IllegalArgumentException("payload is null.")
        }

        // True means the event was handed to the socket, not that the server got it; the ack only
        // logs the reply.
        return if (socket != null) {
            socket!!.emit(ioMessage.channel, ioMessage.payload, object : io.socket.client.Ack {
                override fun call(vararg args: Any) {
                    Timber.d("Ack: $args")
                }
            })
            true
        } else {
            false
        }
    }


    fun disconnect(): Boolean {
        socket?.disconnect();
        return !isConnected()
    }

    fun updateMessage(action: String?, ioMessage: IoMessage) {
        // Sent through LocalBroadcastManager, so only receivers in this process that registered
        // for the given action get the message.
        val intent = Intent()
            .setAction(action)
            .putExtra(SocketIOManager.KEY_SOCKET_IO_SERVICE_UPDATE_IO_MESSAGE, ioMessage as Serializable)
        LocalBroadcastManager.getInstance(this.applicationContext).sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnect()

        // Clears the binder's own service field before the binder is released.
        if (localBinder != null) {
            localBinder!!.setService(null)
        }
        localBinder = null

    }

    private fun subscribeEvent() {

        // The handlers below share the companion counter, so auth retries are counted across
        // rebinds and reset on every successful connect.

        // subscribe the connectEmitter
        this.subscribeChannelOn(
            EmitterListener(
                Socket.EVENT_CONNECT,
                Emitter.Listener {
                        // Observable.just with subscribeOn(mainThread) makes the block run on the
                        // main thread, not on the socket's thread.
                        args ->
                    Observable.just(args)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                print("${TimeUtil.formatToHourMinutes(System.currentTimeMillis())}:client connect! " )
                                // 如果已连接过，视为断线重连
                                if(this.isReconnected){
                                    // 透过RxJava发布事件
                                    SocketBroadcastHelper.socketStatusEvent.onNext(SocketStatusEvent.Reconnected())
                                }
                                this.isReconnected = true
                                // 連線成功時，將重試次數歸零
                                authRetryCount = 0
                            }
                        )

                })
        )

        this.subscribeChannelOn(
            EmitterListener(
                Socket.EVENT_DISCONNECT,
                Emitter.Listener {
                        args ->
                    Observable.just(args)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                print("${TimeUtil.formatToHourMinutes(System.currentTimeMillis())}:client disconnect! " )
                            }
                        )
                })
        )

        // subscribe the connectErrorEmitter
        this.subscribeChannelOn(
            EmitterListener(
                Socket.EVENT_CONNECT_ERROR,
                Emitter.Listener {
                        args ->
                    Observable.just(args)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // The error payload is read as JSON text and parsed into a map; a
                                // null or empty result skips the retry logic.
                                val socket_return_message = handleSocketDataToString(args)
                                val mapSocketResult = GsonHelper.getInstance().fromJson(socket_return_message, Map::class.java) as MutableMap<String, String>?
                                if (mapSocketResult != null && !mapSocketResult.isEmpty()) {
                                    // 認證失敗時刷新 token 後重連，最多重試 5 次
                                    val messageKey = "message"
                                    val reason = mapSocketResult[messageKey];
                                    // Example: after five refreshes the counter is 5, so a sixth
                                    // "authentication failed" is only logged.
                                    if(reason != null && reason == "authentication failed" && authRetryCount < 5){
                                        tryRefreshTokenAndConnect()
                                        ++authRetryCount
                                    }
                                }

                                print("${TimeUtil.formatToHourMinutes(System.currentTimeMillis())}:client connect error! " )
                            }, { e -> Timber.e(e) }
                        )
                })
        )
    }

    // token 過期要刷新，再交給服務連線
    private fun tryRefreshTokenAndConnect(){
        // 斷線
        SocketIOManager.unbindService(this.application)
        // Nothing is rebound when there is no recorded user event or the user is logged out, so
        // the socket stays down.
        UserManager.getInstance().lastUserEvent?.let {
            if(!it.isLogin) return
            val user = it.user
            // The stored socket token is cleared before a new one is requested.
            TokenManager.setSocketToken(this.application, "")
            TokenManager.getToken(user, ChatTokenType.SOCKET) {token ->
                if(token.isNullOrEmpty()) return@getToken
                val intent = SocketIOManager.genConnectBundle(BCApiManager.getInstance().getSocketPath(), token)
                // The flag makes the rebound service treat its first connect as a reconnection.
                intent.putBoolean(KEY_SOCKET_RECREATE, true)
                SocketIOManager.bindService(this.application, intent, Context.BIND_AUTO_CREATE)
            }
        }
    }


    /**
     * The caller passes the emitter's array as one vararg element, so args[0] is that array, and
     * up to two levels of nesting are unwrapped to reach the first value. Any exception, such as
     * an empty array, yields null.
     */
    private fun handleSocketDataToString(vararg args : Any?): String? {
        // Parameter Check
        args?.let {
            // 取出第一個元素，最多拆開兩層巢狀陣列
            try {
                var fistData = args[0];
                if(fistData is Array<*>){
                    val firstObj = fistData[0];
                    if(firstObj is Array<*>){
                        return firstObj[0].toString();
                    } else {
                        return firstObj.toString();
                    }
                } else {
                    return fistData.toString();
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * Message passed both to emit and through local broadcasts, which is why it must be
     * Serializable.
     */
    class IoMessage : Serializable, Cloneable {
        var channel: String? = null
            private set
        var payload: Any? = null
            private set

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): IoMessage {
            // Object.clone makes a shallow copy, so the clone shares the same payload object.
            return super.clone() as IoMessage
        }

        /**
         * One instance is filled in place, and build returns that same instance, so later setter
         * calls also change messages already built.
         */
        class Builder {

            private val ioMessage = IoMessage()

            fun setChannel(channel: String?): Builder {
                ioMessage.channel = channel
                return this
            }

            fun setPayload(payload: Any?): Builder {
                ioMessage.payload = payload
                return this
            }

            fun build(): IoMessage {
                return ioMessage
            }
        }
    }


    inner class LocalBinder : Binder() {

        private var service: SocketIOClientService? = null

        fun setService(service: SocketIOClientService?) {
            this.service = service
        }

        /**
         * Returns the enclosing service directly, whatever the field holds.
         */
        fun getService(): SocketIOClientService {
            return this@SocketIOClientService
        }
    }

    /**
     * Pairs an event name with its handler; the listener property only mirrors mListener.
     */
    class EmitterListener(val emitterName: String, val mListener: Emitter.Listener?) {

        val listener: Emitter.Listener?
            get() = mListener

    }

}
