/*
 * Shows one skill entry in the overview list as a draggable row: the skill name, an optional
 * description line, and an optional action link built from the entry's nabiSkillAdModel. Two
 * caller-supplied listeners report when the row's view is attached and when the link is clicked.
 * Both are no-ops by default, and each receives the whole entry.
 */
package com.m104.presentation.feature.c_profile.view.skill.viewmodel.overview

import android.view.View
import android.widget.TextView
import com.m104.presentation.R
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class SkillItemView(
    val model: SkillEntry,
    private val linkViewListener: (SkillEntry) -> Unit = {},
    private val linkClickListener: (SkillEntry) -> Unit = {}
) : AbstractFlexibleItem<SkillItemView.VH>() {
    init {
        isDraggable = true
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_item_overview_entry
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH {
        return VH(view, adapter)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<*>>, holder: VH, position: Int) {
        super.onViewAttached(adapter, holder, position)
        // Runs each time the adapter reports the view attached, not only on the first bind, so
        // this listener may fire more than once for the same entry.
        linkViewListener(model)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: VH,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.tvTitle.text = model.skill

        // Visibility follows the raw desc, but the text shown is descPlainText. The third line is
        // always hidden.
        holder.tvLine2.visibility = if (model.desc.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.tvLine2.text = model.descPlainText
        holder.tvLine3.gone()
        val tvClickableAction = holder.tvClickableAction
        if (model.nabiSkillAdModel != null) {
            tvClickableAction.visible()
            model.nabiSkillAdModel?.let {
                tvClickableAction.text = it.adModel.getTitle()
                tvClickableAction.setOnClickListener {
                    linkClickListener.invoke(model)
                }
            }
        } else {
            // Clearing the listener stops a recycled holder from firing the previous entry's link
            // when this entry has no ad model.
            tvClickableAction.gone()
            tvClickableAction.setOnClickListener(null)
        }
    }

    // Equality compares the whole model, while hashCode uses only sortId.
    override fun equals(other: Any?): Boolean {
        return other is SkillItemView && model == other.model
    }

    override fun hashCode(): Int {
        return model.sortId
    }

    class VH(view: View, adapter: FlexibleAdapter<*>) : DraggableFlexibleViewHolder(view, adapter) {
        val tvTitle: TextView = view.findViewById(R.id.title)
        val tvLine2: TextView = view.findViewById(R.id.text2)
        val tvLine3: TextView = view.findViewById(R.id.text3)
        val tvClickableAction: TextView = view.findViewById(R.id.tv_clickable_action)
    }

}
