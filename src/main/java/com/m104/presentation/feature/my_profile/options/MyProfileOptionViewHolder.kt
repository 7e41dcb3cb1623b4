/*
 * Fills one profile option row in a RecyclerView and reports taps on it. createViewHolder inflates
 * the row layout. bindData copies the option's icon, texts, red dot, text badge and enabled look
 * into the row. Each bind overwrites every one of these states, including the click listener, so a
 * recycled row carries nothing over from its previous option.
 */
package com.m104.presentation.feature.my_profile.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemUserOptionBinding
import com.m104.presentation.domain.MyProfileOption
import com.m104.presentation.domain.MyProfileOptionType
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColor

class MyProfileOptionViewHolder(
    private val binding: ItemUserOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun createViewHolder(parent: ViewGroup): MyProfileOptionViewHolder {
            return MyProfileOptionViewHolder(
                ItemUserOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }
    }

    fun bindData(data: MyProfileOption, onClickOption: (type: MyProfileOptionType) -> Unit) {
        // Only the option type goes to the caller, which decides what the tap opens.
        binding.root.setOnClickListener {
            onClickOption(data.type)
        }
        binding.optionIconImageView.setImageResource(data.iconResId)
        binding.optionTitleTextView.text = data.optionTitle
        binding.optionHintTextView.text = data.optionDesc
        binding.optionRedDotBadgeView enableUse data.hasNewUpdate
        binding.optionNewTextView.apply {
            // The text badge is shown only when its text is non-empty.
            enableUse(data.optionBadge.isNotEmpty())
            text = data.optionBadge
        }

        // A disabled option still takes taps and only looks dimmed. Both branches set the title
        // color so a reused row never keeps the previous color.
        binding.optionIconImageView.isEnabled = data.isEnable
        if (data.isEnable) {
            binding.optionTitleTextView.setTextColor(
                itemView.context takeColor R.color.primary_gray
            )
        } else {
            binding.optionTitleTextView.setTextColor(
                itemView.context takeColor R.color.third_gray
            )
        }
    }

}
