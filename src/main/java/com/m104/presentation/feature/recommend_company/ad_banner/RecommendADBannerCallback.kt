/*
 * Receives banner clicks and impressions from the recommend-company ad slider.
 */
package com.m104.presentation.feature.recommend_company.ad_banner

import com.m104.presentation.model.BaseAdModel

interface RecommendADBannerCallback {
    fun onClickBanner(ad: BaseAdModel)

    fun onViewBanner(ad: BaseAdModel)
}
