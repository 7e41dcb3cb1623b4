/*
 * Adapter item for one company hash tag; it builds its view holder from the bound layout and
 * passes the tag to that holder on bind.
 */
package com.m104.presentation.feature.company_detail

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemDetailPageHashTagBinding
import com.m104.presentation.model.Tag

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CompanyDetailTagItem(
    private val tag: Tag
) : AbstractFlexibleItem<CompanyDetailTagViewHolder>() {

    /**
     * Items are equal when their tags are equal, so the adapter treats items built from equal tags
     * as the same entry; hashCode follows the tag so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CompanyDetailTagItem) {
            this.tag == other.tag
        } else false
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_detail_page_hash_tag
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): CompanyDetailTagViewHolder {
        return CompanyDetailTagViewHolder(ItemDetailPageHashTagBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: CompanyDetailTagViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(tag)
    }
}
