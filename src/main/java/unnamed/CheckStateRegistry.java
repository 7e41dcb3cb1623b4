/*
 * Keeps, per string key, which item index is selected, which one is pending, and the listeners of
 * the items, keyed by item id, in one process-wide registry. Items register a listener under a key
 * and their id. selectIndex or setIndexAndNotify stores the new index and tells each listener of
 * that key the index and whether its own id equals it. All three maps are static, so every
 * instance shares them, including one made after reset. Every public method takes the class lock,
 * so calls run one at a time, and unknown keys read back as -1.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 狀態監視
 * 用來監視誰是被按下那一個 item
 */
public class CheckStateRegistry {

    /**
     * Created lazily by getInstance; volatile so another thread that sees it non-null also sees it
     * fully built.
     */
    private volatile static CheckStateRegistry instance;

    private volatile static Map<String, Integer> selectedIndices;

    private volatile static Map<String, Integer> pendingIndices;

    /**
     * Maps each key to item id to listener; the inner maps are plain HashMaps, used only while
     * holding the class lock.
     */
    private volatile static Map<String, Map<Integer, CheckStateListener>> listeners;

    public static CheckStateRegistry getInstance() {
        if (instance == null) {
            synchronized (CheckStateRegistry.class) {
                // Checked again under the lock, because two threads can both pass the first check
                // before either creates the instance.
                if (instance == null) {
                    instance = new CheckStateRegistry();
                }
            }
        }
        return instance;
    }

    static {
        selectedIndices = Collections.synchronizedMap(new HashMap<>());
        pendingIndices = Collections.synchronizedMap(new HashMap<>());
        listeners = Collections.synchronizedMap(new HashMap<>());
    }

    private CheckStateRegistry() {
    }

    /**
     * @param key         自訂識別的 key
     * @param roomCtsUid  個別 item 的識別
     * @param stateChange 實現此介面等待實作
     */
    public void registerListener(String key, int roomCtsUid, CheckStateListener stateChange) {
        synchronized (CheckStateRegistry.class) {
            Map<Integer, CheckStateListener> listenerMap;
            if (listeners.containsKey(key)) {
                listenerMap = listeners.get(key);
            } else {
                listenerMap = new HashMap<>();
            }
            // Registering an id that is already present under the key replaces its earlier
            // listener.
            listenerMap.put(roomCtsUid, stateChange);
            listeners.put(key, listenerMap);
        }
    }

    public void removeAllForKey(String key) {
        synchronized (CheckStateRegistry.class) {
            // Keys that StringUtils.isEmpty judges empty are ignored; for any other key, its
            // selection, pending index and listeners are all removed.
            if (!StringUtils.isEmpty(key)) {
                if (selectedIndices.containsKey(key))
                    selectedIndices.remove(key);
                if (listeners.containsKey(key))
                    listeners.remove(key);
                if (pendingIndices.containsKey(key))
                    pendingIndices.remove(key);
            }
        }
    }

    /**
     * 移除監聽函式
     *
     * @param key        自訂識別的 key
     * @param roomCtsUid 個別 item 的識別
     */
    public void unregisterListener(String key, int roomCtsUid) {
        synchronized (CheckStateRegistry.class) {
            if (!StringUtils.isEmpty(key)) {
                if (listeners.containsKey(key)) {
                    if (listeners.containsKey(key)) {
                        //取得當前監聽的 event
                        Map<Integer, CheckStateListener> listenerMap = listeners.get(key);
                        // The inner map stays under the key even when this leaves it empty.
                        listenerMap.remove(roomCtsUid);
                    }
                }
            }
        }
    }

    public void selectIndex(String key, int index) {
        synchronized (CheckStateRegistry.class) {
            setIndexAndNotify(key, index, true);
        }
    }

    public void setIndexAndNotify(String key, int index, boolean notify) {
        synchronized (CheckStateRegistry.class) {
            // Stored before the loop, so a listener that calls getSelectedIndex already gets the
            // new value; the class lock is reentrant, so such a call from the same thread does not
            // block.
            selectedIndices.put(key, index);

            Map<Integer, CheckStateListener> listenerMap;
            if (listeners.containsKey(key)) {
                listenerMap = listeners.get(key);
            } else {
                listenerMap = new HashMap<>();
            }
            listeners.put(key, listenerMap);

            if (notify) {   // 依照情況而定，不一定 setIndex 就會馬上發送監聽給每個 item
                for (Map.Entry<Integer, CheckStateListener> entry : listenerMap.entrySet()) {
                    // Example: with ids 3, 5 and 7 registered, index 5 gives (5, true) to id 5 and
                    // (5, false) to the others, in HashMap order. A listener that registers or
                    // unregisters under this same key here changes the map being iterated, which
                    // HashMap reports with ConcurrentModificationException.
                    entry.getValue().onIndexChanged(index, index == entry.getKey());
                }
            }
        }
    }

    /**
     * 暫存被點選但還未確認的 position
     */
    public void setPendingIndex(String key, int index) {
        synchronized (CheckStateRegistry.class) {
            // Overwrites any earlier pending index for the key and notifies no listener.
            pendingIndices.put(key, index);
        }
    }

    /**
     * 被點選但還未確認的 position，沒有時回傳 -1
     */
    public int getPendingIndex(String key) {
        synchronized (CheckStateRegistry.class) {
            return pendingIndices != null && pendingIndices.containsKey(key) ? pendingIndices.get(key) : -1;
        }
    }

    public CheckStateListener getListener(String countyCode, int index) {
        synchronized (CheckStateRegistry.class) {
            return listeners.containsKey(countyCode) ? listeners.get(countyCode).get(index) : null;
        }
    }

    public int getSelectedIndex(String key) {
        synchronized (CheckStateRegistry.class) {
            // A result of -1 covers both an unknown key and a key whose stored index is -1.
            return selectedIndices != null && selectedIndices.containsKey(key)
                    ?
                    selectedIndices.get(key)
                    :
                    -1;
        }
    }

    public void clearAll() {
        synchronized (CheckStateRegistry.class) {
            if (listeners != null) {
                listeners.clear();
            }
            if (selectedIndices != null) {
                selectedIndices.clear();
            }
            if (pendingIndices != null) {
                pendingIndices.clear();
            }
        }
    }

    /**
     * Locks on the class, the same monitor every registry method uses. The next
     * getInstance() returns a new object over the same, now empty, maps.
     */
    public static void reset() {
        synchronized (CheckStateRegistry.class) {
            if (instance != null) {
                instance.clearAll();
            }
            // Callers that still hold the old instance keep working, since it uses the same static
            // maps.
            instance = null;
        }
    }

    public interface CheckStateListener<T> {

        /**
         * @param showIsChecked 這份 item 是否為被選取的 item
         */
        void onIndexChanged(int selectedIndex, boolean showIsChecked);

        T getValue();
    }
}
