/*
 * Lists Company rows through ListAdapter, which diffs each submitted list off the main thread and
 * rebinds only changed rows; concatHeaderAndFooter wraps it with optional header and footer
 * adapters into one ConcatAdapter.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.domain.model.Company

class RecommendCompanyItemAdapter(
    private val callback: RecommendCompanyItemCallback
) : ListAdapter<Company, RecommendCompanyItemViewHolder>(object :
    DiffUtil.ItemCallback<Company>() {
    /**
     * Rows match by id, so a company whose fields changed is updated in place rather than removed
     * and reinserted.
     */
    override fun areItemsTheSame(
        oldItem: Company,
        newItem: Company
    ) = oldItem.id == newItem.id
    
    /**
     * Uses Company's equals; a false result rebinds the matched row.
     */
    override fun areContentsTheSame(
        oldItem: Company,
        newItem: Company
    ) = oldItem == newItem
}) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendCompanyItemViewHolder {
        return RecommendCompanyItemViewHolder.createViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: RecommendCompanyItemViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
    
    // 串接header and footer
    fun concatHeaderAndFooter(
        header: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null,
        footer: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
    ): ConcatAdapter {
        // Order is header, this list, footer; a null slot is skipped, e.g. no header and a given
        // footer yields [this, footer].
        val allAdapters = mutableListOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>().apply {
            if (header != null) add(header)
            add(this@RecommendCompanyItemAdapter)
            if (footer != null) add(footer)
        }
        return ConcatAdapter(allAdapters)
    }
}
