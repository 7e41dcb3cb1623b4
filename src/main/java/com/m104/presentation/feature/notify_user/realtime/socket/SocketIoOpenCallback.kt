/*
 * Callback that receives a nullable Exception when a socket open call completes.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

interface SocketIoOpenCallback {

    fun call(err: Exception?)
}
