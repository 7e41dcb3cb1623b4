/*
 * Stand-in for Twilio Programmable Chat's Channels (com.twilio:chat-android 2.x/3.x API, not served). The channels of the client, found by unique name.
 */
package com.twilio.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Channels {

    private final Map<String, Channel> channels = new LinkedHashMap<>();

    Channels() {
    }

    public synchronized void getChannel(String channelSidOrUniqueName, CallbackListener<Channel> listener) {
        for (Channel channel : channels.values()) {
            if (channel.getSid().equals(channelSidOrUniqueName) || channel.getUniqueName().equals(channelSidOrUniqueName)) {
                listener.onSuccess(channel);
                return;
            }
        }
        listener.onError(new ErrorInfo(404, 50300, "Channel not found: " + channelSidOrUniqueName));
    }

    public synchronized List<Channel> getSubscribedChannels() {
        return new ArrayList<>(channels.values());
    }
}
