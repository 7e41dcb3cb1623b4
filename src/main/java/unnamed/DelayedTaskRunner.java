/*
 * Counts runs of a per-tag runnable on the main handler and executes the real task once the count
 * reaches its limit. post sends the first run immediately, and each unfinished run reposts itself
 * after delayMillis. For post(tag, task, 1000, 3), runs at 0, 1000 and 2000 ms give counts 1, 2
 * and 3, so the task runs at about 2000 ms, then the tag's entries are cleared. Each tag has one
 * live runnable and one counter. Posting again under the same tag cancels the old runnable but
 * keeps the old counter.
 */
package unnamed;

import com.m104.MainApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 延遲執行任務, 單次執行並可提供手動取消的操作
 */
public final class DelayedTaskRunner {

    private static volatile DelayedTaskRunner instance;
    private Map<String, Runnable> runnables = Collections.synchronizedMap(new HashMap<String, Runnable>());
    private Map<String, RunCounter> counters = Collections.synchronizedMap(new HashMap<String, RunCounter>());

    private DelayedTaskRunner() {
    }

    public static DelayedTaskRunner getInstance() {
        if (instance == null) {
            synchronized (DelayedTaskRunner.class) {
                if (instance == null) {
                    instance = new DelayedTaskRunner();
                }
            }
        }
        return instance;
    }

    /**
     * The new counter is stored only for a tag that has none. Otherwise the existing counter is
     * reused with its old limit and count, so a repost continues the earlier count and its
     * runTimes argument is ignored.
     */
    private Runnable scheduleTask(String tag, Runnable task, long delayMillis, int runTimes) {
        RunCounter counter = new RunCounter(runTimes);

        if (!counters.containsKey(tag)) {
            counters.put(tag, counter);
        }

        counter = counters.get(tag);
        CountdownRunnable runnable = new CountdownRunnable(tag, task, counter, delayMillis);
        runnable.enable();
        // put returns the runnable this tag replaced. Marking it cancelled makes any run of it
        // that is already queued a no-op, and removeCallbacks also drops its pending posts.
        Runnable previous = runnables.put(tag, runnable);
        if (previous instanceof CountdownRunnable) {
            ((CountdownRunnable) previous).cancel();
            MainApp.mainHandler.removeCallbacks(previous);
        }
        return runnable;
    }

    public void post(String tag, Runnable task, long delayMillis, int runTimes) {
        Runnable runnable = scheduleTask(tag, task, delayMillis, runTimes);
        MainApp.mainHandler.post(runnable);
    }

    /**
     * Removes both the runnable and the counter, so a later post under this tag starts counting
     * from zero with its own limit.
     */
    public void cancel(String tag) {
        if (this.runnables.containsKey(tag)) {
            Runnable rawRunnable = runnables.remove(tag);
            if (rawRunnable instanceof CountdownRunnable) {
                ((CountdownRunnable) rawRunnable).cancel();
                MainApp.mainHandler.removeCallbacks(rawRunnable);
            }
        }

        if (this.counters.containsKey(tag)) {
            this.counters.remove(tag);
        }
    }

    /**
     * count only grows. isFinished requires count to equal limit and to be nonzero, so a limit of
     * zero or below never finishes, and that runnable keeps reposting until cancel is called.
     */
    static class RunCounter {

        private int count;
        private int limit;

        public RunCounter(int limitation) {
            limit = limitation;
        }

        public void increment() {
            count++;
        }

        public int getCount() {
            return count;
        }

        public boolean isFinished() {
            return count != 0 && limit == count;
        }
    }

    static class CountdownRunnable implements Runnable {

        private final Runnable task;
        private final RunCounter counter;
        private final String tag;
        private final long delayMillis;
        private boolean cancelled;

        public CountdownRunnable(String tag, Runnable task, RunCounter counter, long delayMillis) {
            this.task = task;
            this.counter = counter;
            this.tag = tag;
            this.delayMillis = delayMillis;
        }

        public void enable() {
            cancelled = false;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (!cancelled) {
                counter.increment();
                LogUtils.debug("now count: " + counter.getCount() + "; TAG = " + tag);
                if (counter.isFinished()) {
                    task.run();
                    // cancel(tag) removes this runnable and its counter from the maps. It also
                    // flags this runnable cancelled, so a stray repost would do nothing.
                    MainApp.mainHandler.removeCallbacks(this);
                    DelayedTaskRunner.getInstance().cancel(tag);
                } else {
                    MainApp.mainHandler.postDelayed(this, delayMillis);
                }
            }
        }
    }
}
