/*
 * Stand-in for Twilio Programmable Chat's Messages (com.twilio:chat-android 2.x/3.x API, not served). The messages of a channel, kept in memory in index order: sending appends one and tells the channel's listeners.
 */
package com.twilio.chat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Messages {

    private final Channel channel;
    private final String identity;
    private final List<Message> messages = new ArrayList<>();

    Messages(Channel channel, String identity) {
        this.channel = channel;
        this.identity = identity;
    }

    public synchronized void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        int from = Math.max(0, messages.size() - count);
        listener.onSuccess(new ArrayList<>(messages.subList(from, messages.size())));
    }

    /**
     * Up to count messages with an index below index, oldest first.
     */
    public synchronized void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        List<Message> before = new ArrayList<>();
        for (Message message : messages) {
            if (message.getMessageIndex() < index) {
                before.add(message);
            }
        }
        int from = Math.max(0, before.size() - count);
        listener.onSuccess(new ArrayList<>(before.subList(from, before.size())));
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        Message message;
        synchronized (this) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            message = new Message(options.getBody(), identity, messages.size(), format.format(new Date()), options.getAttributes());
            messages.add(message);
        }
        if (listener != null) {
            listener.onSuccess(message);
        }
        channel.notifyMessageAdded(message);
    }
}
