/*
 * Shows AdList items in a RecyclerView, and each holder binds its AdList to an image slider. A
 * RecommendCompanyADSliderAdapter is created for each binding, and currentAd reports the current
 * slide of the most recently bound one.
 */
package com.m104.presentation.feature.recommend_company.ad_banner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.m104.presentation.model.AdList

class RecommendCompanyADBannerAdapter(
    private val callback: RecommendADBannerCallback
) : ListAdapter<AdList, RecommendCompanyADBannerViewHolder>(object : DiffUtil.ItemCallback<AdList>() {
    /**
     * Items match when their ad lists are equal, so a new AdList wrapping equal ads is diffed as
     * the same item.
     */
    override fun areItemsTheSame(oldItem: AdList, newItem: AdList): Boolean {
        return oldItem.adList == newItem.adList
    }

    override fun areContentsTheSame(oldItem: AdList, newItem: AdList): Boolean {
        return oldItem == newItem
    }
}) {

    val currentAd get() = adapter.currentItem

    private var adapter = RecommendCompanyADSliderAdapter()
    // Absolute adapter position of the most recently bound holder; it is -1 until the first bind.
    var viewPosition = -1
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecommendCompanyADBannerViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecommendCompanyADBannerViewHolder, position: Int) {
        viewPosition = holder.absoluteAdapterPosition
        val data = getItem(position)
        adapter = RecommendCompanyADSliderAdapter()
        holder.bindData(data, callback, adapter)
    }
}
