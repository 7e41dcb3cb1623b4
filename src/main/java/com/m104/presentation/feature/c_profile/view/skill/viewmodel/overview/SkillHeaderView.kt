/*
 * Renders the header row of the skill list: a title followed by a count/max tally and an add
 * button. Once count reaches max, the tally turns pink and the add button is disabled. updateCount
 * changes only the stored number, so the row shows the new value only after the adapter binds it
 * again.
 */
package com.m104.presentation.feature.c_profile.view.skill.viewmodel.overview

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.m104.presentation.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale

class SkillHeaderView(
    private var count: Int,
    private val max: Int,
    private val addBtnCallback: () -> Unit
) : AbstractFlexibleItem<SkillHeaderView.VH>() {

    fun updateCount(count: Int) {
        this.count = count
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_item_addable_overview_header
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH {
        return VH(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: VH,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val context = holder.itemView.context
        val builder = SpannableStringBuilder()
        with(builder) {
            append(context.getString(R.string.cp_skill_list_title))
            append(" ")
            val prefixEnabled: Boolean
            // Example: count 5 with max 5 gives "5/5" in darkish_pink and a disabled add button.
            // Count 3 with max 5 gives a plain "3/5" and an enabled button. A count above max also
            // takes this branch.
            if (count >= max) {
                append(
                    String.format(Locale.TAIWAN, "%d/%d", count, max),
                    ForegroundColorSpan(ResourcesCompat.getColor(holder.contentView.resources, R.color.darkish_pink, null)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                prefixEnabled = false
            } else {
                append(String.format(Locale.TAIWAN, "%d/%d", count, max))
                prefixEnabled = true
            }
            holder.tvAdd.isEnabled = prefixEnabled
        }
        holder.tvTitle.text = builder
        // The listener is set again on every bind, so it calls this item's callback even when the
        // holder was last bound to another item.
        holder.tvAdd.setOnClickListener { addBtnCallback.invoke() }
    }

    /**
     * Every header compares equal to every other header, whatever its count, so equality-based
     * lookups treat all headers as one item.
     */
    override fun equals(other: Any?): Boolean {
        return other is SkillHeaderView
    }

    override fun hashCode(): Int {
        return SkillHeaderView::class.java.hashCode()
    }

    class VH(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val tvTitle: TextView = view.findViewById(R.id.title)
        val tvAdd: TextView = view.findViewById(R.id.btn_add)
    }
}
