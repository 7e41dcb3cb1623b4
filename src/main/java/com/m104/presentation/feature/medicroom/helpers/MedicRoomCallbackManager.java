/*
 * Singleton that turns error and UI-state events into flux actions. Each handle method builds an
 * ActionCreator.Builder from the caller's TAG, attaches named values, builds it, and passes the
 * result to ActionCreator.dispatch. A static map also keeps per-tag callback lists, which clear
 * empties and drops.
 */
package com.m104.presentation.feature.medicroom.helpers;

import com.m104.presentation.feature.medicroom.com.m104.flux.ActionCreator;
import com.m104.presentation.feature.medicroom.helpers.callbacks.MedicRoomCallback;
import com.m104.presentation.feature.medicroom.models.MedicRoomErrorModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public final class MedicRoomCallbackManager {


    /**
     * Static, so every reference to this manager shares one map; a synchronized wrapper guards
     * single map operations.
     */
    private static final Map<String, List<MedicRoomCallback>> mCallbackMap = Collections.
            synchronizedMap(new HashMap<String, List<MedicRoomCallback>>());

    public static MedicRoomCallbackManager newInstance() {
        return InnerHolder.mrcm;
    }

    public synchronized void register(String TAG, MedicRoomCallback callback) {

    }

    public synchronized void unregister(String TAG, MedicRoomCallback callback) {

    }

    public synchronized void clear(String TAG) {
        // The list is emptied before removal, so any other holder of the same list object also
        // sees it empty.
        List<MedicRoomCallback> list = mCallbackMap.get(TAG);
        if (list != null) {
            list.clear();
        }
        mCallbackMap.remove(TAG);
    }

    public synchronized void handleApiFailCallback(String TAG,
                                                   final MedicRoomErrorHandler.MedicRoomErrorType errorType,
                                                   final String targetUrl,
                                                   final MedicRoomErrorModel errorModel) {
        // Values travel under string keys, so a receiver must look them up with exactly
        // "errorType", "targetUrl" and "errorModel".
        ActionCreator.dispatch(new ActionCreator.Builder(TAG)
                        .putValue("errorType", errorType)
                        .putValue("targetUrl", targetUrl)
                        .putValue("errorModel", errorModel)
                        .build()
        );
    }

    public synchronized void handleServerFailCallback(String TAG,
                                                      final MedicRoomErrorHandler.MedicRoomErrorType errorType,
                                                      final String targetUrl,
                                                      final MedicRoomErrorModel errorModel) {

        // Builds the same payload as handleApiFailCallback; only the TAG the caller passes tells
        // the two apart.
        ActionCreator.dispatch(new ActionCreator.Builder(TAG)
                        .putValue("errorType", errorType)
                        .putValue("targetUrl", targetUrl)
                        .putValue("errorModel", errorModel)
                        .build()
        );
    }

    /**
     * The action carries only the tag, with no values attached.
     */
    public synchronized void handleCheckNetworkStatusCallback(String TAG) {
        ActionCreator.dispatch(new ActionCreator.Builder(TAG).build());
    }

    public synchronized void handleNetworkErrorCallback(String TAG,
                                                        final Call call,
                                                        Callback callback,
                                                        final MedicRoomErrorHandler.MedicRoomErrorType errorType,
                                                        final String targetUrl,
                                                        final MedicRoomErrorModel errorModel,
                                                        final Throwable t) {
        // Carries the failed retrofit Call and its Callback together with the error data and the
        // throwable, each under its own key.
        ActionCreator.dispatch(new ActionCreator.Builder(TAG)
                        .putValue("call", call)
                        .putValue("callback", callback)
                        .putValue("errorType", errorType)
                        .putValue("targetUrl", targetUrl)
                        .putValue("errorModel", errorModel)
                        .putValue("throwable", t)
                        .build()
        );
    }

    public synchronized void handleHideTheLastetMessageCallback(String TAG) {
        ActionCreator.dispatch(new ActionCreator.Builder(TAG).build());
    }

    public synchronized void handleVoiceConnectedStatus(String TAG, final boolean isShow) {
        // The key here is "isShown", while handleShowProgressDialog uses "isShow", so receivers
        // must match each spelling separately.
        ActionCreator.dispatch(new ActionCreator.Builder(TAG).putValue("isShown", isShow).build());
    }

    public synchronized void handleShowProgressDialog(String TAG, boolean isShow) {

        ActionCreator.dispatch(new ActionCreator.Builder(TAG).putValue("isShow", isShow).build());
    }

    public synchronized void handleCancelVideoConversation(long roomID, String traceID) {

        // This Builder is made from a room ID and trace ID instead of a tag, and no extra values
        // are attached.
        ActionCreator.dispatch(new ActionCreator.Builder(roomID, traceID).build());
    }

    private static final class InnerHolder {
        /**
         * The holder class is initialised on the first newInstance call, and the JVM's class
         * initialisation creates the single instance exactly once.
         */
        private static final MedicRoomCallbackManager mrcm = new MedicRoomCallbackManager();
    }
}
