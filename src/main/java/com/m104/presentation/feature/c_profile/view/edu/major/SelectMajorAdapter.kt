/*
 * Lists the majors of SelectMajorActivity. Rows are diffed by content, and a tap on a row goes to
 * the callback with that row's major.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SelectMajorAdapter(
    private val callback: SelectMajorCallback
) : ListAdapter<SelectMajorData, MajorViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectMajorData>() {
            override fun areItemsTheSame(oldItem: SelectMajorData, newItem: SelectMajorData) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SelectMajorData, newItem: SelectMajorData) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MajorViewHolder.create(parent)

    override fun onBindViewHolder(holder: MajorViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
