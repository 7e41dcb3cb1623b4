/*
 * Serves a fixed run of identical rows, each created and bound with no data.
 */
package com.m104.presentation.feature.recommend_company.loading

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecommendCompanyLoadingAdapter : RecyclerView.Adapter<RecommendCompanyLoadingViewHolder>() {
    /**
     * The count never depends on any data; it is always 100 rows, and every one binds the same
     * way.
     */
    override fun getItemCount() = 100
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendCompanyLoadingViewHolder {
        return RecommendCompanyLoadingViewHolder.createViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: RecommendCompanyLoadingViewHolder, position: Int) {
        holder.bindData()
    }
}
