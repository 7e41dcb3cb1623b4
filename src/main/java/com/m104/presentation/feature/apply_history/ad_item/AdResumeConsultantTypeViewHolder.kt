/*
 * Fills the consultant ad row: a greeting built from the current user plus the title, content and
 * button label from AdResumeConsultantTypeData.
 */
package com.m104.presentation.feature.apply_history.ad_item

import com.m104.presentation.databinding.ItemAdResumeConsultantTypeBinding
import com.m104.presentation.manager.UserManager

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class AdResumeConsultantTypeViewHolder constructor(private val binding: ItemAdResumeConsultantTypeBinding,
                                                   adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData(data: AdResumeConsultantTypeData) {
        // Reads the name from the UserManager singleton at bind time, not from data; a null user
        // or firstName prints as the text null, since string templates render null that way.
        binding.adUserNameTextView.text = "Hi ${UserManager.getInstance().lastUserEvent.user?.firstName}"
        binding.adTitleTextView.text = data.title
        binding.adDescTextView.text = data.content
        binding.adButtonTextView.text = data.buttonTitle
    }
}
