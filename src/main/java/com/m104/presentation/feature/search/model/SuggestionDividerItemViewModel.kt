/*
 * A divider row between the company and job groups of the keyword suggestion list. It holds no
 * data, so every divider equals every other one.
 */
package com.m104.presentation.feature.search.model

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemSuggestionDividerBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A FlexibleAdapter item with no data: it inflates item_suggestion_divider, binds nothing and
 * cannot be selected.
 */
class SuggestionDividerItemViewModel : AbstractFlexibleItem<SuggestionDividerItemViewModel.ViewHolder>() {

    /**
     * Any two dividers are equal, so an adapter comparing items treats every divider instance as
     * the same item.
     */
    override fun equals(other: Any?): Boolean = other is SuggestionDividerItemViewModel

    /**
     * The hash comes from the class, matching equals, so every divider has the same hash.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun getLayoutRes(): Int {
        return R.layout.item_suggestion_divider
    }

    /**
     * Returning false keeps the divider out of selection.
     */
    override fun isSelectable(): Boolean = false

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(ItemSuggestionDividerBinding.bind(view), adapter)
    }

    /**
     * Nothing to bind, because the layout alone draws the divider.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any>) = Unit

    class ViewHolder(
            binding: ItemSuggestionDividerBinding,
            adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter)
}
