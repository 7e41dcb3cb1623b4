/*
 * Base for stores. It keeps a fixed id, rejects the deprecated register and unregister calls with
 * UnsupportedOperationException, and posts changeEvent() on the shared bus whenever a change is
 * emitted.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux.stores;

import com.m104.presentation.feature.medicroom.com.m104.flux.Bus;
import com.m104.presentation.feature.medicroom.com.m104.flux.BusBuilder;
import com.m104.presentation.feature.medicroom.com.m104.flux.Store;

public abstract class AbstractStore<E> implements Store<E> {
    /**
     * Read once, when this class first loads, so BusBuilder must be usable by then. Later initial
     * calls never change this reference.
     */
    private static final Bus mBus = BusBuilder.getBus();

    public interface FluxChangeEvent {
    }

    private long id;

    public AbstractStore() {
        this.id = 0L;
    }

    public AbstractStore(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void register(Object view) {
        throw new UnsupportedOperationException("do not use this method to regist UI Layer.");
    }

    @Override
    public void unregister(Object view) {
        throw new UnsupportedOperationException("do not use this method to unregist UI Layer.");
    }

    @Override
    public void emitStoreChange() {
        mBus.post(changeEvent());
    }
}
