/*
 * Wraps one EduEntry as a draggable row in a FlexibleAdapter. Binding passes the entry and the
 * highest-tag flag to EduOverviewItemViewHolder.bindData, which fills the views. Two rows are
 * equal when their models are equal, and the hash comes from the entry's sortId.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutEduOverviewItemBinding
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class EduOverviewItem(
    val model: EduEntry,
    val isShowHighestTag : Boolean
) : AbstractFlexibleItem<EduOverviewItemViewHolder>() {

    init {
        // Set at construction so every row takes part in drag reordering when the adapter allows
        // dragging.
        isDraggable = true
    }

    override fun hashCode(): Int {
        // Uses sortId alone, so rows whose models are equal must also share a sortId for equals
        // and hashCode to agree.
        return model.sortId
    }

    override fun equals(other: Any?): Boolean {
        return other is EduOverviewItem && model == other.model
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = EduOverviewItemViewHolder(
        LayoutEduOverviewItemBinding.bind(view),
        adapter
    )

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: EduOverviewItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(model, isShowHighestTag)
    }

    override fun getLayoutRes(): Int = R.layout.layout_edu_overview_item
}
