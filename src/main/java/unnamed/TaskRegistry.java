package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the background tasks that are running, so that a screen does not start a second task for
 * the same request while the first one is still going.
 */
public final class TaskRegistry {

    private static final TaskRegistry INSTANCE = new TaskRegistry();

    private final Map<String, Object> tasks = new HashMap<String, Object>();

    private TaskRegistry() {
    }

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, Object task) {
        tasks.put(name, task);
    }

    public synchronized void unregister(String name) {
        tasks.remove(name);
    }

    public synchronized boolean contains(String name) {
        return tasks.containsKey(name);
    }

    public boolean isRunning(String name) {
        return contains(name);
    }

    public boolean isTaskNamed(String name) {
        return contains(name);
    }
}
