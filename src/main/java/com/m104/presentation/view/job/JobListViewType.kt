/*
 * Maps the integer view-type codes used by the job list adapter to named row kinds.
 */
package com.m104.presentation.view.job

enum class JobListViewType(val viewType: Int) {
    JOB_ITEM(0),
    AD_ITEM(1), ;

    companion object {
        /**
         * An unrecognised code throws rather than falling back.
         */
        fun from(viewType: Int): JobListViewType = entries.firstOrNull { it.viewType == viewType }
            ?: throw IllegalStateException("cannot find viewType")
    }
}
