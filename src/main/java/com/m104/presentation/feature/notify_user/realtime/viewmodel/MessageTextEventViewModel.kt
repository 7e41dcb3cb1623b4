/*
 * Shows one plain-text message event as a FlexibleAdapter row that may serve as an expandable
 * header for sub items. createViewHolder wraps the layout in a ViewHolder with its data binding.
 * bindViewHolder also runs on every attach. It sets the title and background, wires row taps to
 * the event's click callback and, for headers, toggles expansion through the adapter. Rows are
 * identified by the event's action eventId.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageTextEventItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.MessageEvent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

class MessageTextEventViewModel(
    val messageEvent: MessageEvent,
    private val isExpandableHeader: Boolean = false
) : AbstractExpandableItem<MessageTextEventViewModel.ViewHolder, IFlexible<*>>() {

    init {
        // Items start collapsed, so a header first shows the down arrow.
        isExpanded = false
    }
    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int) {
        // Binding again on attach refreshes the listeners and sets the arrow to the current
        // isExpanded.
        bindViewHolder(adapter, holder, position, null)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.apply {
            idTvTitle.text = messageEvent.eventEntity.name
            container.setBackgroundColor(messageEvent.backgroundColor)
            // Only headers get the arrow and an expand listener. The icon is set once at bind time
            // and again after each tap.
            if(isExpandableHeader){
                idExpandableView.visibility = View.VISIBLE
                idExpandableView.setOnClickListener {
                    if(isExpanded){
                        adapter?.collapse(holder.adapterPosition, true)
                    }else{
                        adapter?.expand(holder.adapterPosition, true)
                    }
                    // Called after the adapter call so the arrow matches the state left by expand
                    // or collapse.
                    holder.setExpandableViewIcon(isExpanded)
                }
                holder.setExpandableViewIcon(isExpanded)
            }else{
                idExpandableView.visibility = View.GONE
            }
            root.setOnClickListener {
                // The callback is optional; with none set, a tap on the row does nothing.
                messageEvent.clickCallback?.invoke(messageEvent)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is MessageTextEventViewModel) {
            val that = other.messageEvent
            // Rows compare by action eventId alone. When both events lack an action or an eventId
            // they are equal, and all such rows hash to 0.
            return this@MessageTextEventViewModel.messageEvent.eventEntity.action?.eventId == that.eventEntity.action?.eventId
        }
        return false
    }
    override fun hashCode(): Int {
        return (this@MessageTextEventViewModel.messageEvent.eventEntity.action?.eventId)?.hashCode() ?: 0
    }
    override fun getLayoutRes(): Int {
        return R.layout.view_company_contact_user_realtime_message_text_event_item
    }

    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?):
    ExpandableViewHolder(view, adapter){
        var mBinding: ViewCompanyContactUserRealtimeMessageTextEventItemBinding? = null
        init {
            // Without a view no binding exists, and every bind of this holder is skipped.
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }

        fun setExpandableViewIcon(isExpanded: Boolean){
            mBinding?.apply {
                if(isExpanded){
                    idExpandableView.setImageResource(R.drawable.ic_icon_arrow_white_ic_arrow_white_up)
                }else{
                    idExpandableView.setImageResource(R.drawable.ic_icon_arrow_white_ic_arrow_white_down)
                }
            }
        }
    }
}
