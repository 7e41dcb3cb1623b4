/*
 * Placeholder card shown while the company tab loads: the empty card face without the load-more
 * spinner.
 */
package com.m104.presentation.feature.recommend_company.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemJobCardLoadingBinding

/**
 * A view holder over the job-card loading layout; createViewHolder inflates it without attaching
 * it to the parent, and bindData sets the visibility of two views on every call.
 */
class RecommendCompanyLoadingViewHolder(
    private val binding: ItemJobCardLoadingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData() {
        // Both visibilities are set on each bind, so the holder's look does not depend on values
        // left by an earlier bind.
        binding.layerFront.visibility = View.VISIBLE
        binding.loadMoreProgress.visibility = View.GONE
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): RecommendCompanyLoadingViewHolder {
            return RecommendCompanyLoadingViewHolder(
                ItemJobCardLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
