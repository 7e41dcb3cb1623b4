/*
 * Wraps one Tag as a FlexibleAdapter item. getLayoutRes names the row layout, createViewHolder
 * binds an inflated view of that layout into a DetailWelfareTagViewHolder, and bindViewHolder
 * passes the tag to that holder. Equality and the hash both depend on the tag alone.
 */
package com.m104.presentation.feature.detail

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemDetailPageWelfareTagBinding
import com.m104.presentation.model.Tag
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class DetailWelfareTagItem(private val tag: Tag) : AbstractFlexibleItem<DetailWelfareTagViewHolder>() {
    /**
     * Two items are equal exactly when their tags are equal, so comparisons rely only on Tag's own
     * equals. hashCode follows the same rule, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DetailWelfareTagItem) {
            return other.tag == this.tag
        }
        return false
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun createViewHolder(
            view: View, adapter: FlexibleAdapter<IFlexible<*>>): DetailWelfareTagViewHolder {
        val binding = ItemDetailPageWelfareTagBinding.bind(view)
        return DetailWelfareTagViewHolder(binding, adapter)
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rewrites the tag's title.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>,
                                holder: DetailWelfareTagViewHolder, position: Int,
                                payloads: List<Any>) {
        holder.bindData(tag)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_detail_page_welfare_tag
    }
}
