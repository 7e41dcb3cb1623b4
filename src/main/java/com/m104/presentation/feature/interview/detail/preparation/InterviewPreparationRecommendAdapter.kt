/*
 * RecyclerView adapter that shows one mixed list of preparation tips and recommended jobs.
 * getItemViewType turns each item's subtype into an Int through the private enum.
 * onCreateViewHolder turns that Int back into a holder kind. onBindViewHolder picks the binding by
 * the item's subtype again. ListAdapter uses the shared diffCallback to work out list updates when
 * submitList is called.
 */
package com.m104.presentation.feature.interview.detail.preparation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.view.job.JobItemCallback
import com.m104.presentation.view.job.JobItemViewHolder
import com.m104.presentation.view.job.JobListPageType

class InterviewPreparationRecommendAdapter(
    private val preparationItemCallback: InterviewPreparationRecommendCallback,
    private val jobItemCallback: JobItemCallback,
) : ListAdapter<InterviewPreparationViewItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Preparation items map to 0 and job items map to 1. onCreateViewHolder decodes these same
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is InterviewPreparationViewItem.InterviewPreparationItem -> InterviewPreparationViewType.INTERVIEW_PREPARATION_ITEM.viewType
            is InterviewPreparationViewItem.JobItem -> InterviewPreparationViewType.JOB_ITEM.viewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any Int other than 0 or 1 makes from throw, because it uses first rather than
        // firstOrNull.
        return when (InterviewPreparationViewType.from(viewType)) {

            InterviewPreparationViewType.INTERVIEW_PREPARATION_ITEM -> {
                InterviewPreparationRecommendViewHolder.create(parent)
            }

            InterviewPreparationViewType.JOB_ITEM -> {
                JobItemViewHolder.createViewHolder(parent)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast with as?. If a holder of the wrong kind were paired with an item, the
        // bind would be skipped silently instead of crashing.
        when (val item = getItem(position)) {
            is InterviewPreparationViewItem.InterviewPreparationItem -> {
                (holder as? InterviewPreparationRecommendViewHolder)?.bindData(
                    item.recommend,
                    preparationItemCallback
                )
            }

            is InterviewPreparationViewItem.JobItem -> {
                (holder as? JobItemViewHolder)?.bindData(
                    position = position, job = item.job,
                    pageType = JobListPageType.DEFAULT,
                    callback = jobItemCallback
                )
            }
        }
    }

    private enum class InterviewPreparationViewType(val viewType: Int) {
        INTERVIEW_PREPARATION_ITEM(0),
        JOB_ITEM(1),
        ;

        companion object {
            fun from(viewType: Int): InterviewPreparationViewType {
                // first throws NoSuchElementException when no entry has a matching viewType.
                return entries.first { it.viewType == viewType }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<InterviewPreparationViewItem>() {
            override fun areItemsTheSame(
                oldItem: InterviewPreparationViewItem,
                newItem: InterviewPreparationViewItem
            ): Boolean {
                // Items with the same id are treated as the same row, so DiffUtil animates a
                // change instead of a remove plus an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: InterviewPreparationViewItem,
                newItem: InterviewPreparationViewItem
            ): Boolean {
                // Uses equals. A row is redrawn only when the old and new items are not equal.
                return oldItem == newItem
            }
        }
    }
}
