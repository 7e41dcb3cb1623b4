/*
 * Holds one ad row of the job list. createViewHolder inflates the row layout, and bindData fills
 * its four text lines from the ad and routes taps on the whole row to the JobAdCallback.
 */
package com.m104.presentation.view.job.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemJobAdBinding
import com.m104.presentation.model.BaseAdModel

class JobAdViewHolder(private val binding: ItemJobAdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is replaced on each bind, so a recycled holder reports the ad it
     * currently shows.
     */
    fun bindData(ad: BaseAdModel, callback: JobAdCallback) = binding.run {
        adTitleTextView.setText(ad.getText(0))
        adContentLine1TextView.setText(ad.getText(1))
        adContentLine2TextView.setText(ad.getText(2))
        adContentLine3TextView.setText(ad.getText(3))
        root.setOnClickListener {
            callback.onClickAd(ad)
        }
    }

    companion object {
        /**
         * Inflates without attaching, since RecyclerView attaches the row itself.
         */
        fun createViewHolder(parent: ViewGroup): JobAdViewHolder {
            return JobAdViewHolder(
                ItemJobAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
