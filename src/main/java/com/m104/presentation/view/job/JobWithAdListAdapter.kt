/*
 * Feeds a RecyclerView with a mixed list of job rows and ad rows that is supplied through
 * ListAdapter.submitList. getItemViewType turns each JobListItem subtype into a JobListViewType
 * code, and onCreateViewHolder turns that code back into the matching holder. onBindViewHolder
 * then hands each holder its data and the callbacks given at construction, and job rows also get a
 * menu built from supportMenuItems.
 */
package com.m104.presentation.view.job

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.view.job.ad.JobAdCallback
import com.m104.presentation.view.job.ad.JobAdViewHolder

class JobWithAdListAdapter(
    private val jobItemCallback: JobItemCallback,
    private val jobAdCallback: JobAdCallback,
    private val pageType: JobListPageType,
    private val supportMenuItems: Set<JobListMenuItemType> = setOf(),
    private val menuItemClickCallback: ((JobListMenuItem) -> Unit)? = null
) :
    ListAdapter<JobListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<JobListItem>() {
            /**
             * Items match only when fully equal, so a job whose fields change is diffed as a
             * removal plus an insertion rather than an update.
             */
            override fun areItemsTheSame(oldItem: JobListItem, newItem: JobListItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: JobListItem, newItem: JobListItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // The when has no else branch, so every JobListItem subtype needs its own view type here.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JobListItem.ItemJob -> JobListViewType.JOB_ITEM.viewType
            is JobListItem.ItemAd -> JobListViewType.AD_ITEM.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (JobListViewType.from(viewType)) {
            JobListViewType.JOB_ITEM -> JobItemViewHolder.createViewHolder(parent)
            JobListViewType.AD_ITEM -> JobAdViewHolder.createViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts skip binding when holder and item kinds disagree, which the two mappings
        // above keep from happening.
        when (val data = getItem(position)) {
            is JobListItem.ItemJob -> {
                (holder as? JobItemViewHolder)?.bindData(
                    position,
                    data.job,
                    pageType,
                    jobItemCallback
                )
                // Runs on every bind, so a recycled holder gets the menu set up for the job now at
                // this position.
                updateMenuState(holder, position)
            }

            is JobListItem.ItemAd -> (holder as? JobAdViewHolder)?.bindData(
                data.ad,
                jobAdCallback
            )
        }
    }

    // Looks the item up again and acts only when a job holder meets a job item; an empty
    // supportMenuItems is still passed through.
    private fun updateMenuState(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when {
            holder is JobItemViewHolder && data is JobListItem.ItemJob -> {
                holder.setupDynamicMenu(supportMenuItems, data.job, menuItemClickCallback)
            }

            holder is JobAdViewHolder -> {
                val isAd = data is JobListItem.ItemAd
            }
        }
    }

    // Exposes ListAdapter's protected getItem to callers; an out-of-range position throws.
    fun findItem(position: Int): JobListItem {
        return getItem(position)
    }
}
