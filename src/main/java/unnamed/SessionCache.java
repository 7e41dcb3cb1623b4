/*
 * Keeps one ReadStateCache per key in a process-wide map. It creates each cache on first request
 * and detaches every cache's context when all are cleared.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SessionCache {

    private static volatile Map<String, ReadStateCache> sessions = Collections.synchronizedMap(
            new HashMap<String, ReadStateCache>());


    public static ReadStateCache getOrCreate(Context context, String key) {
        // The check and the insert run under the map's own lock, so concurrent callers with the
        // same key get the same instance.
        synchronized (sessions) {
            if (!contains(key)) {
                sessions.put(key, new ReadStateCache(context, key));
            }
            return sessions.get(key);
        }
    }

    public static boolean contains(String key) {
        return sessions.containsKey(key);
    }

    public static void clearAll() {
        synchronized (sessions) {
            for (Map.Entry<String, ReadStateCache> entry : sessions.entrySet()) {
                entry.getValue().detachContext();
            }
            sessions.clear();
        }
    }
}
