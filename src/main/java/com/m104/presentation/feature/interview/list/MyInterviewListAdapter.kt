/*
 * Renders the interview list from a sealed list of entries by pairing each entry subtype with a
 * view type and a matching holder. getItemViewType turns an entry into an integer.
 * onCreateViewHolder turns that integer back through MyInterviewListViewType.from to pick a holder
 * factory. onBindViewHolder then hands the entry to that holder, and only interview rows receive
 * the click callback passed in at construction.
 */
package com.m104.presentation.feature.interview.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class MyInterviewListAdapter(
    private val callback: MyInterviewListCallback,
) :
    ListAdapter<MyIterViewListData, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MyIterViewListData>() {
        /**
         * Identity here is full equality, so an entry whose fields change is diffed as a removal
         * plus an insertion, not as an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: MyIterViewListData,
            newItem: MyIterViewListData,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MyIterViewListData,
            newItem: MyIterViewListData,
        ): Boolean = oldItem == newItem

    }) {

    // The when is exhaustive over the sealed entries, so adding a subtype forces a new view type
    // here.
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data) {
            is MyIterViewListData.TitleHeader -> MyInterviewListViewType.TITLE_HEADER.viewType
            is MyIterViewListData.InterviewItem -> MyInterviewListViewType.INTERVIEW_ITEM.viewType
            is MyIterViewListData.Footer -> MyInterviewListViewType.FOOTER.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeEnum = MyInterviewListViewType.from(viewType)
        return when (viewTypeEnum) {
            MyInterviewListViewType.TITLE_HEADER -> MyInterviewListHeaderViewHolder.create(parent)
            MyInterviewListViewType.INTERVIEW_ITEM -> MyInterviewListItemViewHolder.create(parent)
            MyInterviewListViewType.FOOTER -> MyInterviewListFooterViewHolder.create(parent)
        }
    }

    // Each branch checks the holder type before binding; a holder that does not match its entry is
    // left unbound rather than cast.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is MyIterViewListData.InterviewItem -> {
                if (holder is MyInterviewListItemViewHolder) {
                    holder.bindData(item, callback)
                }
            }
            is MyIterViewListData.TitleHeader -> {
                if (holder is MyInterviewListHeaderViewHolder) {
                    holder.bindData(item)
                }
            }
            is MyIterViewListData.Footer -> {
                if (holder is MyInterviewListFooterViewHolder) {
                    holder.bindData(item)
                }
            }
        }
    }

}
