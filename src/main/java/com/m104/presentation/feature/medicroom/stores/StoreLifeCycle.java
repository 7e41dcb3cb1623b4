/*
 * Declares store setup by a long id and a matching destroy call.
 */
package com.m104.presentation.feature.medicroom.stores;

public interface StoreLifeCycle {

    void initialStore(long id);

    void destroyStore();
}
