/*
 * Binds one filter tab chip and reports taps by title through onSelectedLabel. The holder keeps no
 * selection state of its own: the highlight comes only from isSelected, so the caller must supply
 * updated tabs and rebind them to move the highlight.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemReviewRankLabelBinding
import com.m104.presentation.extension.takeColor

class ReviewRankTabViewHolder(private val binding: ItemReviewRankLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(data: CompanyReviewSectionTab, callback: ReviewRankCallback) {
        binding.tabTextView.text = data.title

        // Both branches set the color and the background, so a recycled holder never keeps the
        // previous tab's style.
        if (data.isSelected) {
            binding.tabTextView.setTextColor(itemView.context.takeColor(R.color.white))
            binding.tabTextView.setBackgroundResource(R.drawable.ripple_base_lake_blue_radius_16dp)
        }
        else {
            binding.tabTextView.setTextColor(itemView.context.takeColor(R.color.lake_blue))
            binding.tabTextView.setBackgroundResource(R.drawable.ripple_base_light_orange_lake_blue_border_radius_18dp)
        }

        binding.tabTextView.setOnClickListener {
            // The tab is identified by its title, not by its adapter position.
            callback.onSelectedLabel(data.title)
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): ReviewRankTabViewHolder {
            val binding = ItemReviewRankLabelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ReviewRankTabViewHolder(binding)
        }
    }
}
