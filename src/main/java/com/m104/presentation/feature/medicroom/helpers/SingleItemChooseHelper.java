/*
 * Process-wide registry that maps a tag string to listeners registered by item index. Beside it
 * sit per-tag maps for the current and previous choice. The maps are static synchronized wrappers,
 * and every mutating method also locks the singleton instance. unregister(TAG) and remove(TAG)
 * clear a tag from all three maps, while unregister(TAG, idx) drops a single listener.
 */
package com.m104.presentation.feature.medicroom.helpers;

import com.privitra.modules.common.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SingleItemChooseHelper {

    /**
     * The holder class is first loaded on the first newInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    private static final class InnerHolder {
        private static final SingleItemChooseHelper sSIC = new SingleItemChooseHelper();
    }

    public static SingleItemChooseHelper newInstance() {
        return InnerHolder.sSIC;
    }

    private SingleItemChooseHelper() { }

    private static final Map<String, Integer> sChooseMap;
    private static final Map<String, Integer> sPrevChooseMap;
    /**
     * The per-tag inner maps are plain HashMaps, so they rely on these methods' instance lock for
     * safety.
     */
    private static final Map<String, Map<Integer, NotifySindleItemChoose>> sChooseViewMap;
    static {
        sChooseMap = Collections.synchronizedMap(new HashMap<String, Integer>());
        sPrevChooseMap = Collections.synchronizedMap(new HashMap<String, Integer>());
        sChooseViewMap = Collections.synchronizedMap(new HashMap<String, Map<Integer, NotifySindleItemChoose>>());
    }

    public interface NotifySindleItemChoose<T> {
    }

    /**
     * Example: register("A", 0, v1) then register("A", 1, v2) leaves "A" holding {0: v1, 1: v2}.
     * Registering index 0 again replaces v1.
     */
    public synchronized void register(String TAG, int idx, NotifySindleItemChoose v) {
        Map<Integer, NotifySindleItemChoose> notifySindleItemChooseMap = null;
        if (sChooseViewMap.containsKey(TAG)) {
            notifySindleItemChooseMap = sChooseViewMap.get(TAG);
        }
        else {
            notifySindleItemChooseMap = new HashMap<>();
        }
        if (notifySindleItemChooseMap != null) {
            notifySindleItemChooseMap.put(idx, v);
        }
        sChooseViewMap.put(TAG, notifySindleItemChooseMap);
    }

    /**
     * A null or empty tag is ignored.
     */
    public synchronized void unregister(String TAG) {
        if (StringUtil.isNullOrEmpty(TAG)) {
            return;
        }
        sChooseMap.remove(TAG);
        sChooseViewMap.remove(TAG);
        sPrevChooseMap.remove(TAG);
    }

    /**
     * Only the listener is removed; the tag's choice entries and its inner map stay in place.
     */
    public synchronized void unregister(String TAG, int idx) {
        if (StringUtil.isNullOrEmpty(TAG)) {
            return;
        }
        Map<Integer, NotifySindleItemChoose> notifySindleItemChooseMap = null;
        if (sChooseViewMap.containsKey(TAG)) {
            notifySindleItemChooseMap = sChooseViewMap.get(TAG);
            if (notifySindleItemChooseMap != null) {
                notifySindleItemChooseMap.remove(idx);
            }
        }
    }

    /**
     * Does the same removals as unregister(TAG) but without the empty-tag guard.
     */
    public synchronized void remove(String TAG) {
        if (sChooseViewMap != null) {
            sChooseViewMap.remove(TAG);
        }
        if (sChooseMap != null) {
            sChooseMap.remove(TAG);
        }
        if (sPrevChooseMap != null) {
            sPrevChooseMap.remove(TAG);
        }
    }

}
