/*
 * Wraps one saved language-certificate entry as a draggable row in a FlexibleAdapter list. The
 * adapter calls createViewHolder to bind the overview-entry layout, then bindViewHolder to pass
 * the whole model to the holder. Identity for list diffing rests on the model.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemOverviewEntryBinding
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects

class LanguageCertItemView(val model: LangCertEntry) :
    AbstractFlexibleItem<LanguageCertItemViewHolder>() {
    init {
        // Marks the item as draggable; the holder shows or hides its drag handle based on the
        // adapter's handle-drag flag.
        isDraggable = true
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: LanguageCertItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(model)
    }

    /**
     * The hash uses only certNo, while equals compares the whole model, so items whose models
     * share a certNo always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(model.certNo)
    }

    override fun equals(other: Any?): Boolean {
        return other is LanguageCertItemView && this.model == other.model
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): LanguageCertItemViewHolder {
        val binding = CpItemOverviewEntryBinding.bind(view)
        return LanguageCertItemViewHolder(binding, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_item_overview_entry
    }
}
