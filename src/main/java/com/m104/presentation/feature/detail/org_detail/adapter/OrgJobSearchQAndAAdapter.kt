/*
 * Shows job search questions and answers as rows that expand and collapse. A full bind goes
 * through bindView with the shared listener. A bind that carries payloads only opens or closes the
 * row's content.
 */
package com.m104.presentation.feature.detail.org_detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgJobSearchQAndAListener
import com.m104.presentation.feature.detail.org_detail.adapter.viewholder.OrgJobSearchQAndAViewHolder
import com.m104.presentation.model.org.JobSearchQAndAModel

class OrgJobSearchQAndAAdapter(
    private val listener: IOrgJobSearchQAndAListener
) : ListAdapter<JobSearchQAndAModel, RecyclerView.ViewHolder>(listDiffCallback) {

    /**
     * These are markers passed with a change notification to ask for a partial bind that only
     * opens or closes the content. The diff callback supplies none of them.
     */
    sealed class Payload {
        object Collapse : Payload()
        object Expand : Payload()
    }

    companion object {
        val listDiffCallback = object : DiffUtil.ItemCallback<JobSearchQAndAModel>() {
            override fun areItemsTheSame(
                oldItem: JobSearchQAndAModel,
                newItem: JobSearchQAndAModel
            ): Boolean {
                // Because isExpanded is part of identity, toggling it makes DiffUtil see a
                // different item and replace the row. As a result, areContentsTheSame only decides
                // between rows that are already equal in these four fields.
                return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.content == newItem.content &&
                    oldItem.isExpanded == newItem.isExpanded
            }

            override fun areContentsTheSame(
                oldItem: JobSearchQAndAModel,
                newItem: JobSearchQAndAModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrgJobSearchQAndAViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrgJobSearchQAndAViewHolder) {
            val item = getItem(position)
            holder.bindView(item, listener)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a full rebind, because the base implementation forwards to the
        // two-argument onBindViewHolder above.
        if (payloads.isNullOrEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            val item = getItem(position)

            if (holder is OrgJobSearchQAndAViewHolder) {
                when {
                    // The item's own flag takes precedence. An item with isExpanded true expands
                    // even under a Collapse payload, and an Expand payload forces expansion when
                    // the flag is false.
                    item.isExpanded || payloads.contains(Payload.Expand) ->
                        holder.expandContent(item)
                    else -> holder.collapseContent(item)
                }
            }
        }
    }
}
