/*
 * Adapter item that shows one dialect entry in a FlexibleAdapter list, reusing the shared
 * overview-entry layout. The adapter inflates the layout from getLayoutRes, builds a VH through
 * createViewHolder, then calls bindViewHolder, which hands the model to VH.bindData to fill the
 * title and level text.
 */
package com.m104.presentation.feature.c_profile.view.language.viewmodel

import android.view.View

import androidx.annotation.LayoutRes

import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemOverviewEntryBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageProficiency
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

class DialectItemView(
    val model: DialectEntry
) : AbstractFlexibleItem<DialectItemView.VH>() {

    init {
        // Marks the item as draggable so the adapter lets the user move it by dragging.
        isDraggable = true
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: VH, position: Int, payloads: List<Any>) {
        holder.bindData(model)
    }

    /**
     * Hashes only sortId while equals compares the whole model, so items with equal models must
     * share a sortId.
     */
    override fun hashCode(): Int = Objects.hash(model.sortId)

    override fun equals(other: Any?): Boolean = other is DialectItemView && model == other.model

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH =
        VH(CpItemOverviewEntryBinding.bind(view), adapter)

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.cp_item_overview_entry

    class VH(
        private val binding: CpItemOverviewEntryBinding,
        adapter: FlexibleAdapter<*>?
    ) : DraggableFlexibleViewHolder(binding.root, adapter) {

        fun bindData(model: DialectEntry) {
            binding.title.setText(DialectEntry.Type.ofLabel(itemView.context, model.langNo))
            binding.text2.setText(LanguageProficiency.ofLabel(itemView.context, model.level))
            // Dialect rows show no third line, and text3 is dismissed on every bind because the
            // holder may be reused.
            binding.text3.gone()
        }
    }
}
