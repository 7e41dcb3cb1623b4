/*
 * Wraps one SwitchDomainData as a FlexibleAdapter list item. The adapter inflates
 * item_resume_visibility, createViewHolder binds that view into the nested ViewHolder, and
 * bindViewHolder copies the data's title and HTML content into the view's two text fields.
 */
package com.m104.presentation.feature.switchdomain

import android.text.Html
import android.view.View
import android.widget.TextView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemResumeVisibilityBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SwitchDomainItemViewModel(val switchDomainData: SwitchDomainData) : AbstractFlexibleItem<SwitchDomainItemViewModel.ViewHolder>() {

    /**
     * Two items count as the same entry when their data share a type, so the adapter treats them
     * as one row per type whatever their title or content.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is SwitchDomainItemViewModel -> other.switchDomainData.type == this.switchDomainData.type
        else -> false
    }

    override fun hashCode(): Int = switchDomainData.type.hashCode()

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder = ViewHolder(ItemResumeVisibilityBinding.bind(view), adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bindData(switchDomainData)
    }

    override fun getLayoutRes(): Int = R.layout.item_resume_visibility

    class ViewHolder(
        private val binding: ItemResumeVisibilityBinding,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter) {
        fun bindData(visibilityStatus: SwitchDomainData) {
            binding.apply {
                text.setText(visibilityStatus.title)
                // The content is parsed as HTML into styled text, and the SPANNABLE buffer type
                // keeps the resulting spans in the view.
                text2.setText(Html.fromHtml(visibilityStatus.content), TextView.BufferType.SPANNABLE)
            }
        }
    }
}
