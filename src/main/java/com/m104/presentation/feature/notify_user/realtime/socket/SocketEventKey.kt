/*
 * Socket.IO event names that SocketBroadcastHelper listens on for messages, read receipts and
 * typing.
 */
package com.m104.presentation.feature.notify_user.realtime.socket

object SocketEventKey {
    /**
     * message
     */
    const val EVENT_MESSAGE = "notification"

    /**
     * read
     */
    const val EVENT_READ = "read"

    /**
     * typing
     */
    const val EVENT_TYPING = "typing"
}
