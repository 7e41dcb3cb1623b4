/*
 * Defines a single header row for a flexible list, holding a title, an optional action button and
 * two visibility flags. Setters store these values in fields, and nothing reaches the screen until
 * the adapter calls bindViewHolder, which copies them onto the bound views. So setters must run
 * before the item is bound, or the item must be bound again for changes to show. Any two instances
 * of this header compare equal, whatever their text or flags.
 */
package com.m104.presentation.feature.browse_user

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemOrgBrowseUserHeaderViewBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class OrgBrowseUserHeaderView : AbstractFlexibleItem<OrgBrowseUserHeaderView.ViewHolder>() {
    /**
     * Defaults: the sub header is hidden, the header layout is shown, both texts are empty, and
     * the click callback does nothing.
     */
    private var isSubHeaderVisible = false
    private var mButtonActionCallback: (view: View) -> Unit = {}
    private var isHeaderLayoutVisible = true
    private var headerText = ""
    private var actionText = ""

    fun setHeaderText(headerText: String) {
        this.headerText = headerText
    }

    fun setActionText(actionText: String) {
        this.actionText = actionText
    }

    override fun equals(other: Any?): Boolean {
        return other is OrgBrowseUserHeaderView
    }


    override fun getLayoutRes(): Int {
        return R.layout.item_org_browse_user_header_view
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(ItemOrgBrowseUserHeaderViewBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // The flags from setHeaderLayoutVisible and setSubHeaderVisible are applied only here,
        // through enableUse with its isHeder argument.
        holder.binding.headerLayout.enableUse(isVisible = isHeaderLayoutVisible)
        holder.binding.subHeader.enableUse(isVisible = isSubHeaderVisible)
        holder.binding.headerText.text = headerText
        // With an empty actionText, the action button is hidden.
        if (actionText.isNotEmpty()) {
            holder.binding.headerAction.visible()
            holder.binding.headerAction.text = actionText
            // Reads the callback at click time so a later setButtonActionCallback still applies
            holder.binding.headerAction.setOnClickListener { mButtonActionCallback(it) }
        } else {
            holder.binding.headerAction.visibility = View.GONE
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup of its own.
     */
    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
    ) {
        super.unbindViewHolder(adapter, holder, position)
    }


    /**
     * Replacing the callback needs no rebind, because the listener set in bindViewHolder reads
     * this field when the button is clicked.
     */
    fun setButtonActionCallback(callback: (view: View) -> Unit) {
        mButtonActionCallback = callback
    }

    /**
     * Returns the same value for every instance, matching equals, which treats all instances
     * of this header as equal.
     */
    override fun hashCode(): Int {
        return OrgBrowseUserHeaderView::class.hashCode()
    }

    fun setHeaderLayoutVisible(headerLayoutVisible: Boolean) {
        isHeaderLayoutVisible = headerLayoutVisible
    }

    fun setSubHeaderVisible(subHeaderVisible: Boolean) {
        isSubHeaderVisible = subHeaderVisible
    }

    class ViewHolder(
        val binding: ItemOrgBrowseUserHeaderViewBinding,
        adapter: FlexibleAdapter<*>,
    ) :
        FlexibleViewHolder(binding.root, adapter)

}
