/*
 * Builds the header row of the education list in a FlexibleAdapter: a title followed by a
 * "count/max" ratio, and an add button. The owner changes count and the disable flag through the
 * two update methods. bindViewHolder reads both fields every time it runs, so a change shows only
 * when the adapter rebinds the row. When count reaches max, the ratio turns darkish pink and the
 * add button is disabled and greyed out.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.extension.takeColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Locale

class EduOverviewHeaderItem(
    private var count: Int,
    private val max: Int,
    private val addBtnCallback: () -> Unit
) : AbstractFlexibleItem<EduOverviewHeaderItemViewHolder>() {
    /**
     * Set through updateIsDisableCreate. When true, the add button is disabled even while count is
     * below max.
     */
    private var isDisableCreate = false
    /**
     * Only stores the value. The title text does not change until the adapter binds this item
     * again.
     */
    fun updateCount(count: Int) {
        this.count = count
    }

    fun updateIsDisableCreate(isDisable: Boolean) {
        this.isDisableCreate = isDisable
    }

    /**
     * Any two header items are equal whatever their count or max, so the adapter treats every
     * header as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return other is EduOverviewHeaderItem
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): EduOverviewHeaderItemViewHolder {
        return EduOverviewHeaderItemViewHolder(
            view, adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: EduOverviewHeaderItemViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.run {
            val context = itemView.context

            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(context.getString(R.string.cp_education_list_title))
            spannableBuilder.append(" ")
            // Example: count 5 with max 5 gives "5/5" in darkish pink, and count 3 with max 5
            // gives a plain "3/5". The fixed Locale.TAIWAN keeps the number formatting the same
            // whatever the device locale is.
            if (count >= max) {
                val countSpannableString = String.format(Locale.TAIWAN, "%d/%d", count, max)
                spannableBuilder.append(
                    countSpannableString,
                    ForegroundColorSpan(ResourcesCompat.getColor(contentView.resources, R.color.darkish_pink, null)),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableBuilder.append(String.format(Locale.TAIWAN, "%d/%d", count, max))
            }

            tvTitle.text = spannableBuilder

            // The button is enabled only when creation is allowed and count is below max. Its text
            // color follows the same choice.
            val addColor = if (isDisableCreate || count >= max) {
                tvAdd.isEnabled = false
                context.takeColor(R.color.third_gray)
            } else {
                tvAdd.isEnabled = true
                context.takeColor(R.color.pumpkin_orange)
            }

            tvAdd.setTextColor(addColor)
            // Each bind replaces the previous listener, so only one callback is attached at a
            // time.
            tvAdd.setOnClickListener {
                addBtnCallback()
            }
        }
    }

    override fun hashCode(): Int {
        return EduOverviewHeaderItem::class.java.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_item_addable_overview_header
    }
}
