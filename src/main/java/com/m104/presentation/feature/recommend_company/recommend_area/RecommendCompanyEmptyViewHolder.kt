/*
 * Inflates the empty-state row and wires its action text to RecommendCompanyEmptyCallback.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemRecommendCompanyEmptyBinding

class RecommendCompanyEmptyViewHolder(
    private val binding: ItemRecommendCompanyEmptyBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Binds nothing but the click listener, so every bind gives the same row.
     */
    fun bindData(callback: RecommendCompanyEmptyCallback) {
        binding.emptyActionTextView.setOnClickListener {
            callback.onClickedActionTextView()
        }
    }
    
    companion object {
        /**
         * RecyclerView attaches the row itself, so attachToParent must stay false here.
         */
        fun createViewHolder(parent: ViewGroup): RecommendCompanyEmptyViewHolder {
            val binding = ItemRecommendCompanyEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecommendCompanyEmptyViewHolder(binding)
        }
    }
}
