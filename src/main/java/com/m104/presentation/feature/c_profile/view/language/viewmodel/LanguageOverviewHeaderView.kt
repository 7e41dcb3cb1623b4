/*
 * Header item for a language section that shows the section title with a count/max tally and an
 * add button. The section type picks the title string. Once count reaches max, the tally turns
 * pink and the add button is disabled. updateCount changes the stored count, which appears only
 * when the adapter binds the header again.
 */
package com.m104.presentation.feature.c_profile.view.language.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.LayoutRes

import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.CpItemAddableOverviewHeaderBinding
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewHeaderViewType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale

class LanguageOverviewHeaderView constructor(
    private val type: LanguageOverviewHeaderViewType,
    private var count: Int,
    private val max: Int,
    private val addBtnCallback: (() -> Unit)
) : AbstractFlexibleItem<LanguageOverviewHeaderView.VH>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: VH, position: Int, payloads: List<Any>) {
        holder.bindData(type, count, max, addBtnCallback)
    }

    /**
     * Only stores the value; the caller must have the adapter rebind the header for the new count
     * to show.
     */
    fun updateCount(count: Int) {
        this.count = count
    }

    override fun equals(other: Any?): Boolean = other is LanguageOverviewHeaderView && other.type == type

    override fun hashCode(): Int = type.hashCode()

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH =
        VH(CpItemAddableOverviewHeaderBinding.bind(view), adapter)

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.cp_item_addable_overview_header

    class VH constructor(private val binding: CpItemAddableOverviewHeaderBinding, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(binding.root, adapter) {
        fun bindData(type: LanguageOverviewHeaderViewType, count: Int, max: Int, addBtnCallback: (() -> Unit)) {
            val titleString = SpannableStringBuilder().apply {
                // The when covers every LanguageOverviewHeaderViewType, so adding a type forces a
                // title choice here.
                val titleText = when (type) {
                    LanguageOverviewHeaderViewType.FOREIGN_LANGUAGE -> itemView.context.getString(R.string.cp_language_list_title)
                    LanguageOverviewHeaderViewType.DIALECT -> itemView.context.getString(R.string.cp_dialect_list_title)
                    LanguageOverviewHeaderViewType.LANGUAGE_CERTIFICATION -> itemView.context.getString(R.string.cp_language_certificate_list_title)
                }
                append(titleText)
                append(" ")
                // At or over the limit, e.g. count 3 and max 3, the tally "3/3" is colored and
                // adding is disabled; count 2 gives a plain "2/3" with the button enabled. Both
                // branches set isEnabled because the holder may be reused.
                if (count >= max) {
                    append(String.format(Locale.TAIWAN, "%d/%d", count, max), ForegroundColorSpan(itemView.context.takeColor(R.color.darkish_pink)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.btnAdd.isEnabled = false
                } else {
                    append(String.format(Locale.TAIWAN, "%d/%d", count, max))
                    binding.btnAdd.isEnabled = true
                }
            }
            binding.title.setText(titleString)
            // A disabled button does not deliver clicks, so setting the listener in every case
            // still blocks adds at the limit.
            binding.btnAdd.setOnClickListener { addBtnCallback.invoke() }
            ContentDescriptionManager.setAddLanguageButtonContentDescription(
                binding.btnAdd,
                type
            )
        }
    }
}
