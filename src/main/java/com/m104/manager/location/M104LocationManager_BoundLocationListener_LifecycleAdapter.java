/*
 * Routes lifecycle events to a BoundLocationListener through the AndroidX GeneratedAdapter
 * interface: ON_CREATE calls addLocationListener, ON_DESTROY calls release, and all other events
 * do nothing.
 */
package com.m104.manager.location;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class M104LocationManager_BoundLocationListener_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The observer that receives the calls; it is fixed at construction.
     */
    final M104LocationManager.BoundLocationListener listener;

    M104LocationManager_BoundLocationListener_LifecycleAdapter(M104LocationManager.BoundLocationListener receiver) {
        listener = receiver;
    }


    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The library also calls with onAny set, and that pass returns at once because the
        // listener has no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, each method runs only if logger.approveCall returns true for that
            // method's name.
            if (!hasLogger || logger.approveCall("addLocationListener", 1)) {
                listener.addLocationListener();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("release", 1)) {
                listener.release();
            }
        }
    }

}
