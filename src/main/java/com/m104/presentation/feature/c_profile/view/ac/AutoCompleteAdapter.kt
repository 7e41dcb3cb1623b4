/*
 * Lists the suggestions of AutoCompleteActivity. Rows are diffed by their entry and keyword, and
 * a tap on a row goes to the callback with that row.
 */
package com.m104.presentation.feature.c_profile.view.ac

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AutoCompleteAdapter(
    private val callback: AutoCompleteCallback
) : ListAdapter<AutoCompleteItem, AutoCompleteViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AutoCompleteItem>() {
            override fun areItemsTheSame(oldItem: AutoCompleteItem, newItem: AutoCompleteItem) =
                oldItem.entry.id == newItem.entry.id && oldItem.entry.name == newItem.entry.name

            override fun areContentsTheSame(oldItem: AutoCompleteItem, newItem: AutoCompleteItem) =
                oldItem.entry.name == newItem.entry.name && oldItem.keyword == newItem.keyword
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AutoCompleteViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
