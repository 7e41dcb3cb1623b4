/*
 * Keeps a registry of Retrofit calls grouped under string tags, and getInstance lazily builds its
 * one instance with double-checked locking on a volatile field. addCall and removeCall each hold
 * the map's own lock, so the lookup, list creation, list change and counter update happen as one
 * step. The counter follows the total number of registered calls across all tags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CallTagManager {
    private static volatile CallTagManager instance;
    private Map<String, List<Call>> callsByTag = Collections.synchronizedMap(new HashMap<String, List<Call>>());
    private CallCounter         counter = new CallCounter();

    public static final CallTagManager getInstance() {
        if (instance == null) {
            synchronized (CallTagManager.class) {
                if (instance == null) {
                    instance = new CallTagManager();
                }
            }
        }
        return instance;
    }

    public void addCall(String tag, Call call) {
        if (StringUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag is null");
        }
        if (call == null) {
            throw new IllegalArgumentException("call is null");
        }

        List<Call> calls = null;
        synchronized (callsByTag) {
            if (callsByTag.containsKey(tag)) {
                calls = callsByTag.get(tag);
            } else {
                calls = new ArrayList<>();
                callsByTag.put(tag, calls);
            }
            // Duplicates are kept: adding the same call twice under one tag stores it twice and
            // counts two.
            calls.add(call);
            counter.increment();
        }
    }

    public boolean removeCall(String tag, Call call) {
        if (StringUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag is null");
        }

        boolean response = false;

        synchronized (callsByTag) {
            if (callsByTag.containsKey(tag)) {
                List<Call> calls = callsByTag.get(tag);
                // List.remove takes out only the first equal entry and reports whether it found
                // one, so the counter drops only on a real removal. An unknown tag returns false,
                // and an emptied list stays in the map.
                response = calls.remove(call);
                if (response)
                    counter.decrement();
            }
        }

        return response;
    }

    /**
     * count has no locking of its own; it is only changed while the callsByTag lock is held.
     */
    static class CallCounter {
        private int count;

        public CallCounter() {
            count = 0;
        }

        public void increment() {
            count++;
        }

        public void decrement() {
            count--;
        }
    }
}
