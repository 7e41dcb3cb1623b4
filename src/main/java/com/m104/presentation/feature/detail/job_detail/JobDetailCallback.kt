/*
 * Declares three no-argument click handlers that an implementer supplies.
 */
package com.m104.presentation.feature.detail.job_detail

interface JobDetailCallback {

    fun onClickActivelyHiring()
    fun onClickLastViewResume()
    fun onClickLastContactTime()
}
