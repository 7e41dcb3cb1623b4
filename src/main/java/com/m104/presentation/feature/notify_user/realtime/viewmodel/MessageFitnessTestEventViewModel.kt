/*
 * Renders one realtime message event as a row showing the event name on the event's background
 * colour, which can also act as an expandable header. Binding runs both when the adapter binds and
 * again when the view is attached, so the title, colour, arrow and listeners are reapplied each
 * time the row reappears. A click on the arrow asks the adapter to expand or collapse at the bound
 * position, while a click anywhere else forwards the event to its click callback. Equality and
 * hash rely only on the action's eventId, so the adapter can match rows across list updates.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.MessageEvent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

class MessageFitnessTestEventViewModel(val messageEvent: MessageEvent, private val isExpandableHeader: Boolean = false) : AbstractExpandableItem<MessageFitnessTestEventViewModel.ViewHolder, IFlexible<*>>() {
    init {
        // Rows always start collapsed, and both the first arrow icon and the first click read this
        // flag.
        isExpanded = false
    }
    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int) {
        bindViewHolder(adapter, holder, position, null)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.let { binding ->
            binding.idTvTitle.text = messageEvent.eventEntity.name
            binding.container.setBackgroundColor(messageEvent.backgroundColor)
            if (isExpandableHeader){
                binding.idExpandableView.visibility = View.VISIBLE
                binding.idExpandableView.setOnClickListener {
                    // The adapter call is chosen from the current state, and the icon is then set
                    // from isExpanded read after that call, so it follows the state the adapter
                    // just applied.
                    when(isExpanded){
                        true -> adapter?.collapse(holder.adapterPosition, true)
                        false -> adapter?.expand(holder.adapterPosition, true)
                    }
                    holder.setExpandableViewIcon(isExpanded)
                }
                // Sets the arrow on every bind, so a recycled view never keeps the arrow of the
                // previous item.
                holder.setExpandableViewIcon(isExpanded)
            } else {
                binding.idExpandableView.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                messageEvent.clickCallback?.invoke(messageEvent)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_company_contact_user_realtime_message_fitness_test_event_item
    }

    /**
     * equals will return true, if eventId is same.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MessageFitnessTestEventViewModel) {
            // Events whose action or eventId is null both compare as null here, so they count as
            // equal.
            other.messageEvent.eventEntity.action?.eventId == messageEvent.eventEntity.action?.eventId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null eventId hashes to 0 through Kotlin's nullable hashCode, which stays consistent
        // with equals.
        return messageEvent.eventEntity.action?.eventId.hashCode()
    }
    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?) : ExpandableViewHolder(view, adapter) {
        var mBinding: ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding? = null

        init {
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }

        fun setExpandableViewIcon(isExpanded: Boolean) {
            mBinding?.run {
                if (isExpanded) {
                    idExpandableView.setImageResource(R.drawable.ic_icon_arrow_white_ic_arrow_white_up)
                } else {
                    idExpandableView.setImageResource(R.drawable.ic_icon_arrow_white_ic_arrow_white_down)
                }
            }
        }
    }
}
