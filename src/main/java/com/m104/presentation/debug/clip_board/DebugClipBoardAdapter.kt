/*
 * Lists the debug clip-board rows; a tapped row hands its text to the callback for copying.
 */
package com.m104.presentation.debug.clip_board

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The same callback is passed to every bound row; the rows come from submitList, and getItem reads
 * whichever list was submitted last.
 */
class DebugClipBoardAdapter(private val callback: DebugClipBoardCallback) :
    ListAdapter<DebugClipBoardData, DebugClipBoardViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DebugClipBoardData>() {
            // A row's identity is its title alone, so two entries with the same title count as the
            // same item when the list is diffed.
            override fun areItemsTheSame(oldItem: DebugClipBoardData, newItem: DebugClipBoardData) =
                oldItem.title == newItem.title

            // This uses equals, so a row that keeps its title but changes other data is rebound in
            // place, not removed and re-inserted.
            override fun areContentsTheSame(oldItem: DebugClipBoardData, newItem: DebugClipBoardData) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugClipBoardViewHolder =
        DebugClipBoardViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: DebugClipBoardViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
