/*
 * Closed set of three socket status events: connected, disconnected and reconnected, each carrying
 * no data.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

sealed class SocketStatusEvent {
    class Connected : SocketStatusEvent()
    class DisConnected : SocketStatusEvent()
    class Reconnected : SocketStatusEvent()
}
