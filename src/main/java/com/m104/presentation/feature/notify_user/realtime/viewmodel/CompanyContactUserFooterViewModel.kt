/*
 * Renders the closing row of a channel section, which points the user to the other message channel
 * and reports taps on its action text. The channel type decides the title: the exclusive channel
 * refers to the general one, and the general channel refers to the exclusive one. The item is
 * equal to any other footer of the same channel type and is never selectable. The click action
 * passed in at construction is attached again on every bind.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutCompanyContactUserFooterItemBinding
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import timber.log.Timber

class CompanyContactUserFooterViewModel(
    private val model: CompanyNotifyUserChannelType,
    header: CompanyContactUserHeaderViewModel?,
    private val onClickAction: () -> Unit
) : AbstractSectionableItem<CompanyContactUserFooterViewModel.ViewHolder, CompanyContactUserHeaderViewModel>(header) {

    /**
     * Equality and hashCode both use only the channel type, so the adapter sees at most one
     * distinct footer per type.
     */
    override fun equals(other: Any?): Boolean {
        return other is CompanyContactUserFooterViewModel && model == other.model
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        val binding = LayoutCompanyContactUserFooterItemBinding.bind(view)
        return ViewHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>,
                                viewHolder: ViewHolder, position: Int,
                                payloads: List<Any>) {
        viewHolder.bindData(model, onClickAction)
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_company_contact_user_footer_item
    }

    override fun isSelectable(): Boolean {
        return false
    }

    class ViewHolder(
        private val binding: LayoutCompanyContactUserFooterItemBinding,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(binding.root, adapter) {

        fun bindData(currentType: CompanyNotifyUserChannelType, onClickAction: () -> Unit) {

            when (currentType) {
                CompanyNotifyUserChannelType.EXCLUSIVE -> {
                    binding.titleTextView.text = itemView.context.getString(R.string.there_are_other_messages_in_the_general_category)
                }
                CompanyNotifyUserChannelType.GENERAL -> {
                    binding.titleTextView.text = itemView.context.getString(R.string.check_other_messages_in_the_exclusive_category)
                }
                // The all-channels type only logs a warning and leaves the title text as it was
                // inflated or last bound.
                CompanyNotifyUserChannelType.ALL -> {
                    Timber.w("全部頻道不應該有footer")
                }
            }

            // Setting the listener on each bind replaces any listener left from the holder's
            // previous row.
            binding.actionTextView.setOnClickListener { onClickAction.invoke() }
        }

    }

}
