/*
 * Adapter item that ties one GraphEntry to a horizontal bar row. FlexibleAdapter inflates the
 * layout from getLayoutRes and calls createViewHolder with that view. bindViewHolder then hands
 * the entry, corner radius and callback to the holder.
 */
package com.m104.presentation.customview.graph.barView

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.customview.graph.ChartBarCallback
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.databinding.GgraphItemHorizontalBarBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class HorizontalBarItemViewModel(
    private val model: GraphEntry,
    private val cornerRadius: Int,
    private val callback: ChartBarCallback
) : AbstractFlexibleItem<HorizontalBarItemViewHolder>() {
    /* VS */

    override fun hashCode(): Int {
        return model.hashCode()
    }

    /**
     * Identity rests on the entry alone, matching hashCode, so items with equal entries but a
     * different radius or callback count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is HorizontalBarItemViewModel) && other.model == model
    }

    /* Bind */

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): HorizontalBarItemViewHolder {
        val binding = GgraphItemHorizontalBarBinding.bind(view)
        return HorizontalBarItemViewHolder(binding, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: HorizontalBarItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bindData(model, cornerRadius, callback)
    }

    /* Options */

    override fun getLayoutRes(): Int {
        return R.layout.ggraph_item_horizontal_bar
    }
}
