/*
 * Supplies the single section header placed above the similar-jobs list. The adapter binds it to a
 * HeaderItem1TextBinding-backed holder, and every bind only sets the fixed header text, so the
 * item carries no state.
 */
package com.m104.presentation.feature.apply_history.item

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.HeaderItem1TextBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

class ApplyHistoryDetailHeader : AbstractHeaderItem<ApplyHistoryDetailHeaderViewHolder>() {

    /**
     * Since hashCode is fixed for the class, any two ApplyHistoryDetailHeader instances are equal,
     * and the adapter treats them as one header.
     */
    override fun equals(other: Any?) = other is ApplyHistoryDetailHeader && other.hashCode() == this.hashCode()

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>?): ApplyHistoryDetailHeaderViewHolder {
        return ApplyHistoryDetailHeaderViewHolder(HeaderItem1TextBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ApplyHistoryDetailHeaderViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData()
    }

    /**
     * Uses the class object's hash, so every instance returns the same value, in line with equals.
     */
    override fun hashCode() = ApplyHistoryDetailHeader::class.java.hashCode()

    override fun getLayoutRes() = R.layout.header_item_1_text
}
