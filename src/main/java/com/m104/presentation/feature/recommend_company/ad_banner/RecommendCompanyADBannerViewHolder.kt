/*
 * Binds an AdList to an auto-flipping slider. The slider adapter passed in is given the ads, and
 * then the slider is configured. Click and slide-change events carry a position, which is mapped
 * back to an ad and forwarded to the callback.
 */
package com.m104.presentation.feature.recommend_company.ad_banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemRecommendCompanyAdBannerBinding
import com.m104.presentation.model.AdList

class RecommendCompanyADBannerViewHolder(private val binding: ItemRecommendCompanyAdBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        data: AdList,
        callback: RecommendADBannerCallback,
        adapter: RecommendCompanyADSliderAdapter
    ) {
        binding.apply {
            // The adList setter also resets currentItem to the first ad before the slider attaches
            // the adapter.
            adapter.adList = data.adList

            adSlider.setAdapter(adapter)
            adSlider.setInterval(FLIP_INTERVAL)
            // Looping is on only for two or more ads, so a single ad or an empty list does not
            // loop.
            adSlider.setLoopSlides(data.adList.size > SINGLE_AD)
            adSlider.setOnSlideClickListener {
                // getOrNull drops positions outside the list, so an out-of-range index sends no
                // click.
                adapter.adList.getOrNull(it)?.let(callback::onClickBanner)
            }
            // Each slide change updates this slider adapter's currentItem, which the banner adapter
            // exposes as currentAd, and then reports an impression for that ad.
            adSlider.setSlideChangeListener { position ->
                adapter.adList.getOrNull(position)?.let {
                    adapter.adList.getOrNull(position)?.let { currentAd ->
                        adapter.currentItem = currentAd
                    }
                    callback.onViewBanner(it)
                }
            }
        }
    }

    companion object {
        private const val SINGLE_AD = 1
        /**
         * Value passed to setInterval as the slider's auto-flip interval.
         */
        private const val FLIP_INTERVAL = 7000
        fun createViewHolder(parent: ViewGroup): RecommendCompanyADBannerViewHolder {
            val binding = ItemRecommendCompanyAdBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommendCompanyADBannerViewHolder(binding)
        }
    }
}
