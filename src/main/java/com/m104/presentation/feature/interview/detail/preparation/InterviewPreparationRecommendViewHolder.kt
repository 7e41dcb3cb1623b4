/*
 * View holder for one preparation tip. The create factory inflates the row binding. bindData fills
 * the title, description and link text from the string resources on the InterviewPreparationType,
 * and sets its icon. It also wires the link tap back to the callback.
 */
package com.m104.presentation.feature.interview.detail.preparation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemInterviewPreparationRecommendBinding

class InterviewPreparationRecommendViewHolder(private val binding: ItemInterviewPreparationRecommendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): InterviewPreparationRecommendViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ItemInterviewPreparationRecommendBinding.inflate(layoutInflater, parent, false)
            return InterviewPreparationRecommendViewHolder(binding)
        }
    }

    fun bindData(
        data: InterviewPreparationType,
        callback: InterviewPreparationRecommendCallback
    ) {
        val context = binding.root.context

        binding.tvTitle.text = context.getString(data.title)
        binding.tvDescription.text = context.getString(data.description)
        // The link label is the action string with a pointing emoji placed in front of it.
        binding.tvLink.text = "👉${context.getString(data.actionText)}"
        // The listener is replaced on every bind, so a recycled holder always reports the data it
        // is currently showing.
        binding.tvLink.setOnClickListener {
            callback.onLinkTextClick(data)
        }
        binding.ivIcon.setImageResource(data.iconRes)
    }
}
