/*
 * Shows recommended filter tags in a RecyclerView list. Submitted lists are diffed by tag id, each
 * row is built by the view holder's factory, and a tap on a row passes its model to the listener
 * given at construction.
 */
package com.m104.presentation.feature.search.result.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagModel

class SearchRecommendFilterTagAdapter(private val listener: (SearchRecommendFilterTagModel) -> Unit) :
    ListAdapter<SearchRecommendFilterTagModel, RecyclerView.ViewHolder>(SearchRecommendSortDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchRecommendFilterTagViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this holder type is ever created, so the check passes for every row; a row of any
        // other holder type would be left unbound.
        if (holder is SearchRecommendFilterTagViewHolder) {
            val item = getItem(position)
            holder.bindData(item, listener)
        }
    }

    companion object {
        val SearchRecommendSortDiffCallback: DiffUtil.ItemCallback<SearchRecommendFilterTagModel> =
            object : DiffUtil.ItemCallback<SearchRecommendFilterTagModel>() {
                override fun areItemsTheSame(
                    oldItem: SearchRecommendFilterTagModel,
                    newItem: SearchRecommendFilterTagModel,
                ): Boolean {
                    // Identity is the id alone, so a tag whose text or selection changes is kept
                    // as the same row and rebound in place rather than removed and re-added.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SearchRecommendFilterTagModel,
                    newItem: SearchRecommendFilterTagModel,
                ): Boolean {
                    // Data class equality compares every constructor field, including isSelected
                    // and filterKey.
                    return oldItem == newItem
                }
            }
    }
}
