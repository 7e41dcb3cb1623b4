/*
 * Binds one PopularConditionData to an inflated row: the title and content texts, a checkbox image
 * chosen from isChecked, and a row click that passes the same data to the callback. The checkbox
 * is drawn only from the data, so a toggled state shows only when a new data item is bound.
 */
package com.m104.presentation.feature.popular_condition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemPopularConditionBinding
import com.m104.presentation.util.listeners.SingleClickListener

class PopularConditionViewHolder(
    private val binding: ItemPopularConditionBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
        ): PopularConditionViewHolder {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself, while
            // passing parent still lets the row's layout params apply.
            return PopularConditionViewHolder(
                ItemPopularConditionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    fun bindData(
        data: PopularConditionData,
        callback: PopularConditionItemCallback,
    ) {

        // A new listener is set on every bind, so a recycled holder reports the data it currently
        // shows rather than an earlier item.
        binding.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                callback.onClick(data)
            }
        })

        binding.popularConditionTitleTextView.text = data.title
        binding.popularConditionContentTextView.text = data.content
        if (data.isChecked) {
            binding.popularConditionCheckImageView.setImageResource(
                R.drawable.checkbox_on_enable,
            )
        } else {
            binding.popularConditionCheckImageView.setImageResource(
                R.drawable.checkbox_off_enable,
            )
        }
    }
}
