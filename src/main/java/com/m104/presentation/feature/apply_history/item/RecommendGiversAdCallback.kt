/*
 * Receives a tap on a recommended-giver ad card, with that ad's model.
 */
package com.m104.presentation.feature.apply_history.item

import com.m104.presentation.model.BaseAdModel

interface RecommendGiversAdCallback {
    fun onClickAd(ad: BaseAdModel)
}
