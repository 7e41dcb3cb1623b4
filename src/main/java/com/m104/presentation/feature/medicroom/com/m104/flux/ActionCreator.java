/*
 * Entry point for building and sending actions. Builder fills a BaseAction with an id, a type and
 * payload entries. dispatch hands the action to the single Dispatcher, which passes it only to
 * stores whose id equals the action's id.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

import java.util.UUID;

/**
 * flux Action Creator factory
 */

public class ActionCreator {

    /**
     * create ActionCreator
     */
    public static ActionCreator newInstance() {
        return InnerActionCreator.sActionCreator;
    }

    /**
     * dispatch Actoin.
     */
    public static void dispatch(Action action) {
        Dispatcher.getInstance().dispatch(action);
    }

    public static long genStoreId() {
        // Returns the upper 64 bits of a random UUID, so the id is a random long that may be
        // negative.
        return UUID.randomUUID().getMostSignificantBits();
    }

    /**
     * Action builder
     */
    public static class Builder {
        private Action _Action;
        public Builder(String type) {
            // Id 0 reaches only stores whose id is 0, such as an AbstractStore made with its
            // no-argument constructor.
            this(0L, type);
        }

        public Builder(long id, String type) {
            _Action = new BaseAction();
            _Action.setId(id);
            _Action.setType(type);
        }

        public Builder putValue(String key, Object value) {
            _Action.setData(key, value);
            return Builder.this;
        }

        /**
         * create Action object.
         */
        public Action build() {
            return _Action;
        }
    }

    //ActionCreator inner Class
    //<editor-fold desc="Inner Class">

    /**
     * Inner ActionCreator Holder
     */
    private static class InnerActionCreator {
        private static final ActionCreator sActionCreator = new ActionCreator();
    }

    //</editor-fold>
}
