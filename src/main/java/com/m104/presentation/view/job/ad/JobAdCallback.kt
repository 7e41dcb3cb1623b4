/*
 * Receives taps on ad rows in the job list, passing the tapped ad.
 */
package com.m104.presentation.view.job.ad

import com.m104.presentation.model.BaseAdModel

interface JobAdCallback {
    fun onClickAd(ad: BaseAdModel)
}
