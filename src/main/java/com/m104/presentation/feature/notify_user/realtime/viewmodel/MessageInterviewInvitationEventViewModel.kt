/*
 * Shows one interview-invitation message event as a FlexibleAdapter row that can also act as an
 * expandable header. createViewHolder wraps the layout in a ViewHolder that holds its data
 * binding. bindViewHolder fills the row from messageEvent and runs again on every attach. Taps go
 * out through callbacks carried by the event, and expand or collapse goes back through the
 * adapter. Row identity comes from the event's action eventId.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageInterviewInvitationEventItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.MessageEvent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

class MessageInterviewInvitationEventViewModel(
    val messageEvent: MessageEvent,
    private val isExpandableHeader: Boolean = false
) : AbstractExpandableItem<MessageInterviewInvitationEventViewModel.ViewHolder, IFlexible<*>>(){

    /**
     * Read only in bindViewHolder, so a change made after the row is bound shows only once it is
     * bound again, for example on the next attach.
     */
    private var isActionButtonVisible: Boolean = true
    init {
        // Every item starts collapsed, so a header's first bind shows the down arrow.
        isExpanded = false
    }

    /**
     * Returns the same item so the call can be chained onto the constructor while the list is
     * built.
     */
    fun setActionButtonVisible(isVisible: Boolean): MessageInterviewInvitationEventViewModel{
        this.isActionButtonVisible = isVisible
        return this
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int) {
        // Binding again on attach refreshes the listeners, the button visibility and the arrow to
        // the current isExpanded.
        bindViewHolder(adapter, holder, position, null)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.apply {
            idTvTitle.text = messageEvent.eventEntity.name
            container.setBackgroundColor(messageEvent.backgroundColor)
            if(isActionButtonVisible){
                idActionBtn.visibility = View.VISIBLE
            }else{
                idActionBtn.visibility = View.GONE
            }
            // Only an InterviewInvitation event reacts to this button, by passing itself to its
            // cancel callback; for any other MessageEvent subtype the tap does nothing.
            idActionBtn.setOnClickListener {
                when(messageEvent){
                    is MessageEvent.InterviewInvitation -> {
                        messageEvent.cancelInterviewCallback?.invoke(this@MessageInterviewInvitationEventViewModel.messageEvent)
                    }
                    else -> {}
                }
            }
            if(isExpandableHeader){
                idExpandableView.visibility = View.VISIBLE
                idExpandableView.setOnClickListener {
                    // The arrow is updated after the adapter call so that it shows the expansion
                    // state left by expand or collapse.
                    val currentPosition = adapter?.getGlobalPositionOf(this@MessageInterviewInvitationEventViewModel) ?: position
                    if(isExpanded){
                        adapter?.collapse(currentPosition, true)
                    }else{
                        adapter?.expand(currentPosition, true)
                    }
                    holder.setExpandableViewIcon(isExpanded)
                }
                holder.setExpandableViewIcon(isExpanded)
            }else{
                idExpandableView.visibility = View.GONE
            }
            root.setOnClickListener {
                messageEvent.clickCallback?.invoke(messageEvent)
            }
        }
    }


    /**
     * Two rows are equal when their events share the action eventId. If both lack an action or an
     * eventId, null == null holds and they count as equal; all such rows hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MessageInterviewInvitationEventViewModel) {
            val that = other.messageEvent
            return this@MessageInterviewInvitationEventViewModel.messageEvent.eventEntity.action?.eventId == that.eventEntity.action?.eventId
        }
        return false
    }

    override fun hashCode(): Int {
        return (this@MessageInterviewInvitationEventViewModel.messageEvent.eventEntity.action?.eventId)?.hashCode() ?: 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_company_contact_user_realtime_message_interview_invitation_event_item
    }

    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?):
        ExpandableViewHolder(view, adapter){
        var mBinding: ViewCompanyContactUserRealtimeMessageInterviewInvitationEventItemBinding? = null
        init {
            // With a null view no binding is made, so bindViewHolder and setExpandableViewIcon do
            // nothing for this holder.
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }

        fun setExpandableViewIcon(
            isExpanded: Boolean
        ){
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
