package com.m104.presentation.firebase.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Keeps at most one trace per event in a concurrent map. startTraceEvent stops any earlier trace
 * for the same event, then creates and starts a new one. stopTraceEvent stops whichever trace is
 * stored.
 */
object FirebasePerformanceManager {
    private val traceMap = ConcurrentHashMap<FirebasePerformanceEvent, Trace>()

    fun startTraceEvent(event: FirebasePerformanceEvent) {
        // Stopping the stored trace first means a second start for the same event does not leave
        // the earlier trace running.
        traceMap[event]?.stop()
        val trace = FirebasePerformance.getInstance().newTrace(event.traceName)
        traceMap[event] = trace
        trace.start()
        Timber.d("FirebasePerformance Trace Start event:${event.traceName}")
    }

    fun stopTraceEvent(event: FirebasePerformanceEvent) {
        // Stopping does not remove the entry from the map. Nothing happens if the event was never
        // started.
        traceMap[event]?.let {
            it.stop()
            Timber.d("FirebasePerformance Trace Stop event:${event.traceName}")
        }
    }

    fun putPerformanceAttribute(attribute: FirebasePerformanceAttribute, value: String) {
        // The attribute is set on the FirebasePerformance instance, not on any trace held in
        // traceMap.
        FirebasePerformance.getInstance().putAttribute(attribute.attr, value)
        Timber.d("FirebasePerformance Put Attribute: attr:${attribute.attr}  value:${value}")
    }
}
