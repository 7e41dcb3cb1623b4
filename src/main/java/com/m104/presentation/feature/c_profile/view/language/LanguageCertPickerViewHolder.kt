/*
 * Binds one language-certificate row in a FlexibleAdapter list. It shows the certificate name, and
 * the caller's isSelectable flag picks the text colour and whether the radio icon is enabled. The
 * extra icon is hidden on every bind.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemRadioTextBinding
import com.m104.presentation.extension.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class LanguageCertPickerViewHolder(
    private val binding: CpItemRadioTextBinding,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData(data: LanguageCert, isSelectable: Boolean) {
        binding.text.setText(data.name)

        val ctx: Resources = contentView.resources
        // Both branches set the colour and the enabled state, so a recycled holder never keeps the
        // previous item's look.
        if (isSelectable) {
            binding.text.setTextColor(ResourcesCompat.getColor(ctx, R.color.primary_gray, null))
            binding.radioIcon.isEnabled = true
        } else {
            binding.text.setTextColor(ResourcesCompat.getColor(ctx, R.color.third_gray, null))
            binding.radioIcon.isEnabled = false
        }

        // This runs whatever isSelectable is, so the row never shows this icon.
        binding.icon.gone()
    }
}
