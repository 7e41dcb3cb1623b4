/*
 * List of popular search conditions; each row shows its title, content and check state, and a
 * tap goes to the callback, which changes the selection and submits a new list.
 */
package com.m104.presentation.feature.popular_condition

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PopularConditionsAdapter(
    private val callback: PopularConditionItemCallback,
) : ListAdapter<PopularConditionData, PopularConditionViewHolder>(
    object : DiffUtil.ItemCallback<PopularConditionData>() {
        override fun areItemsTheSame(oldItem: PopularConditionData, newItem: PopularConditionData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PopularConditionData, newItem: PopularConditionData): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularConditionViewHolder {
        return PopularConditionViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PopularConditionViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
