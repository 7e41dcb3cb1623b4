/*
 * Binds one recommended job category to its item view. create inflates the item layout without
 * attaching it. bindData sets the label, picks orange or gray styling from isSelected, and passes
 * clicks to the callback with the bound item.
 */
package com.m104.presentation.feature.company_jobs.recommend_job_cat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutCompanyJobRecommendCatItemBinding
import com.m104.presentation.extension.takeColor
import com.m104.presentation.util.listeners.SingleClickListener

class CompanyRecommendJobCatViewHolder(private val binding: LayoutCompanyJobRecommendCatItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CompanyRecommendJobCatViewHolder {
            // Passing false for attachToRoot lets RecyclerView attach the view itself, while
            // parent still supplies the layout params.
            val binding = LayoutCompanyJobRecommendCatItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CompanyRecommendJobCatViewHolder(binding)
        }
    }

    fun bindData(data: CompanyJobsRecommendJobCat, callback: CompanyJobsRecommendJobCatCallback) {
        // The listener is replaced on every bind, so a recycled holder reports only the item it
        // currently shows.
        binding.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                callback.onItemClick(data)
            }
        })
        binding.root.text = data.catDesc
        if (data.isSelected) {
            binding.root.setBackgroundResource(R.drawable.shape_base_light_orange_border_pumpkin_orange_60dp)
            binding.root.setTextColor(itemView.context.takeColor(R.color.pumpkin_orange))
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_base_transparent_border_third_gray_60dp)
            binding.root.setTextColor(itemView.context.takeColor(R.color.secondary_gray))
        }
    }
}
