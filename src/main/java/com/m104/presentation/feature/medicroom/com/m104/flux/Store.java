/*
 * Contract a flux store meets. Its id must be carried by an action for the action to reach it, and
 * onAction handles the action. emitStoreChange announces updates, and changeEvent supplies the
 * object that is posted.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

/**
 * flux Store
 */

public interface Store<E> {

    /**
     * get Store id.
     */
    long getId();

    /**
     * register object to UI layer
     * @deprecated use {@link #changeEvent()} instead.
     */
    @Deprecated
    void register(Object obj);

    /**
     * unregister view to UI layer
     * @deprecated use {@link #changeEvent()} instead.
     */
    @Deprecated
    void unregister(Object obj);

    /**
     * UI layer register this object to get data change.
     */
    E changeEvent();

    /**
     * emit store data change.
     */
    void emitStoreChange();

    /**
     * 開始執行 Action
     * @param action action data
     */
    void onAction(Action action);

    /**
     * Paired hooks for whatever owns a store's lifetime, to create it and later destroy it.
     */
    interface FluxStoreLifeCycle {
        /**
         * Create store.
         */
        void createStore();

        /**
         * Destroy Store.
         */
        void destroyStore();
    }
}
