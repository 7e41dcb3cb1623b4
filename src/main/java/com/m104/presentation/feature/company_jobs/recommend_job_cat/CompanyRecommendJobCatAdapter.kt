/*
 * Horizontal list of a company's recommended job categories shown as chips; a tap goes to the
 * callback, which decides the new selection and submits a new list.
 */
package com.m104.presentation.feature.company_jobs.recommend_job_cat

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CompanyRecommendJobCatAdapter(
    private val callback: CompanyJobsRecommendJobCatCallback
) : ListAdapter<CompanyJobsRecommendJobCat, CompanyRecommendJobCatViewHolder>(
    object : DiffUtil.ItemCallback<CompanyJobsRecommendJobCat>() {
        override fun areItemsTheSame(oldItem: CompanyJobsRecommendJobCat, newItem: CompanyJobsRecommendJobCat): Boolean {
            return oldItem.catNo == newItem.catNo
        }

        override fun areContentsTheSame(oldItem: CompanyJobsRecommendJobCat, newItem: CompanyJobsRecommendJobCat): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyRecommendJobCatViewHolder {
        return CompanyRecommendJobCatViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CompanyRecommendJobCatViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
