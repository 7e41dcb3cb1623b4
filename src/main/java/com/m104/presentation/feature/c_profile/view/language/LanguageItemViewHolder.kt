/*
 * Binds one row of a radio-style text list inside a FlexibleAdapter: it hides the leading icon,
 * shows the given title and marks the row as selectable or not.
 */
package com.m104.presentation.feature.c_profile.view.language

import androidx.core.content.res.ResourcesCompat
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemRadioTextBinding
import com.m104.presentation.extension.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class LanguageItemViewHolder(
        private val binding: CpItemRadioTextBinding,
        adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(binding.root, adapter) {

    /**
     * Both branches set the text color and the radio's enabled state together, so a recycled
     * holder never keeps the previous row's look.
     */
    fun bindData(title: String, isSelectable: Boolean) {
        binding.icon.gone()
        binding.text.text = title

        contentView.resources.apply {
            if (isSelectable) {
                binding.text.setTextColor(ResourcesCompat.getColor(this, R.color.primary_gray, null))
                binding.radioIcon.isEnabled = true
            } else {
                binding.text.setTextColor(ResourcesCompat.getColor(this, R.color.third_gray, null))
                binding.radioIcon.isEnabled = false
            }
        }
    }
}
