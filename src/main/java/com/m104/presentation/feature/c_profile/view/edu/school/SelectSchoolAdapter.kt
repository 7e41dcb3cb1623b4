/*
 * Lists the school suggestions of SelectSchoolActivity. Rows are diffed by school number and
 * content, and a tap on a row goes to the callback with that row's school.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult

class SelectSchoolAdapter(
    private val callback: SelectSchoolCallback
) : ListAdapter<SearchSchoolResult.Data, SelectSchoolViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchSchoolResult.Data>() {
            override fun areItemsTheSame(oldItem: SearchSchoolResult.Data, newItem: SearchSchoolResult.Data) =
                oldItem.schoolNo == newItem.schoolNo

            override fun areContentsTheSame(oldItem: SearchSchoolResult.Data, newItem: SearchSchoolResult.Data) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectSchoolViewHolder.create(parent)

    override fun onBindViewHolder(holder: SelectSchoolViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
