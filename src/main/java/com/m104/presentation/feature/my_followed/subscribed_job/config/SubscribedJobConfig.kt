/*
 * Upper limits on how many locations and job titles the subscribed-job pickers accept.
 */
package com.m104.presentation.feature.my_followed.subscribed_job.config

object SubscribedJobConfig {
    const val PICKER_LOCATION_MAX_SELECT_COUNT = 5

    const val PICKER_JOB_TITLE_MAX_SELECT_COUNT = 10
}
