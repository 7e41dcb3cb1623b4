/*
 * Shows one recommended-giver ad card. createViewHolder inflates the card layout, and bindData
 * fills its image and text lines from a BaseAdModel. It also routes a tap anywhere on the card to
 * the callback with that ad.
 */
package com.m104.presentation.feature.apply_history.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemRecommendGiverBinding
import com.m104.presentation.extension.loadImage
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.model.BaseAdModel

class RecommendGiversAdViewHolder(private val binding: ItemRecommendGiverBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

    fun bindData(data: BaseAdModel, callback: RecommendGiversAdCallback) {
        // The listener is replaced on every bind, so a recycled holder reports the ad it currently
        // shows.
        binding.root.setOnClickListener {
            callback.onClickAd(data)
        }
        // The default giver icon is passed along with imageUrl to loadImage.
        val drawable = itemView.context.takeDrawable(R.drawable.resume_consaultant_giver_default_icon)
        binding.giverImageView.loadImage(data.imageUrl, drawable)
        binding.giverNameTextView.text = data.getLine1()
        // Fields are mapped out of order: line3 goes to profession and line2 to company.
        binding.giverProfessionTextView.text = data.getLine3()
        binding.giverCompanyTextView.text = data.getLine2()
        binding.buttonTextView.text = data.getLine4()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): RecommendGiversAdViewHolder {
            // The view is not attached here, since RecyclerView attaches holder views itself.
            val binding = ItemRecommendGiverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommendGiversAdViewHolder(
                binding
            )
        }
    }
}
