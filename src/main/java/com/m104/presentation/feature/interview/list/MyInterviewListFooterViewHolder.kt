/*
 * Holds the footer row's inflated layout; create builds it for the adapter, and bindData sets
 * nothing from the footer entry.
 */
package com.m104.presentation.feature.interview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutMyInterviewListFooterBinding

class MyInterviewListFooterViewHolder(
    private val binding: LayoutMyInterviewListFooterBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: MyIterViewListData.Footer) {
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the returned view to its parent
         * itself.
         */
        fun create(parent: ViewGroup): MyInterviewListFooterViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return MyInterviewListFooterViewHolder(
                LayoutMyInterviewListFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
