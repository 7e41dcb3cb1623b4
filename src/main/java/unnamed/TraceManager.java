package unnamed;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase Performance traces of the old screens: one current trace (createTrace / stopTrace) and
 * traces kept by name (startNamedTrace / stopNamedTrace) with counters. Without a running Firebase
 * app nothing is traced.
 */
public final class TraceManager {

    private static final TraceManager INSTANCE = new TraceManager();

    private Trace currentTrace;
    private final Map<String, Trace> namedTraces = new HashMap<String, Trace>();

    private TraceManager() {
    }

    public static TraceManager getInstance() {
        return INSTANCE;
    }

    private static Trace start(String name) {
        try {
            Trace trace = FirebasePerformance.getInstance().newTrace(name);
            trace.start();
            return trace;
        } catch (IllegalStateException e) {
            // no Firebase app in this process
            return null;
        }
    }

    /** Starts a trace as the current one, stopping the previous current trace. */
    public synchronized void createTrace(String name) {
        stopTrace();
        currentTrace = start(name);
    }

    public synchronized void stopTrace() {
        if (currentTrace != null) {
            currentTrace.stop();
            currentTrace = null;
        }
    }

    public synchronized void startNamedTrace(String name) {
        if (!namedTraces.containsKey(name)) {
            Trace trace = start(name);
            if (trace != null) {
                namedTraces.put(name, trace);
            }
        }
    }

    public synchronized void stopNamedTrace(String name) {
        Trace trace = namedTraces.remove(name);
        if (trace != null) {
            trace.stop();
        }
    }

    /** Adds one to a counter of a named trace that is running. */
    public synchronized void incrementCounter2(String traceName, String counterName) {
        Trace trace = namedTraces.get(traceName);
        if (trace != null) {
            trace.incrementMetric(counterName, 1);
        }
    }
}
