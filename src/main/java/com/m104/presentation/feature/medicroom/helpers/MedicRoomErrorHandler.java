/*
 * Holds a lazily created, process-wide MedicRoomErrorHandler and the set of error categories used
 * by medic-room code.
 */
package com.m104.presentation.feature.medicroom.helpers;

public class MedicRoomErrorHandler {

    public static volatile MedicRoomErrorHandler sErrorHandler;
    /**
     * Double-checked locking: the volatile field ensures another thread never sees a half-built
     * instance.
     */
    public static MedicRoomErrorHandler newInstance() {
        if (sErrorHandler == null) {
            synchronized (MedicRoomErrorHandler.class) {
                if (sErrorHandler == null) {
                    sErrorHandler = new MedicRoomErrorHandler();
                }
            }
        }
        return sErrorHandler;
    }

    public enum MedicRoomErrorType {
        ARGUMENTS_ERROR,
        APP_ERROR,
        API_ERROR,
        SERVER_ERROR,
        NETWORK_ERROR,
        SYSTEM_ERROR,
    }

}
