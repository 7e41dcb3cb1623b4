/*
 * Routes actions to stores by id. Stores join and leave one shared list, and dispatch walks that
 * list, calling onAction on every store whose getId equals the action's id. Stores with other ids
 * never see the action.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dispatcher
 */

public class Dispatcher {
    /**
     * Static, so every Dispatcher object shares this list, not just the one from getInstance. A
     * store added twice gets each matching action twice, and each remove drops one entry.
     */
    private final static List<Store> _StoreList = Collections.synchronizedList(new ArrayList<>());

    public Dispatcher() {
    }

    /**
     * register store to dispatcher.
     */
    public synchronized void register(Store store) {
        synchronized (_StoreList) {
            _StoreList.add(store);
        }
    }

    /**
     * unregister Store form dispatcher.
     */
    public synchronized void unregister(Store store) {
        synchronized (_StoreList) {
            _StoreList.remove(store);
        }
    }

    /**
     * 分發 Action.
     * @param action Action
     */
    public synchronized void dispatch(Action action) {
        synchronized (DispatcherHolder.sDispatcher) {
            post(action);
        }
    }

    private void post(Action action) {
        synchronized (_StoreList) {
            // onAction runs while the list lock is held, so other threads that register or
            // unregister wait until delivery finishes.
            for (Store store : _StoreList) {
                if (store.getId() == action.getId()) {
                    store.onAction(action);
                }
            }
        }
    }
    //Dispatcher inner Class
    //<editor-fold desc="Inner Class">
    /**
     * dispatcher holder.
     */
    private static class DispatcherHolder {
        private final static Dispatcher sDispatcher = new Dispatcher();
    }
    //</editor-fold>

    /**
     * get Dispatcher object.
     * @return Dispatcher object.
     */
    public static Dispatcher getInstance() {
        return DispatcherHolder.sDispatcher;
    }
}
