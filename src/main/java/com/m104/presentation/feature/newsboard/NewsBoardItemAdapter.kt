/*
 * Lists the news board items. ListAdapter diffs each submitted list in the background; every row
 * is bound with the shared callback and styled by its place in the list.
 */
package com.m104.presentation.feature.newsboard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.m104.presentation.domain.model.notify.NewsBoardItem

class NewsBoardItemAdapter(
    private val callback: NewsBoardItemCallback
) : ListAdapter<NewsBoardItem, NewsBoardItemViewHolder>(listDiffCallback) {

    companion object {
        val listDiffCallback = object : DiffUtil.ItemCallback<NewsBoardItem>() {
            override fun areItemsTheSame(oldItem: NewsBoardItem, newItem: NewsBoardItem): Boolean {
                return oldItem.type == newItem.type &&
                    oldItem.baseAdModel.getId() == newItem.baseAdModel.getId()
            }

            override fun areContentsTheSame(oldItem: NewsBoardItem, newItem: NewsBoardItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsBoardItemViewHolder {
        return NewsBoardItemViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NewsBoardItemViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
        holder.setUiByPosition(position, itemCount)
    }
}
