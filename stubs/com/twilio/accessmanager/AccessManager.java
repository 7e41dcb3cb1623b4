/*
 * Stand-in for Twilio AccessManager (com.twilio:accessmanager-android, not served): holds the
 * access token and hands each new token to the token update listeners. There is no token expiry
 * tracking here, so the Listener is never told of expiry.
 */
package com.twilio.accessmanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccessManager {

    public interface Listener {
        void onTokenWillExpire(AccessManager accessManager);

        void onTokenExpired(AccessManager accessManager);

        void onError(AccessManager accessManager, String errorMessage);
    }

    public interface TokenUpdateListener {
        void onTokenUpdated(String token);
    }

    private final Listener listener;
    private final List<TokenUpdateListener> tokenUpdateListeners = new CopyOnWriteArrayList<>();
    private volatile String token;

    public AccessManager(String token, Listener listener) {
        this.token = token;
        this.listener = listener;
    }

    public String getToken() {
        return token;
    }

    public void addTokenUpdateListener(TokenUpdateListener tokenUpdateListener) {
        tokenUpdateListeners.add(tokenUpdateListener);
    }

    public void updateToken(String newToken) {
        token = newToken;
        for (TokenUpdateListener tokenUpdateListener : tokenUpdateListeners) {
            tokenUpdateListener.onTokenUpdated(newToken);
        }
    }
}
