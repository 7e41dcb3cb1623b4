/*
 * A sectionable FlexibleAdapter row that shows an action's message above a retry button, with the
 * button's label and click handler coming from the same action. The adapter calls
 * createViewHolder, whose ViewHolder binds the layout through data binding, and then
 * bindViewHolder fills that binding. equals and hashCode are both derived from the action's
 * message, so the adapter can match rows carrying the same content.
 */
package com.m104.presentation.feature.other

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.databinding.ViewholderEmptyActionViewBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ItemActionEmptyViewModel(
    header: AbstractHeaderItem<*>?,
    val action: Action<Any, Any>?
) : AbstractSectionableItem<ItemActionEmptyViewModel.ViewHolder, AbstractHeaderItem<*>>(header) {
    override fun getLayoutRes(): Int {
        return R.layout.viewholder_empty_action_view
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder or binding skips drawing entirely; a null action leaves both texts null
        // and makes the click do nothing.
        holder?.mBinding?.run {
            retryMessage.text = action?.getMessage()
            btnRetry.text = action?.getPositiveActionLabel()
            btnRetry.setOnClickListener {
                action?.invokePositiveAction()
            }
        }
    }

    /**
     * Returns false whenever the other row's action is null, otherwise requires both an equal
     * action and an equal message.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ItemActionEmptyViewModel) {
            val action = other.action
            if (action != null) {
                return (this.action == action && this.action?.getMessage() == action.getMessage())
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes a string such as "Timeout_Retry" built from message and label; a null action
        // hashes "null_null".
        return "${action?.getMessage()}_${action?.getPositiveActionLabel()}".hashCode()
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) :
        FlexibleViewHolder(view, adapter) {
        /**
         * Stays null when the holder was built without a view, so bindViewHolder then draws
         * nothing.
         */
        var mBinding: ViewholderEmptyActionViewBinding? = null

        init {
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }
    }
}
