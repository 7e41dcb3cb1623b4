/*
 * Times how long activities stay visible, along with the pages inside multi-page activities, using
 * Firebase Performance traces that start when an activity starts and stop when it stops. A plain
 * activity gets one trace per instance, keyed by its class. A multi-page activity gets one trace per
 * page, named container#page, plus a listener that starts and stops page traces as pages show and
 * hide. The single instance is shared, so both maps span all activities.
 */
package com.m104.presentation.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.SinglePage

class PerfLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Running traces by key: the fully qualified class name plus instance identity for plain
     * activities, or container#page for pages. For example, container Main with page Jobs gives
     * Main#Jobs.
     */
    val traces: MutableMap<String, Trace> = LinkedHashMap()
    /**
     * One page listener per activity class name; it is replaced each time that activity starts and
     * dropped when it stops.
     */
    private val listeners: MutableMap<String, MultiPage.PageChangedListener> = LinkedHashMap()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        val isMultiPage = activity is MultiPage
        // SinglePage activities that are not MultiPage name their trace by page name, and all
        // other activities by simple class name.
        val containerName = if (isMultiPage) {
            (activity as MultiPage).containerName
        } else if (activity is SinglePage) {
            (activity as SinglePage).getPageName()
        } else {
            activity.javaClass.simpleName
        }
        val activityName = activity.javaClass.name
        if (isMultiPage) {
            val pageName = (activity as SinglePage).getPageName()
            // An empty page name starts no trace for the initial page; later pages are still
            // traced through the listener.
            if (!TextUtils.isEmpty(pageName)) {
                val traceName = "$containerName#$pageName"
                val trace = FirebasePerformance.startTrace(traceName)
                traces[traceName] = trace
            }
            if (listeners.containsKey(activityName)) {
                listeners.remove(activityName)
            }
            listeners[activityName] =
                object : MultiPage.PageChangedListener {
                    override fun onPageVisible(pageName: String) {
                        val traceName = "$containerName#$pageName"
                        // A page that is already traced keeps its running trace, so repeated
                        // visible events do not restart the timing.
                        if (!traces.containsKey(traceName)) {
                            val trace = FirebasePerformance.startTrace(traceName)
                            traces[traceName] = trace
                        }
                    }

                    override fun onPageGone(pageName: String) {
                        val traceName = "$containerName#$pageName"
                        // The trace is removed before it is stopped, so a second gone event for
                        // the same page finds nothing and does nothing.
                        val trace = traces.remove(traceName)
                        if (trace != null) {
                            trace.stop()
                        }
                    }
                }
            (activity as MultiPage).addPageChangedListener(listeners.getValue(activityName))
        } else {
            // Start trace when the activity starts.
            val trace = FirebasePerformance.startTrace(containerName)
            // The trace is named by containerName but stored under the class name plus instance
            // identity, which is the key onActivityStopped looks up.
            traces["$activityName@${System.identityHashCode(activity)}"] = trace
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val isMultiPage = activity is MultiPage
        val containerName = if (isMultiPage) {
            (activity as MultiPage).containerName
        } else if (activity is SinglePage) {
            (activity as SinglePage).getPageName()
        } else {
            activity.javaClass.simpleName
        }
        val activityName = activity.javaClass.name
        if (isMultiPage) {
            val pageName = (activity as SinglePage).getPageName()
            // Stops the trace of the page reported at stop time, then detaches the listener so no
            // further page events start traces.
            val traceName = "$containerName#$pageName"
            val trace = traces.remove(traceName)
            if (trace != null) {
                trace.stop()
            }
            if (listeners.containsKey(activityName)) {
                listeners.remove(activityName)
            }
            (activity as MultiPage).removePageChangedListener()
        } else {
            val trace = traces.remove("$activityName@${System.identityHashCode(activity)}")
            trace?.stop()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        /**
         * The single shared instance, registered by PerfInitContentProvider; the private
         * constructor allows no other.
         */
        val instance = PerfLifecycleCallbacks()
    }
}
