/*
 * Shows a list of commonly used tools in a RecyclerView. Each submitted list is diffed in the
 * background, and every row is bound to one view holder type together with the shared click
 * listener. Rows change only through new lists passed to submitList.
 */
package com.m104.presentation.feature.detail.org_detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgCommonlyToolListener
import com.m104.presentation.feature.detail.org_detail.adapter.viewholder.OrgCommonlyToolViewHolder
import com.m104.presentation.model.org.CommonlyToolModel

class OrgCommonlyToolsAdapter(
    private val listener: IOrgCommonlyToolListener
) : ListAdapter<CommonlyToolModel, RecyclerView.ViewHolder>(listDiffCallback) {

    companion object {
        val listDiffCallback = object : DiffUtil.ItemCallback<CommonlyToolModel>() {
            override fun areItemsTheSame(
                oldItem: CommonlyToolModel,
                newItem: CommonlyToolModel
            ): Boolean {
                // Identity is the title plus the icon URL. Changing either one makes DiffUtil
                // treat the row as removed and reinserted instead of updated.
                return oldItem.title == newItem.title &&
                    oldItem.iconUrl == newItem.iconUrl
            }

            override fun areContentsTheSame(
                oldItem: CommonlyToolModel,
                newItem: CommonlyToolModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrgCommonlyToolViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped and keep whatever they last showed.
        if (holder is OrgCommonlyToolViewHolder) {
            val item = getItem(position)
            holder.bindView(item, listener)
        }
    }
}
