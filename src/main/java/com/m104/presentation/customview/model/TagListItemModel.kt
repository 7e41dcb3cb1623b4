/*
 * Wraps one tag Node as a FlexibleAdapter list item that keeps its own selected flag and draws
 * itself from that flag. Item identity comes from the node key alone, so two items wrapping nodes
 * with the same key count as the same item. The adapter calls createViewHolder once per row view
 * and then bindViewHolder, which reads isSelected at that moment. So toggleSelection only shows on
 * screen once the row is bound again.
 */
package com.m104.presentation.customview.model

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.customview.entity.Node
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TagListItemModel(val node: Node) : AbstractFlexibleItem<TagListItemModel.ViewHolder>() {

    val model: Node
        get() = node

    var isSelected = false

    /**
     * Equality and hashCode both use only model.key, so they stay consistent for hashed
     * collections and adapter lookups.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TagListItemModel) {
            model.key == other.model.key
        } else {
            false
        }
    }

    override fun hashCode(): Int = model.key.hashCode()

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.itemView.isSelected = isSelected
        holder.itemView.setBackgroundResource(
            if (isSelected) R.drawable.cv_bg_expandable_item_on else R.drawable.cv_bg_expandable_item_off
        )
        // When a node has the same key as its parent, the label is built from the parent node
        // instead of the node itself.
        holder.tvLabel.text =
            if (model.key == model.parentNode?.key) getDisplayName(model.parentNode!!) else getDisplayName(
                model
            )
        holder.tvLabel.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (isSelected) R.color.cv_tag_text_selected else R.color.cv_tag_text_normal
            )
        )
    }

    /**
     * Returns value unchanged when it equals displayLabel, and otherwise removes every occurrence
     * of displayLabel from value. For example, value "Java Engineer" with displayLabel "Java "
     * gives "Engineer".
     */
    private fun getDisplayName(tag: Node): String {
        return if (tag.value == tag.displayLabel) tag.value else tag.value.replace(tag.displayLabel ?: "", "")
    }

    fun toggleSelection() {
        isSelected = !isSelected
    }

    override fun getLayoutRes() = R.layout.cv_expandable_item_layout

    class ViewHolder(itemView: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(itemView, adapter) {
        var vLabelBg: View
        var tvLabel: TextView

        init {
            vLabelBg = itemView.findViewById(R.id.cv_label_bg)
            tvLabel = itemView.findViewById(R.id.cv_label)
        }
    }
}
