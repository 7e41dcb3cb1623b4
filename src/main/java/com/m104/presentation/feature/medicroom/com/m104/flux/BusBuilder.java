/*
 * Holds the one process-wide Bus that stores post changes to. Its only kind, BusEventBus, wraps
 * EventBus.getDefault(). initial swaps in a fresh wrapper under the class lock, and getBus returns
 * the current one. Because every wrapper shares the same default EventBus, a reference cached
 * before a swap still reaches the same subscribers.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Bus factory
 */

public class BusBuilder {
    /**
     * Default Bus Implement
     */
    public enum BusType {
        EVENTBUS
    }

    /**
     * Volatile, so a bus set by initial on one thread is seen by getBus on others. It starts
     * non-null, so getBus works even before initial.
     */
    private static volatile Bus sBus = new BusEventBus();

    /**
     * initial bus
     */
    public static void initial(BusType type) {
        synchronized (BusBuilder.class) {
            // A null type throws NullPointerException here, before any case is chosen.
            switch (Objects.requireNonNull(type)) {
                default:
                case EVENTBUS:
                    sBus =  new BusEventBus();
                    break;
            }
            if (sBus != null) {
                Timber.d("initial bus: %s", sBus.getClass().getName());
            }
        }
    }

    private static void checkInitial() {
        if (sBus == null) {
            throw new NullPointerException("You mus initial Bus first.");
        }
    }

    public static Bus getBus() {
        checkInitial();
        return  sBus;
    }

    //<editor-fold desc="EventBus">
    public static class BusEventBus implements Bus {
        /**
         * Static, so all BusEventBus instances share the default EventBus and its registrations.
         */
        private final static EventBus mEventBus = EventBus.getDefault();

        /**
         * @inheritDoc
         */
        @Override
        public void register(Object obj) {
            if (obj == null) {
                throw new NullPointerException("obj is null.");
            }
            // The check makes a repeated register do nothing, because EventBus itself throws when
            // an object is registered twice.
            if (mEventBus.isRegistered(obj)) {
                return;
            }
            mEventBus.register(obj);
        }

        /**
         * @inheritDoc
         */
        @Override
        public void unregister(Object obj) {
            if (obj == null) {
                throw new NullPointerException("obj is null.");
            }
            if (mEventBus.isRegistered(obj)) {
                mEventBus.unregister(obj);
            }
        }

        /**
         * @inheritDoc
         */
        @Override
        public void post(Object obj) {
            if (obj != null) {
                mEventBus.post(obj);
            }
        }
    }
    //</editor-fold>

}
