/*
 * Shows one row per ad statistics entry: icon, board/title label, view and click counts. The
 * adapter owns the current list. updateStatistics sorts a new list newest first, diffs it against
 * the held list, swaps it in and dispatches only the changed rows.
 */
package com.m104.presentation.debug.log.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemAdStatisticsBinding
import com.m104.presentation.debug.log.model.AdStatistics
import com.m104.presentation.extension.invisible
import com.m104.presentation.extension.loadImage
import com.m104.presentation.extension.visible

class AdStatisticsAdapter(
    private var statistics: List<AdStatistics>
) : RecyclerView.Adapter<AdStatisticsAdapter.StatisticsViewHolder>() {

    class StatisticsViewHolder(
        val binding: ItemAdStatisticsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatisticsViewHolder {
        val binding = ItemAdStatisticsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StatisticsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StatisticsViewHolder,
        position: Int
    ) {
        val stat = statistics[position]

        // Both branches set the icon's visibility because holders are recycled. Without the else,
        // a row with no URL could keep showing an earlier row's icon.
        if (stat.adIconUrl.isNotEmpty()) {
            holder.binding.adIcon.visible()
            holder.binding.adIcon.loadImage(stat.adIconUrl)
        } else {
            holder.binding.adIcon.invisible()
        }

        // Empty parts are dropped before joining. For example, board "B1" and title "" give "B1",
        // and both empty give an empty label.
        holder.binding.tvAdId.text = listOf(stat.adBoardIdName, stat.adTitle)
            .filter { it.isNotEmpty() }
            .joinToString(" - ")

        holder.binding.tvViewCount.text = stat.viewCount.toString()
        holder.binding.tvClickCount.text = stat.clickCount.toString()
    }

    override fun getItemCount(): Int = statistics.size

    fun updateStatistics(newStatistics: List<AdStatistics>) {
        val sortedNewList = newStatistics.sortedByDescending {
            it.lastUpdated
        }

        val diffCallback = AdStatisticsDiffCallback(statistics, sortedNewList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The diff above was computed from the old list. The list is swapped before dispatching so
        // the rebinds triggered by the updates read the new entries.
        statistics = sortedNewList

        diffResult.dispatchUpdatesTo(this)
    }

    inner class AdStatisticsDiffCallback(
        private val oldList: List<AdStatistics>,
        private val newList: List<AdStatistics>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Rows are matched by adId only, so an entry whose counts change stays the same row
            // instead of being removed and reinserted.
            return oldList[oldItemPosition].adId == newList[newItemPosition].adId
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Data class equality compares every field, including counts and lastUpdated, so any
            // count change marks the row for rebinding.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
