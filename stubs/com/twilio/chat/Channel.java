/*
 * Stand-in for Twilio Programmable Chat's Channel (com.twilio:chat-android 2.x/3.x API, not served). A chat channel with its messages and listeners.
 */
package com.twilio.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {

    public enum SynchronizationStatus {
        NONE,
        IDENTIFIER,
        METADATA,
        ALL,
        FAILED
    }

    private final String sid;
    private final String uniqueName;
    private final String friendlyName;
    private final Messages messages;
    private final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    Channel(String sid, String uniqueName, String friendlyName, String identity) {
        this.sid = sid;
        this.uniqueName = uniqueName;
        this.friendlyName = friendlyName;
        this.messages = new Messages(this, identity);
    }

    public String getSid() {
        return sid;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Messages getMessages() {
        return messages;
    }

    public SynchronizationStatus getSynchronizationStatus() {
        // This stub always reports ALL, whereas a Twilio Channel reports how far its
        // synchronization has got, from NONE up to ALL, or FAILED.
        return SynchronizationStatus.ALL;
    }

    public void addListener(ChannelListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChannelListener listener) {
        listeners.remove(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    void notifyMessageAdded(Message message) {
        for (ChannelListener listener : listeners) {
            listener.onMessageAdded(message);
        }
    }
}
