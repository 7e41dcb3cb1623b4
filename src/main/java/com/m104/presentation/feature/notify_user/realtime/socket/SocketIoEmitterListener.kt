/*
 * Callback that receives a socket event's arguments as a vararg of nullable values.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

interface SocketIoEmitterListener {

    fun call(vararg args: Any?)
}
