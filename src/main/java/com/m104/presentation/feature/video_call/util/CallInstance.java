/*
 * Holds the VoIP session of the call screen that is currently open, so code outside the screen can
 * reach the running call. The screen registers itself when the call starts and clears the holder
 * when it is destroyed.
 */
package com.m104.presentation.feature.video_call.util;

import androidx.annotation.Nullable;

import com.m104.presentation.manager.VoIPSessionManager;

public final class CallInstance {

    @Nullable
    private static VoIPSessionManager.VoIPSession sSession;

    private CallInstance() {
    }

    public static void setSession(@Nullable VoIPSessionManager.VoIPSession session) {
        sSession = session;
    }

    @Nullable
    public static VoIPSessionManager.VoIPSession getSession() {
        return sSession;
    }

    public static void clearSession() {
        sSession = null;
    }
}
