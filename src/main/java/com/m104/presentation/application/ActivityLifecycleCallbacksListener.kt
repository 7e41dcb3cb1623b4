/*
 * The app's default activity lifecycle listener: every activity is drawn edge to edge as it is
 * created (EdgeToEdgeHelper), and keeps its content clear of the system bars unless it handles the
 * insets itself (IHandleEdgeToEdgeListener). While an activity is resumed, a push with an in-app
 * style is shown in the app (MyFirebaseMessagingService.isAppResume) rather than as a notification.
 */
package com.m104.presentation.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.m104.presentation.feature.edge_to_edge.EdgeToEdgeHelper
import com.m104.presentation.firebase.message.MyFirebaseMessagingService

class ActivityLifecycleCallbacksListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyEdgeToEdge(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        MyFirebaseMessagingService.isAppResume = true
    }

    override fun onActivityPaused(activity: Activity) {
        MyFirebaseMessagingService.isAppResume = false
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
