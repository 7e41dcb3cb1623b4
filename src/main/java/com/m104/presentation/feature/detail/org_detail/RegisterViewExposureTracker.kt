/*
 * After the given views finish their post execution, builds an exposure tracker over the traced
 * views. Its callback logs a Firebase PrimaryFunction view event with the matching trace value.
 * check is called once immediately, and the tracker is then stored in the fragment's trackers
 * list.
 */
package com.m104.presentation.feature.detail.org_detail

import android.view.View

import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.logtrace.FirebaseViewTraceData
import com.m104.presentation.util.watcher.ViewExposureTracker

import kotlinx.coroutines.coroutineScope

import timber.log.Timber

suspend fun registerViewExposureTracker(
    traceList: List<FirebaseViewTraceData>,
    fragment: OrgDetailPageFragment,
    views: List<View>
) {
    coroutineScope {
        awaitAllExposureViews(views)
    }

    val viewExposureTracker = ViewExposureTracker(
        traceList.map { it.view },
        { view ->
            traceList.firstOrNull { it.view == view }?.let {
                fragment.firebaseAnalytics.run {
                    FAHelper.logView(
                        this,
                        FADef.Event.PrimaryFunction.eventName,
                        it.value
                    )
                }

                Timber.d("Exposure View ${it.view.id}！, value: ${it.value}")
            }
        }
    )

    viewExposureTracker.check()

    fragment.trackers.add(
        viewExposureTracker
    )
}
