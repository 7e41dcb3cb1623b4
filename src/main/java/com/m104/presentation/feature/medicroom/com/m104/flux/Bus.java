/*
 * The event bus the flux stores post their change events on and the screens listen to.
 */
package com.m104.presentation.feature.medicroom.com.m104.flux;

public interface Bus {

    /**
     * Starts delivering events to the subscriber methods of obj.
     */
    void register(Object obj);

    void unregister(Object obj);

    void post(Object obj);
}
