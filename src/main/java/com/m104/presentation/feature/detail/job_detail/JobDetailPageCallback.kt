/*
 * Forwards three click events from the job detail content to its fragment. Each one is first
 * logged to Firebase Analytics as a PrimaryFunction click under the JobDetail prefix and version
 * V2. The fragment is then asked to show the matching explanation dialog.
 */
package com.m104.presentation.feature.detail.job_detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef

internal class JobDetailPageCallback(
    private val fragment: JobDetailPageFragment,
    private val firebaseAnalytics: FirebaseAnalytics
) : JobDetailCallback {

    /**
     * Logging runs before the dialog call, so the event is recorded even if showing the dialog
     * throws.
     */
    override fun onClickActivelyHiring() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.LabelDescActivelyHiring,
            FADef.Version.V2, FADef.Prefix.JobDetail
        )

        fragment.showActivelyHiringDialog()
    }

    override fun onClickLastContactTime() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.LabelDescLastContactTime,
            FADef.Version.V2, FADef.Prefix.JobDetail
        )

        fragment.showLastContactTimeDialog()
    }

    override fun onClickLastViewResume() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.LabelDescLastViewResumeTime,
            FADef.Version.V2, FADef.Prefix.JobDetail
        )

        fragment.showLastViewResumeDialog()
    }
}
