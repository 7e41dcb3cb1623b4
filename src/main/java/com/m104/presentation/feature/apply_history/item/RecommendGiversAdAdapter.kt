/*
 * Horizontal list of recommended resume-consultant (giver) ads on the application detail page; a
 * tap on a card goes to the callback.
 */
package com.m104.presentation.feature.apply_history.item

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.m104.presentation.model.BaseAdModel

/**
 * ListAdapter diffs each submitted list against the one on screen off the main thread and rebinds
 * only the cards that changed; every holder is bound with the same callback given to the
 * constructor.
 */
class RecommendGiversAdAdapter(
    private val callback: RecommendGiversAdCallback
) : ListAdapter<BaseAdModel, RecommendGiversAdViewHolder>(
    object : DiffUtil.ItemCallback<BaseAdModel>() {
        /**
         * Matching ids mark the same card, so an ad whose other fields change is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: BaseAdModel, newItem: BaseAdModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseAdModel, newItem: BaseAdModel): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendGiversAdViewHolder {
        return RecommendGiversAdViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecommendGiversAdViewHolder, position: Int) {
        holder.bindData(getItem(position), callback)
    }
}
