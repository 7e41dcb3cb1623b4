/*
 * Keeps the contact-setting row's binding; bindData takes no arguments and sets nothing, so the
 * row shows the layout as inflated.
 */
package com.m104.presentation.feature.apply_history.ad_item

import com.m104.presentation.databinding.ItemAdResumePhoneSettingTypeBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class AdResumeContactSettingTypeViewHolder constructor(private val binding: ItemAdResumePhoneSettingTypeBinding,
                                                       adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData() {}
}
