/*
 * Feeds a list of ads to the banner slider, binding each slide's image URL. It also keeps track of
 * the ad currently shown, which the view holder updates on slide changes.
 */
package com.m104.presentation.feature.recommend_company.ad_banner

import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder
import com.m104.presentation.model.BaseAdModel

class RecommendCompanyADSliderAdapter : SliderAdapter() {

    var currentItem: BaseAdModel? = null

    /**
     * Assigning a list resets currentItem to its first ad, or to null when the list is empty.
     */
    var adList: List<BaseAdModel> = listOf()
        set(value) {
            field = value
            currentItem = field.firstOrNull()
        }

    override fun getItemCount(): Int = adList.size

    override fun onBindImageSlide(position: Int, imageSlideViewHolder: ImageSlideViewHolder?) {
        // A null view holder is skipped, and position must lie within adList.
        imageSlideViewHolder?.bindImageSlide(adList[position].imageUrl)
    }
}
