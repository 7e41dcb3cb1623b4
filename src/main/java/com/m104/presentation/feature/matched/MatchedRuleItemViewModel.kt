/*
 * Binds one matched rule as a list row under a header. The adapter creates a ViewHolder over the
 * view-bound layout. Each bind fills the title, the condition description and the new-match count
 * badge from the wrapped MatchedRuleItem, then attaches the click listener to the row root.
 * Equality follows the model.
 */
package com.m104.presentation.feature.matched

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemMatchedRuleBinding
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

class MatchedRuleItemViewModel(val model: MatchedRuleItem, header: AbstractHeaderItem<*>,
                               private val mListener: View.OnClickListener) : AbstractSectionableItem<MatchedRuleItemViewModel.ViewHolder, AbstractHeaderItem<*>>(header) {

    override fun getLayoutRes(): Int = R.layout.item_matched_rule

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(ItemMatchedRuleBinding.bind(view))

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData(model, mListener)
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun equals(other: Any?): Boolean =
            if (other is MatchedRuleItemViewModel) {
                model == other.model
            } else false

    companion object {
        /**
         * The largest count shown as a number; anything above it renders as "99+".
         */
        const val MATCH_TOTAL_NEW_MAX_COUNT = 99
    }

    class ViewHolder(private val binding: ItemMatchedRuleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: MatchedRuleItem, mListener: View.OnClickListener) {
            binding.title.text = model.title
            binding.textDesc.text = model.conditionDesc
            // Only the exact string "0" hides the badge. "150" shows "99+" and "42" shows "42". A
            // value that does not parse counts as 0, so its raw text is shown unchanged.
            if ("0" == model.totalNew) {
                binding.matchedCount.visibility = View.GONE
            } else {
                binding.matchedCount.visibility = View.VISIBLE
                val count = model.totalNew.toIntOrNull() ?: 0
                binding.matchedCount.text = if (count > MATCH_TOTAL_NEW_MAX_COUNT) "$MATCH_TOTAL_NEW_MAX_COUNT+" else model.totalNew
            }
            // Set on every bind because a recycled holder may still carry another item's listener.
            binding.viewRoot.setOnClickListener(mListener)
        }
    }
}
