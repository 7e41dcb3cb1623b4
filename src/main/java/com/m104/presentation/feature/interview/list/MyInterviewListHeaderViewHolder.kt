/*
 * Shows a section title row: create inflates the header layout for the adapter, and bindData fills
 * its title from the entry.
 */
package com.m104.presentation.feature.interview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutMyInterviewListHeaderBinding

class MyInterviewListHeaderViewHolder(
    private val binding: LayoutMyInterviewListHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: MyIterViewListData.TitleHeader) {
        // titleRes is a string resource ID, resolved through the row's own context at bind time.
        binding.titleTextView.text = itemView.context.getString(data.titleRes)
    }

    companion object {
        /**
         * Inflated without attaching to the parent so that RecyclerView can add the view itself.
         */
        fun create(parent: ViewGroup): MyInterviewListHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return MyInterviewListHeaderViewHolder(
                LayoutMyInterviewListHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
