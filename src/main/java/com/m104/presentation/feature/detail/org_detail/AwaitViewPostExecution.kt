/*
 * Suspends until awaitPostExecution on the view has run an empty block.
 */
package com.m104.presentation.feature.detail.org_detail

import android.view.View

import com.m104.presentation.extension.awaitPostExecution

suspend fun awaitViewPostExecution(view: View) {
    return view.awaitPostExecution {

    }
}
