/*
 * Defines a list row that shows one label as a tag chip, where an invalid flag switches its text
 * color, cancel icon and background. The adapter inflates the layout named by getLayoutRes, wraps
 * it in a ViewHolder through createViewHolder, then calls bindViewHolder, which passes the label
 * and flag to ViewHolder.bindData. Identity comes only from the index, through uuid, so equals and
 * hashCode ignore id, label and the invalid flag.
 */
package com.m104.presentation.feature.block_org.model

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemBlockOrgBinding
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.takeDrawable
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale

class BlockOrgItemItemViewModel(
    private val index: Int,
    val id: String,
    val label: String,
    private val isInvalid: Boolean
) : AbstractFlexibleItem<BlockOrgItemItemViewModel.ViewHolder>() {

    /**
     * Builds an item without an id; its identity still comes from index alone, just as with the
     * primary constructor.
     */
    constructor(index: Int, label: String, isInvalid: Boolean) : this(
        index,
        "",
        label,
        isInvalid
    )

    /**
     * Computed once from index, so index 3 gives "3"; two items with the same index compare equal
     * and hash the same even when their ids or labels differ.
     */
    val uuid: String = index.toString()

    override fun getLayoutRes(): Int {
        return R.layout.item_block_org
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(ItemBlockOrgBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(label, isInvalid)
    }

    override fun toString(): String {
        // The locale is fixed, so the output does not depend on the device locale; index 2 with
        // label "Tag" prints {Index: 2, Label: Tag}.
        return String.format(Locale.TAIWAN, "{Index: %s, Label: %s}", index, label)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BlockOrgItemItemViewModel) {
            uuid == other.uuid
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    class ViewHolder(
        private val binding: ItemBlockOrgBinding,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter) {

        /**
         * Both branches set the text color, the icon and the background, so a recycled holder
         * never keeps the styling of the item it showed before.
         */
        fun bindData(label: String, isInvalid: Boolean) {
            binding.label.text = String.format("%s", label)
            if (isInvalid) {
                binding.label.setTextColor(itemView.context.takeColor(R.color.darkish_pink))
                binding.iconCancel.setImageDrawable(itemView.context.takeDrawable(R.drawable.icon_close_darkish_pink))
                binding.root.background =
                    itemView.context.takeDrawable(R.drawable.shape_base_tag_gray_radius_16dp_border_darkish_pink)
            } else {
                binding.label.setTextColor(itemView.context.takeColor(R.color.secondary_gray))
                binding.iconCancel.setImageDrawable(itemView.context.takeDrawable(R.drawable.ic_icon_delete))
                binding.root.background =
                    itemView.context.takeDrawable(R.drawable.shape_base_tag_gray_radius_16dp)
            }
        }
    }
}
