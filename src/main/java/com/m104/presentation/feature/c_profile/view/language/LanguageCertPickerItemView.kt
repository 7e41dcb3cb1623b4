/*
 * Shows one certificate option as a radio-text row in the single-choice picker. The fragment sets
 * isEnabled and isSelectable on each item before handing the list to the picker. Binding forwards
 * isSelectable so the holder can render unavailable certificates differently.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemRadioTextBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class LanguageCertPickerItemView(val mItem: LanguageCert) :
    AbstractFlexibleItem<LanguageCertPickerViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: LanguageCertPickerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(mItem, isSelectable)
    }

    /**
     * Compares the wrapped LanguageCert data class, so number, name and score support must all
     * match. hashCode uses the same object, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageCertPickerItemView) return false
        return mItem == other.mItem
    }

    override fun hashCode(): Int {
        return mItem.hashCode()
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): LanguageCertPickerViewHolder {
        val binding = CpItemRadioTextBinding.bind(view)
        return LanguageCertPickerViewHolder(binding, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_item_radio_text
    }
}
