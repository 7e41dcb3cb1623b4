/*
 * Inflates the footer row and connects its more text to RecommendCompanyFooterCallback.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemRecommendCompanyFooterBinding

class RecommendCompanyFooterViewHolder(
    private val binding: ItemRecommendCompanyFooterBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(callback: RecommendCompanyFooterCallback) {
        // The listener sits on the more text, not on the row root.
        binding.moreTextView.setOnClickListener {
            callback.onClickLookMore()
        }
    }
    
    companion object {
        /**
         * Passing false for attachToParent leaves adding the view to RecyclerView.
         */
        fun createViewHolder(parent: ViewGroup): RecommendCompanyFooterViewHolder {
            val binding = ItemRecommendCompanyFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommendCompanyFooterViewHolder(binding)
        }
    }
}
