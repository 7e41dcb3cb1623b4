/*
 * Row holder built from a view binding. bindData writes the tag's title into the label, and the
 * adapter is passed straight to FlexibleViewHolder.
 */
package com.m104.presentation.feature.detail

import com.m104.presentation.databinding.ItemDetailPageWelfareTagBinding
import com.m104.presentation.model.Tag
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DetailWelfareTagViewHolder(
    private val binding: ItemDetailPageWelfareTagBinding,
    adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(binding.root, adapter) {
    fun bindData(tag: Tag) = with(binding) {
        label.text = tag.title
    }
}
