/*
 * Delivers remote-debug broadcasts to a screen while it is resumed. Only a debuggable build
 * listens: there the receiver is exported so `adb shell am broadcast -a
 * com.m104.presentation.ACTION_REMOTE_DEBUG --es exec_method renderLoading` reaches the screen in
 * front, which hands the intent to onRemoteDebugMessage (DataViewControl.renderForRemoteDebugMessage
 * reads the "exec_method" extra). A release build never registers it.
 */
package com.m104.presentation.app_core.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class RemoteDebugReceiver extends BroadcastReceiver {

    public static final String ACTION_REMOTE_DEBUG = "com.m104.presentation.ACTION_REMOTE_DEBUG";

    public interface Listener {
        void onRemoteDebugMessage(Context context, Intent intent);
    }

    private final Listener listener;
    private boolean registered = false;

    public RemoteDebugReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_REMOTE_DEBUG.equals(intent.getAction())) {
            listener.onRemoteDebugMessage(context, intent);
        }
    }

    /**
     * Registers on the given context when the app is debuggable; does nothing otherwise or when
     * already registered.
     */
    public void register(Context context) {
        if (registered || context == null) {
            return;
        }
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_REMOTE_DEBUG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregister(Context context) {
        if (!registered || context == null) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }
}
