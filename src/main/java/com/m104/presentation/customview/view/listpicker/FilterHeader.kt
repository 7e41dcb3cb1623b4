/*
 * A non-swipeable FlexibleAdapter header whose single text view shows count through a formatted
 * string resource.
 */
package com.m104.presentation.customview.view.listpicker

import android.view.View
import android.widget.TextView
import com.m104.presentation.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class FilterHeader : AbstractHeaderItem<FilterHeader.ViewHolder>() {

    /**
     * Read only in bindViewHolder, so a new value appears only after the item is rebound.
     */
    var count = 0
    override fun getLayoutRes(): Int {
        return R.layout.cv_filter_suggestion_list_item_header
    }

    override fun equals(other: Any?): Boolean {
        // Equality rests on super.hashCode alone, and count plays no part in it.
        return other is FilterHeader && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>, holder: ViewHolder, position: Int, payloads: List<Any>
    ) {
        val context = holder.contentView.context
        holder.tvText.text=context.getString(R.string.cv_filter_header_text,count)
    }

    override fun isSwipeable(): Boolean {
        return false
    }

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        val tvText: TextView = view.findViewById(R.id.cv_text)
    }
}
