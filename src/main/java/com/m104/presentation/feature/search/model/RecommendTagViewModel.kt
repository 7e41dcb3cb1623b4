/*
 * Shows a recommended tag, made of an id and a label, as one row of a FlexibleAdapter list. The
 * adapter inflates the layout from getLayoutRes and wraps it in the nested ViewHolder through
 * createViewHolder. bindViewHolder then copies the label into that holder's TextView. equals and
 * hashCode use both id and label, so two tags count as the same item only when both fields match.
 */
package com.m104.presentation.feature.search.model

import android.view.View
import android.widget.TextView

import com.m104.presentation.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class RecommendTagViewModel(
        val id: String,
        val label: String
) : AbstractFlexibleItem<RecommendTagViewModel.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is RecommendTagViewModel) {
            return this.id == other.id && this.label == other.label
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode() + label.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
        // If the inflated view has no R.id.label, tvLabel is null and binding leaves the row
        // untouched.
        holder.tvLabel?.run { text = label }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_tag_view
    }

    class ViewHolder(
            view: View?,
            adapter: FlexibleAdapter<IFlexible<*>>?
    ) : FlexibleViewHolder(view, adapter) {
        var tvLabel: TextView? = view?.findViewById(R.id.label)
    }
}
