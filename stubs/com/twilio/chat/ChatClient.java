/*
 * Stand-in for Twilio Programmable Chat's ChatClient (com.twilio:chat-android 2.x/3.x API, not served). There is no Twilio service here: create reports an error to its listener, so no client is ever handed out; a client's token and push registration calls only report success.
 */
package com.twilio.chat;

import android.content.Context;

public class ChatClient {

    public static class Properties {
        private final String region;

        private Properties(String region) {
            this.region = region;
        }

        public String getRegion() {
            return region;
        }

        public static class Builder {
            private String region = "us1";

            public Builder setRegion(String region) {
                this.region = region;
                return this;
            }

            public Properties createProperties() {
                return new Properties(region);
            }
        }
    }

    private final Channels channels = new Channels();

    private ChatClient() {
    }

    public static void create(Context context, String accessToken, Properties properties, CallbackListener<ChatClient> listener) {
        listener.onError(new ErrorInfo(503, 0, "Twilio Chat is not available"));
    }

    public Channels getChannels() {
        return channels;
    }

    public void registerGCMToken(String token, StatusListener listener) {
        succeed(listener);
    }

    public void unregisterGCMToken(String token, StatusListener listener) {
        succeed(listener);
    }

    public void updateToken(String accessToken, StatusListener listener) {
        succeed(listener);
    }

    public void removeAllListeners() {
    }

    public void shutdown() {
    }

    private static void succeed(StatusListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
