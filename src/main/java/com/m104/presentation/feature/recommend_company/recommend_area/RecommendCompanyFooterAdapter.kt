/*
 * Provides a single footer row whose look-more tap goes to the callback, and records where that
 * row last landed in the adapter chain.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecommendCompanyFooterAdapter(
    private val callback: RecommendCompanyFooterCallback
) : RecyclerView.Adapter<RecommendCompanyFooterViewHolder>() {
    /**
     * Stays NO_POSITION until the footer is first bound; only this class writes it.
     */
    var viewPosition: Int = RecyclerView.NO_POSITION
        private set
    
    override fun getItemCount(): Int {
        return 1
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendCompanyFooterViewHolder {
        return RecommendCompanyFooterViewHolder.createViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: RecommendCompanyFooterViewHolder, position: Int) {
        // absoluteAdapterPosition counts across the whole ConcatAdapter, e.g. a 1-row header plus
        // 5 companies puts the footer at 6.
        viewPosition = holder.absoluteAdapterPosition
        holder.bindData(callback)
    }
}
