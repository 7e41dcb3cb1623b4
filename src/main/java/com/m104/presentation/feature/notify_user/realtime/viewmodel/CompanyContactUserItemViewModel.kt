/*
 * Renders one company-contact channel row in a sectioned, swipeable message list, filling its
 * text, logo, date, status line and read flag from a GetBCChannelListResult.Data. The item wraps
 * the data and delegates all drawing to its ViewHolder, and it rebinds both on a full bind and on
 * every attach. The ViewHolder exposes its front, rear and swipe views to the swipeable adapter,
 * and it locks swiping while the adapter is in multi-pick mode. On creation and after each bind,
 * the row height is rescaled by the system font scale.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.ItemCompanyContactUserMessageGroupBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.model.companynotifyuser.BCMessageEventType
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.notify_user.realtime.BCChannelDateCompator
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.SwipeableViewHolder
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.SwipeableItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

class CompanyContactUserItemViewModel(val model: GetBCChannelListResult.Data, header: CompanyContactUserHeaderViewModel?) :
        AbstractSectionableItem<CompanyContactUserItemViewModel.ViewHolder, CompanyContactUserHeaderViewModel>(header) {

    /**
     * Two items are equal when their models are equal, so the adapter can treat a fresh item with
     * identical data as the same row.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CompanyContactUserItemViewModel) {
            return model == other.model
        }

        return false
    }

    /**
     * Hashes the model alone, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        // The cast assumes the list is driven by a SwipeableFlexibleAdapter; any other adapter
        // type throws ClassCastException here.
        return ViewHolder(ItemCompanyContactUserMessageGroupBinding.bind(view), adapter as SwipeableFlexibleAdapter<*>)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int) {
        // Rebinds with null payloads, so content is refreshed on every attach and not only on a
        // full bind.
        bindViewHolder(adapter, holder, position, null)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bindData(model, adapter)
    }

    override fun getLayoutRes() = R.layout.item_company_contact_user_message_group

    class ViewHolder(val binding: ItemCompanyContactUserMessageGroupBinding, adapter: SwipeableFlexibleAdapter<*>) :
            SwipeableViewHolder(binding.root, adapter, false), SwipeableItem {

        /**
         * Resolved on first use and reused by every later bind of this holder.
         */
        private val orgClosedString: String by lazy { itemView.context.getString(R.string.org_bc_message_org_closed) }
        /**
         * These rear buttons are the views that isRearView recognises.
         */
        private var mRearViews: List<View> = listOf(binding.deleteTextView, binding.changeChannelTypeTextView)


        init {
            // At construction itemView.layoutParams may still be null, in which case nothing
            // changes; bindData calls this again once the view is in use.
            adjustSwipeViewHeight()
        }

        fun bindData(data: GetBCChannelListResult.Data, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) {

            setUiContentDescription(data.jobName)

            // set right view and it's content
            binding.changeChannelTypeTextView.enableUse(data.channelType != CompanyNotifyUserChannelType.ALL)

            // The label offers the opposite channel: an EXCLUSIVE row offers a move to general, a
            // GENERAL row offers a move to exclusive, and ALL gets no text because the action is
            // switched off above.
            binding.changeChannelTypeTextView.text = when (data.channelType) {
                CompanyNotifyUserChannelType.EXCLUSIVE -> itemView.context.getString(R.string.move_to_general_newline_apostrophe)
                CompanyNotifyUserChannelType.GENERAL -> itemView.context.getString(R.string.move_to_exclusive_newline_apostrophe)
                CompanyNotifyUserChannelType.ALL -> ""
            }

            // set icon
            binding.icon.loadLogo(data.orgIconUrl, data.orgName)

            // set content
            binding.line1.text = data.orgName
            binding.line2.text = data.jobName
            binding.line3.text = data.message
            // When parseDate returns null, the raw messageDate string is shown as it arrives.
            BCChannelDateCompator.parseDate(data.messageDate)?.let {
                binding.line1Sub.text = TimeUtil.formatTime(it.time, false)
            } ?: run {
                binding.line1Sub.text = data.messageDate
            }
            // This runs before the event-name block: for a closed org it makes line2Sub VISIBLE
            // with the closed text, so that block is skipped and the closed notice wins over any
            // event name.
            setOrgCloseStatus(!data.isOrgOn)

            // set event name
            if (binding.line2Sub.visibility == View.GONE) {
                // An empty eventName hides the line instead of showing blank text.
                if (data.eventName.isNotEmpty()) {
                    binding.line2Sub.text = data.eventName
                    binding.line2Sub.visibility = View.VISIBLE
                    // Every event type shows green except THANK_YOU_LETTER, which shows gray.
                    binding.line2Sub.setTextColor(when (data.eventType) {
                        BCMessageEventType.UNDEFINED,
                        BCMessageEventType.INTERVIEW_INVITATION,
                        BCMessageEventType.WILLINGNESS_INQUIRY,
                        BCMessageEventType.EVALUATION_INVITATION,
                        BCMessageEventType.OFFER_NOTIFICATION -> itemView.context.takeColor(R.color.grass_green)
                        BCMessageEventType.THANK_YOU_LETTER -> itemView.context.takeColor(R.color.third_gray)
                    })
                } else {
                    binding.line2Sub.visibility = View.GONE
                }
            }

            // set read flag
            binding.line2SubIcon.enableUse(data.isOrgOn && !data.isCRead)

            // check multi-selection mode
            (adapter as? SwipeableFlexibleAdapter<*>)?.let { baseAdapter ->
                if (baseAdapter.isMultiPickMode) {
                    binding.checkbox.visibility = View.VISIBLE
                    // INVISIBLE keeps the icon's space in the layout, so the checkbox takes its
                    // place without shifting the text.
                    binding.icon.visibility = View.INVISIBLE

                    // While selecting, drag is locked so rows cannot be swiped open.
                    binding.swipeView.setLockDrag(true)
                } else {
                    binding.checkbox.visibility = View.INVISIBLE
                    binding.icon.visibility = View.VISIBLE

                    binding.swipeView.setLockDrag(false)
                }
            }

            adjustSwipeViewHeight()
        }

        private fun setUiContentDescription(jobName: String) {
            ContentDescriptionManager.setJobDateTextViewContentDescription(binding.line1Sub , jobName)
        }

        override fun getFrontView(): View {
            return binding.frontView
        }

        override fun getRearRightView(): View {
            return binding.rightSwipeView
        }

        override fun getSwipeView(): SwipeRevealLayout {
            return binding.swipeView
        }

        override fun getRearViews(): List<View> {
            return mRearViews
        }

        override fun isRearView(view: View): Boolean {
            mRearViews.forEach {
                // A view counts as a rear view when its hash code equals that of one of the rear
                // buttons.
                if (view.hashCode() == it.hashCode()) {
                    return true
                }
            }

            return false
        }

        private fun setOrgCloseStatus(isClose: Boolean) {
            if (isClose) {
                binding.line2Sub.visibility = View.VISIBLE
                binding.line2Sub.text = orgClosedString
                binding.line2Sub.setTextColor(ContextCompat.getColor(itemView.context, R.color.third_gray))
            } else {
                binding.line2Sub.visibility = View.GONE
            }
        }

        // Scales the item height and the rear view height with the system font scale
        private fun adjustSwipeViewHeight() {
            // Scales the stored minimum height by the font scale, for example a minimumHeight of
            // 80 px at fontScale 1.3 gives a height of 104. The rear swipe view gets the same
            // height so the buttons fill the row. Nothing changes when the scale is not positive,
            // the minimum height is 0 or the layout params are null, and any exception leaves the
            // heights as they were.
            val binding = binding

            try {
                var scale = itemView.resources.configuration.fontScale
                if (scale > 0f) {
                    val itemViewLayoutParams = itemView.layoutParams
                    val minimumHeight = itemView.minimumHeight
                    if (itemViewLayoutParams != null && minimumHeight > 0) {
                        itemViewLayoutParams.height = (minimumHeight * scale).toInt()
                        val swipeViewLayoutParams = binding.rightSwipeView.layoutParams
                        if (swipeViewLayoutParams != null)
                            swipeViewLayoutParams.height = itemViewLayoutParams.height
                    }
                }
            } catch (ignored: Exception) {}
        }
    }
}
