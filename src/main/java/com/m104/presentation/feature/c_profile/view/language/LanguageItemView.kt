/*
 * A FlexibleAdapter item for one radio-text row that shows a language option, identified by an Int
 * key and its display text. The adapter creates the holder from the cp_item_radio_text binding and
 * binds only the text and the item's selectable flag. Equality uses both key and value, and
 * hashCode hashes the same two fields, so items with equal key and text count as the same item.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemRadioTextBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects

class LanguageItemView(
        val key: Int,
        val value: String,
) : AbstractFlexibleItem<LanguageItemViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.cp_item_radio_text
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): LanguageItemViewHolder {
        val binding = CpItemRadioTextBinding.bind(view)
        return LanguageItemViewHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: LanguageItemViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData(value, isSelectable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageItemView) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(key, value)
    }
}
