/*
 * Waits on every view's post execution in parallel and returns once all of them have finished.
 */
package com.m104.presentation.feature.detail.org_detail

import android.view.View

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun awaitAllExposureViews(views: List<View>) = coroutineScope {
    // An empty list completes at once.
    views.map { view ->
        async {
            awaitViewPostExecution(view)
        }
    }.awaitAll()
}
