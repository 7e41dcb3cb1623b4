/*
 * Wraps a Job as the ItemJob case of JobListItem.
 */
package com.m104.presentation.extension

import com.m104.presentation.domain.model.Job
import com.m104.presentation.view.job.JobListItem

fun Job.toJobListItem(): JobListItem = JobListItem.ItemJob(this)
