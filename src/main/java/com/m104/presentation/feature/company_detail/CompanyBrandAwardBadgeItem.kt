/*
 * Adapter item that shows one company brand award as a badge in a FlexibleAdapter list. The
 * adapter inflates the layout named by getLayoutRes and wraps it in a view holder through
 * createViewHolder. It then calls bindViewHolder, which hands the award and the click callback to
 * that holder.
 */
package com.m104.presentation.feature.company_detail

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyBrandAwardBadgeBinding
import com.m104.presentation.model.CompanyBrandAward

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CompanyBrandAwardBadgeItem(
    private val companyBrandAward: CompanyBrandAward,
    private val callback: CompanyBrandAwardBadgeCallback
) : AbstractFlexibleItem<CompanyBrandAwardBadgeViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_company_brand_award_badge
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): CompanyBrandAwardBadgeViewHolder {
        return CompanyBrandAwardBadgeViewHolder(
            ItemCompanyBrandAwardBadgeBinding.bind(view),
            adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: CompanyBrandAwardBadgeViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(companyBrandAward = companyBrandAward, callback = callback)
    }

    /**
     * Every instance returns the same hash, so telling items apart rests entirely on the identity
     * check in equals below.
     */
    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }

    /**
     * Identity only: two items built for the same award are still treated as distinct entries.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
