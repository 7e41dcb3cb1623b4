/*
 * Keeps recently received push messages in memory, keyed by the millisecond they were pushed, so a
 * message can be passed around as a long and fetched again later. Every access locks the single
 * list owned by the eagerly built singleton. push adds at the head and then prunes old entries,
 * while get(long) only reads.
 */
package com.m104.presentation.firebase.message;

import androidx.core.util.Pair;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.LinkedList;

public final class RemoteMessageCacheManager {

    private static RemoteMessageCacheManager sInstance = new RemoteMessageCacheManager();
    private LinkedList<Pair<Long, RemoteMessage>> mCache;

    /**
     * Cache message 有效時間
     */
    private static final long EXPIRE_TIME_MILLIS = 1000 * 60 * 5;


    private RemoteMessageCacheManager() {
        mCache = new LinkedList<>();
    }


    public static RemoteMessageCacheManager get() {
        return sInstance;
    }

    /**
     * 存入快取
     *
     * @return 收到的時間
     */
    public static long push(RemoteMessage remoteMessage) {
        synchronized (get().mCache) {
            long currentTimeMillis = System.currentTimeMillis();
            get().mCache.push(new Pair<>(currentTimeMillis, remoteMessage));
            // run gc
            gc(currentTimeMillis);
            return currentTimeMillis;
        }
    }

    /**
     * 回收
     */
    private static void gc(long currentTimeMillis) {
        synchronized (get().mCache) {
            for (Iterator<Pair<Long, RemoteMessage>> ite = get().mCache.iterator(); ite.hasNext(); ) {
                Pair<Long, RemoteMessage> item = ite.next();
                if (item.first == null) {
                    continue;
                }
                // An entry survives while its time is at least now minus 300000 ms. Pushed at
                // 1000000, it is kept by a push at 1300000 and dropped by one at 1300001. Pruning
                // happens only inside push, so get can still return an older entry.
                boolean isExpired = item.first < (currentTimeMillis - EXPIRE_TIME_MILLIS);
                if (isExpired) {
                    ite.remove();
                }
            }
        }
    }

    /**
     * 根據時間戳記取得快取
     */
    public static RemoteMessage get(long time) {
        synchronized (get().mCache) {
            for (Pair<Long, RemoteMessage> item : get().mCache) {
                if (item.first == null) {
                    continue;
                }
                // Two pushes in the same millisecond share a key, and because the head is scanned
                // first, the later message is returned.
                if (item.first == time) {
                    return item.second;
                }
            }
            return null;
        }
    }

}
