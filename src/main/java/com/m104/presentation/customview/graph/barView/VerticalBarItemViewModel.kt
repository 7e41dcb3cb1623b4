/*
 * Adapter item for one vertical bar. The adapter inflates the layout from getLayoutRes and
 * createViewHolder binds that view. bindViewHolder passes the entry to the holder and ignores
 * payloads.
 */
package com.m104.presentation.customview.graph.barView

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.databinding.GgraphItemVerticalBarBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class VerticalBarItemViewModel(
    private val model: GraphEntry
) : AbstractFlexibleItem<VerticalBarItemViewHolder>() {
    /* VS */

    override fun hashCode(): Int {
        return model.hashCode()
    }

    /**
     * Equality and hashCode both come from the entry, so two items wrapping equal entries are the
     * same item to the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return (other is VerticalBarItemViewModel) && other.model == model
    }

    /* Bind */
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): VerticalBarItemViewHolder {
        // bind expects the view inflated from ggraph_item_vertical_bar, which is the layout
        // getLayoutRes returns.
        val binding = GgraphItemVerticalBarBinding.bind(view)
        return VerticalBarItemViewHolder(binding, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: VerticalBarItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(model)
    }

    /* Options */
    override fun getLayoutRes(): Int {
        return R.layout.ggraph_item_vertical_bar
    }
}
