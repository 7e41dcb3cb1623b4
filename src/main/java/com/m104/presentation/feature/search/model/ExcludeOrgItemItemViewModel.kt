/*
 * Shows one excluded company, made of its company number and name, as a tag in a FlexibleAdapter
 * list. Tapping the tag asks the presenter to remove it from the exclusion list. equals and
 * hashCode use both id and label, so two tags count as the same item only when both fields match.
 */
package com.m104.presentation.feature.search.model

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemTagViewBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ExcludeOrgItemItemViewModel(
        val id: String?,
        val label: String
) : AbstractFlexibleItem<ExcludeOrgItemItemViewModel.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is ExcludeOrgItemItemViewModel) {
            return this.id == other.id && this.label == other.label
        }
        return false
    }

    override fun hashCode(): Int {
        return (id?.hashCode() ?: 0) + label.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_tag_view
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(ItemTagViewBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.binding.label.text = label
    }

    class ViewHolder(
            val binding: ItemTagViewBinding,
            adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter)
}
