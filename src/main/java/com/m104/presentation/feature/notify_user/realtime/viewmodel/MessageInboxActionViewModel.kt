/*
 * Shows one inbox action as an icon-only row whose click runs the action's callback. The item
 * takes both the drawable and the listener from its InboxAction. Equality combines the icon
 * resource with the callback, so the adapter can tell rows apart during updates.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewMessageInboxActionItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.InboxAction
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MessageInboxActionViewModel(private val action: InboxAction) : AbstractFlexibleItem<MessageInboxActionViewModel.ViewHolder>() {

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.run {
            idActionIcon.setImageResource(action.iconDrawable)
            root.setOnClickListener {
                action.callback.invoke()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_message_inbox_action_item
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MessageInboxActionViewModel) {
            // Callbacks are compared with the function object's equals, so two actions with the
            // same icon match only when their callbacks also compare equal.
            other.action.iconDrawable == action.iconDrawable && other.action.callback == action.callback
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?) : FlexibleViewHolder(view, adapter) {
        var mBinding: ViewMessageInboxActionItemBinding? = null

        init {
            if (view != null) {
                // With no view the binding stays null, and bindViewHolder then does nothing for
                // this holder.
                mBinding = DataBindingUtil.bind(view)
            }
        }
    }
}
