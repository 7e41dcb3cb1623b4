/*
 * Store whose change event defaults to one lazily made DoNothingEvent. Subclasses may set
 * mFluxChangeEvent themselves to post something else.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux.stores;

/**
 * BaseStore
 */
public abstract class BaseStore extends AbstractStore<AbstractStore.FluxChangeEvent> {

    protected FluxChangeEvent mFluxChangeEvent;

    public BaseStore(long id) {
        super(id);
    }

    @Override
    public FluxChangeEvent changeEvent() {
        // Made once per store and then reused, so every emitStoreChange posts the same object.
        if (mFluxChangeEvent == null) {
            mFluxChangeEvent = new DoNothingEvent();
        }
        return mFluxChangeEvent;
    }

    /**
     * 不執行任何事
     */
    public static class DoNothingEvent implements FluxChangeEvent {
        private final long id;

        public DoNothingEvent() {
            this.id = Long.MIN_VALUE;
        }

        public long getId() {
            return this.id;
        }
    }
}
