/*
 * Lists the option rows of the "me" tab. Each row is one MyProfileOption, bound by
 * MyProfileOptionViewHolder; a tap reports the option's type to onClickOption. Rows are matched by
 * their type when a new list is submitted, so a changed badge or state redraws only its own row.
 */
package com.m104.presentation.feature.my_profile.options

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.m104.presentation.domain.MyProfileOption
import com.m104.presentation.domain.MyProfileOptionType

class MyProfileOptionAdapter(
    private val onClickOption: (type: MyProfileOptionType) -> Unit
) : ListAdapter<MyProfileOption, MyProfileOptionViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyProfileOption>() {
            override fun areItemsTheSame(oldItem: MyProfileOption, newItem: MyProfileOption): Boolean =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: MyProfileOption, newItem: MyProfileOption): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfileOptionViewHolder =
        MyProfileOptionViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: MyProfileOptionViewHolder, position: Int) {
        holder.bindData(getItem(position), onClickOption)
    }
}
