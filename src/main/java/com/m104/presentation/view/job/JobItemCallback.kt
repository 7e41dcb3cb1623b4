/*
 * Reports a job row's clicks to its owner; onComplete undoes the save icon's switch.
 */
package com.m104.presentation.view.job

import com.m104.presentation.domain.model.Job

interface JobItemCallback {
    /**
     * 點擊Item的工作
     */
    fun onClickJob(position: Int, job: Job)

    /**
     * 點擊星號icon
     */
    fun onClickSaveIcon(job: Job,onComplete:() ->Unit)
}
