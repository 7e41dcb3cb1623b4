/*
 * View holder that shows a tag's title and enables the label only when the tag has something to
 * open.
 */
package com.m104.presentation.feature.company_detail

import android.view.View

import com.m104.presentation.databinding.ItemDetailPageHashTagBinding
import com.m104.presentation.model.Tag

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompanyDetailTagViewHolder(
    private val binding: ItemDetailPageHashTagBinding,
    adapter: FlexibleAdapter<IFlexible<*>>
) : FlexibleViewHolder(binding.root, adapter) {

    /**
     * If action is non-empty the label is enabled; otherwise it follows uri. For example, a null
     * action with uri "x" gives true, and both empty gives false.
     */
    fun bindData(tag: Tag) {
        binding.label.text = tag.title
        binding.label.isEnabled = if (tag.action.isNullOrEmpty()) {
            tag.uri.isNullOrEmpty().not()
        } else true
    }
}
