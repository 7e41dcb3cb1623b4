/*
 * Adapts a cover letter to a FlexibleAdapter item. It names the row layout, builds a
 * CoverLetterItemViewHolder over a view binding, and passes its HTML flag and letter to the holder
 * on every bind. Row clicks come back through callback with this item, so the caller learns which
 * letter was tapped.
 */
package com.m104.presentation.feature.apply.model

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemApplyCoverLetterBinding
import com.m104.presentation.domain.model.CoverLetterModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CoverLetterItemViewModel(val coverLetter: CoverLetterModel,
                               private val isHtmlFormat: Boolean,
                               private val callback: (CoverLetterItemViewModel) -> Unit)
    : AbstractFlexibleItem<CoverLetterItemViewHolder>() {

    /**
     * Two items are equal when their letters share the same id, whatever their title or content,
     * so equality-based lookups match an edited letter to its old row.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CoverLetterItemViewModel) {
            other.coverLetter.id == coverLetter.id
        } else {
            false
        }
    }

    /**
     * Hashes the same id that equals compares, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return coverLetter.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_apply_cover_letter
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>)
            : CoverLetterItemViewHolder {
        return CoverLetterItemViewHolder(ItemApplyCoverLetterBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>,
                                holder: CoverLetterItemViewHolder,
                                position: Int,
                                payloads: List<Any>) {
        // Wraps callback in a no-argument lambda that captures this item, which matches the
        // holder's () -> Unit signature.
        holder.bindData(isHtmlFormat, coverLetter) { callback(this) }
    }
}
