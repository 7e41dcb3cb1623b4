/*
 * Wraps a possibly null RemoteMessage in one mutable event object, and hasMessage reports whether
 * a message is set.
 */
package com.m104.presentation.firebase.message;

import com.google.firebase.messaging.RemoteMessage;

public class RemoteMessageEvent {
    private RemoteMessage remoteMessage;

    public RemoteMessageEvent(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public boolean hasMessage() {
        return remoteMessage != null;
    }

    public RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    public void setRemoteMessage(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    @Override
    public String toString() {
        // Prints the message's data map, falling back to fixed text when there is no message or no
        // data.
        if (remoteMessage != null && remoteMessage.getData() != null) {
            return remoteMessage.getData().toString();
        }
        return "Remote message data is null";
    }
}
