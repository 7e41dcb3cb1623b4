/*
 * Shows one key/value filter option as a row of the radio-text layout, with its icon hidden and
 * only value displayed as text. Equality and hashing both use key and value, so two items with the
 * same key and value count as the same item.
 */
package com.m104.presentation.view.adapter.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.m104.presentation.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Objects

class SearchFilterItemView(val key: String, val value: String) : AbstractFlexibleItem<SearchFilterItemView.VH>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFilterItemView) return false

        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        return Objects.hash(key, value)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = VH(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: VH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.tvText.text = value
    }

    override fun getLayoutRes() = R.layout.item_radio_text

    /**
     * The icon view is hidden once, when the holder is created, since binds only set the text; key
     * is never displayed.
     */
    class VH(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val tvText = view.findViewById<TextView>(R.id.text)

        init {
            view.findViewById<ImageView>(R.id.icon).visibility = View.GONE
        }
    }
}
