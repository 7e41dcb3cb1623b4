/*
 * Shows TagItem rows in a RecyclerView, with AsyncListDiffer diffing each list submitted through
 * submitList off the main thread. Clicks report the tag at the row's bound position to
 * onItemClickListener.
 */
package com.m104.presentation.feature.matched.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.matched.edit.model.TagItem
import com.m104.presentation.feature.matched.edit.viewholder.TagViewHolder

class TagAdapter : RecyclerView.Adapter<TagViewHolder>() {
    private val mDiffer = AsyncListDiffer(this, Diff())
    var onItemClickListener: (TagItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder.inflate(LayoutInflater.from(parent.context))

    override fun getItemCount(): Int = mDiffer.currentList.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener in place at bind time handles the click
        val listener = onItemClickListener
        holder.itemView.setOnClickListener {
            listener.invoke(getItem(position))
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    private fun getItem(position: Int): TagItem = mDiffer.currentList[position]

    /**
     * Copying gives a new list instance, so AsyncListDiffer still diffs when a caller resubmits
     * the same list; callback runs after the new list is committed.
     */
    fun submitList(conditions: List<TagItem>, callback: () -> Unit = {}) =
        mDiffer.submitList(conditions.toMutableList()) { callback() }

    private class Diff : DiffUtil.ItemCallback<TagItem>() {
        /**
         * Equality includes TagItem's random uuid, so a re-created tag with the same keyword
         * counts as a new item.
         */
        override fun areItemsTheSame(oldItem: TagItem, newItem: TagItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TagItem, newItem: TagItem) = oldItem == newItem
    }
}
