/*
 * Shows exactly one empty-state row and passes its action tap to the supplied callback.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecommendCompanyEmptyAdapter(
    private val callback: RecommendCompanyEmptyCallback
) : RecyclerView.Adapter<RecommendCompanyEmptyViewHolder>() {
    /**
     * Always one row, so putting this adapter in a ConcatAdapter adds a single item.
     */
    override fun getItemCount() = 1
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendCompanyEmptyViewHolder {
        return RecommendCompanyEmptyViewHolder.createViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: RecommendCompanyEmptyViewHolder, position: Int) {
        holder.bindData(callback)
    }
}
