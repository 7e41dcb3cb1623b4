package com.m104.manager.location;

import android.arch.lifecycle.Lifecycle;

import unnamed.g;
import unnamed.i;
import unnamed.m;

public class M104LocationManager_BoundLocationListener_LifecycleAdapter implements g {

    final M104LocationManager.BoundLocationListener listener;

    M104LocationManager_BoundLocationListener_LifecycleAdapter(M104LocationManager.BoundLocationListener receiver) {
        listener = receiver;
    }


    @Override
    public void a(i owner, Lifecycle.Event event, boolean onAny, m logger) {
        boolean hasLogger = logger != null;
        // Any-event dispatch is ignored. Only exact ON_CREATE and ON_DESTROY events reach the
        // listener.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, each method runs only if logger.a returns true for that
            // method's name.
            if (!hasLogger || logger.a("addLocationListener", 1)) {
                listener.addLocationListener();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.a("release", 1)) {
                listener.release();
            }
        }
    }

}
