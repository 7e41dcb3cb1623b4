/*
 * Shows a welfare label as one FlexibleAdapter list item whose identity is the label alone. id
 * simply returns the label, and equals and hashCode compare only the label, so two items with the
 * same text count as the same item. The adapter inflates item_org_list_welfare_tag,
 * createViewHolder wraps it in the nested ViewHolder, and bindViewHolder writes the label into its
 * TextView.
 */
package com.m104.presentation.feature.search.model

import android.view.View
import android.widget.TextView

import com.m104.presentation.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale

class WelfareTagViewModel(var label: String) : AbstractFlexibleItem<WelfareTagViewModel.ViewHolder>() {
    val id: String
        get() = label

    override fun toString(): String {
        return String.format(Locale.TAIWAN, "{Label: %s}", label)
    }

    override fun equals(other: Any?): Boolean {
        return other is WelfareTagViewModel && other.label == label
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder,
                                position: Int, payloads: List<Any>?) {
        holder.tvLabel.text = label
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_org_list_welfare_tag
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?)
        : FlexibleViewHolder(view, adapter) {
        /**
         * The cast throws when the layout's R.id.label view is missing or is not a TextView, so a
         * bad layout fails when the holder is created rather than when it is bound.
         */
        var tvLabel: TextView = view.findViewById<View>(R.id.label) as TextView
    }
}
