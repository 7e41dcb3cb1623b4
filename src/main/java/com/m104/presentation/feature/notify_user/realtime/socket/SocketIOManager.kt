/*
 * Serves as the app-wide entry point to SocketIOClientService, keeping the bound service in a
 * singleton once the ServiceConnection reports it. Callers build a connect bundle from a socket
 * path and token, bind with it, and then subscribe, emit, broadcast or disconnect through this
 * object. Each such call does nothing, or returns false, while no service has been received.
 * Binding finishes by broadcasting an initial-done IoMessage so listeners know the service is
 * ready.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

import timber.log.Timber

object SocketIOManager {


    const val KEY_SOCKET_IO_LOCATION_ADDRESS = "KEY_SOCKET_IO_LOCATION_ADDRESS"
    const val KEY_SOCKET_IO_CHANNEL = "KEY_SOCKET_IO_CHANNEL"
    const val KEY_SOCKET_IO_USERNAME = "KEY_SOCKET_IO_USERNAME"
    const val KEY_SOCKET_IO_AUTH = "KEY_SOCKET_IO_AUTH"
    const val KEY_SOCKET_IO_ACTION_INITIAL_DONE = "KEY_SOCKET_IO_ACTION_INITIAL_DONE"
    const val KEY_SOCKET_IO_SERVICE_UPDATE_IO_MESSAGE = "KEY_SOCKET_IO_SERVICE_UPDATE_IO_MESSAGE"

    private const val AUTH_TOKEN_KEY = "token"

    /**
     * Set only by onServiceConnected and never cleared here, so calls after unbinding still reach
     * the last service.
     */
    private var mSocketIOClientService: SocketIOClientService? = null


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is SocketIOClientService.LocalBinder) {
                mSocketIOClientService = service.getService()
                Timber.d("mSocketIOClientService is initial")
                // Announces readiness with a local broadcast under the initial-done action,
                // carrying channel "connected" and an empty payload.
                mSocketIOClientService?.updateMessage(
                        KEY_SOCKET_IO_ACTION_INITIAL_DONE,
                            SocketIOClientService.IoMessage.Builder()
                                .setChannel("connected")
                                .setPayload("")
                                .build()
                )
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The service reference is kept; only its listeners are removed.
            mSocketIOClientService?.unsubscribeAllChannelsOn()
        }
    }

    private fun genAuthMap(token: String) : HashMap<String, String> {
        // auth
        val authMap = HashMap<String, String>()
        // Example: token "abc" gives the single entry token -> "bearer abc".
        authMap.put(AUTH_TOKEN_KEY, "bearer $token")
        return authMap
    }

    /**
     * Only the address and auth are set, so onBind reads null for channel and username.
     */
    fun genConnectBundle(socketPath: String, authToken: String) : Bundle {
        val args = Bundle()
        args.putString(KEY_SOCKET_IO_LOCATION_ADDRESS, socketPath)
        args.putSerializable(KEY_SOCKET_IO_AUTH, genAuthMap(authToken) as Serializable)
        return args
    }

    fun bindService(context : Context, args : Bundle, flags : Int){
        context.bindService(
            Intent(context, SocketIOClientService::class.java).setAction("com.m104.presentation.socketcio.client.FIRST_SERVICE").putExtras(args),
                serviceConnection, flags
        )
    }

    fun unbindService(context : Context){
        // Disconnects and drops listeners first, because the service may outlive this unbind while
        // other clients stay bound.
        mSocketIOClientService?.disconnect()
        mSocketIOClientService?.unsubscribeAllChannelsOn();
        try {
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
            // unbindService throws IllegalArgumentException when the service is not bound
            e.printStackTrace()
        }
    }


    fun connect(
        location: String,
        channel: String,
        name: String,
        authMap: Map<String, String>,
        openCallback: SocketIoOpenCallback
    ) {
        // Bad-address errors from the service reach openCallback; the result of connect is
        // discarded.
        mSocketIOClientService?.connect(location, channel, name, authMap) { e -> openCallback.call(e) }
    }

    fun disconnect() {
        mSocketIOClientService?.disconnect()
    }

    fun isConnect(): Boolean {
        return if (mSocketIOClientService != null) {
            mSocketIOClientService!!.isConnected()
        } else false
    }

    fun sendMessage(channel : String, payload : Any?): Boolean {
        // Returns false when no service is bound; otherwise returns the service's result, and
        // empty channels or null payloads throw there.
        return mSocketIOClientService?.sendMessage(
            SocketIOClientService.IoMessage.Builder()
                .setChannel(channel)
                .setPayload(payload)
                .build())?: false
    }

    fun updateMessage(channel: String, payload: String) {
        mSocketIOClientService?.updateMessage(
            KEY_SOCKET_IO_SERVICE_UPDATE_IO_MESSAGE,
                SocketIOClientService.IoMessage.Builder()
                .setChannel(channel)
                .setPayload(payload)
                .build()
        )
    }

    fun subscribeAllChannelsOn(map: Map<String, SocketIoEmitterListener>) {

        val list = ArrayList<SocketIOClientService.EmitterListener>()
        // Map keys become event names. These wrappers call the listener on the socket's thread,
        // unlike subscribeChannelOn, which hops to the main thread.
        for((key, value) in map) {
            list.add(
                SocketIOClientService.EmitterListener(key
                ) {
                        args -> value.call(*args)
                }
            )
        }
        mSocketIOClientService?.subscribeAllChannelsOn(list)
    }

    fun subscribeOnceChannelOn(channel: String, listener: SocketIoEmitterListener) {
        mSocketIOClientService?.subscribeOnceChannelOn(SocketIOClientService.EmitterListener(channel
        ) {
            args ->

                Observable.just(args)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The inner lambda receives the emitted argument array and passes its
                            // values to the listener as separate arguments.
                            args -> listener.call(*args)
                        }
                    )

        })
    }

    fun subscribeChannelOn(channel: String, listener: SocketIoEmitterListener) {

        // Each emission is moved to the main thread before the listener is called.
        mSocketIOClientService?.subscribeChannelOn(SocketIOClientService.EmitterListener(channel
        ) {
                args ->

                Observable.just(args)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                                args -> listener.call(*args)
                        }
                    )

        })
    }

    fun unsubscribeChannelOn(channel: String) {
        // Removes every listener on the named event.
        mSocketIOClientService?.unsubscribeChannelOn(channel)
    }

    fun unsubscribeAllChannelsOn() {
        mSocketIOClientService?.unsubscribeAllChannelsOn()
    }

}
