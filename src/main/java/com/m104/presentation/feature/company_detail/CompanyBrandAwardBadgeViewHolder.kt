/*
 * View holder that fills a brand award badge by showing the award title and sending taps on the
 * whole badge to the given callback.
 */
package com.m104.presentation.feature.company_detail

import android.view.View

import com.m104.presentation.databinding.ItemCompanyBrandAwardBadgeBinding
import com.m104.presentation.model.CompanyBrandAward

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompanyBrandAwardBadgeViewHolder(
    private val binding: ItemCompanyBrandAwardBadgeBinding,
    adapter: FlexibleAdapter<IFlexible<*>>
) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData(
        companyBrandAward: CompanyBrandAward,
        callback: CompanyBrandAwardBadgeCallback
    ) {
        // The listener is replaced on every bind, so a reused holder reports to the callback of
        // the item it was last bound to.
        binding.root.setOnClickListener {
            callback.onClick()
        }
        binding.companyBrandAwardBadgeTextView.text = companyBrandAward.title
    }
}
