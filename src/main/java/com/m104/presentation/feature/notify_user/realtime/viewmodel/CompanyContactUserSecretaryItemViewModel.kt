/*
 * Renders one secretary-message row in the same sectioned, swipeable company-contact list, with
 * the job line hidden and only a delete action behind the row. Unlike the group row, all binding
 * happens in the item's bindViewHolder, which writes straight into the holder's binding. Each bind
 * also reports the row to the adapter's selection callback and then locks or unlocks swiping for
 * multi-pick mode. The holder supplies its swipe views and rescales its height by the system font
 * scale.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyContactUserSecretaryMessageBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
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

class CompanyContactUserSecretaryItemViewModel(val model: GetBCChannelListResult.Data, header: CompanyContactUserHeaderViewModel?) :
        AbstractSectionableItem<CompanyContactUserSecretaryItemViewModel.ViewHolder, CompanyContactUserHeaderViewModel>(header) {

    /**
     * Identity is the tuple of channelId, jobNo and orgNo, so a row whose message or read state
     * changes is still the same item.
     */
    override fun equals(inObject: Any?): Boolean {
        if (inObject is CompanyContactUserSecretaryItemViewModel)
            return model.channelId == inObject.model.channelId && model.jobNo == inObject.model.jobNo && model.orgNo == inObject.model.orgNo

        return false
    }

    override fun hashCode(): Int {
        val builder = StringBuilder()
        // Joins the same three fields as equals, for example 7, 3 and 5 give "7_3_5}", so equal
        // items always produce equal strings and equal hashes.
        builder.append(model.channelId).append("_").append(model.jobNo).append("_").append(model.orgNo).append("}")

        return builder.toString().hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(ItemCompanyContactUserSecretaryMessageBinding.bind(view), adapter as SwipeableFlexibleAdapter<*>)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int) {
        // Every attach runs a full bind with no payloads.
        bindViewHolder(adapter, holder, position, null)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.let {
            val contentView = it.contentView
            // Binding only happens when the holder has a content view with a context, and a null
            // holder is skipped.
            if (contentView != null && contentView.context != null) {
                val binding = it.binding
                val model = model

                binding.icon.loadLogo(model.orgIconUrl, model.orgName)
                binding.line1.text = model.orgName
                binding.line3.text = model.message
                // Secretary rows have no job line, so line2 is always hidden.
                binding.line2.visibility = View.GONE
                BCChannelDateCompator.parseDate(model.messageDate)?.let {
                    binding.line1Sub.text = TimeUtil.formatTime(it.time, false)
                } ?: run {
                    binding.line1Sub.text = model.messageDate
                }

                // set event name
                run {
                    // The event name is written on every bind, and it is always
                    // shown in green here.
                    if (model.eventName.isNotEmpty()) {
                        binding.line2Sub.text = model.eventName
                        binding.line2Sub.visibility = View.VISIBLE
                        binding.line2Sub.setTextColor(it.itemView.context.takeColor(R.color.grass_green))
                    } else {
                        binding.line2Sub.visibility = View.GONE
                    }
                }

                // set read flag
                with (binding.line2SubIcon) {
                    // The unread icon shows only when the org and the job are both on and the
                    // message is unread; every other combination hides it.
                    if (model.isOrgOn && model.isJobOn) {
                        if (model.isCRead) {
                            this.visibility = View.GONE
                        } else {
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        this.visibility = View.GONE
                    }
                }

                (adapter as? SwipeableFlexibleAdapter<*>)?.let { baseAdapter ->
                    baseAdapter.onSelectedItemCallback?.invoke(this, binding.checkbox.isActivated, model.channelType)

                    if (baseAdapter.isMultiPickMode) {
                        binding.checkbox.visibility = View.VISIBLE
                        binding.icon.visibility = View.INVISIBLE

                        binding.swipeView.setLockDrag(true)
                    } else {

                        binding.checkbox.visibility = View.INVISIBLE
                        binding.icon.visibility = View.VISIBLE

                        binding.swipeView.setLockDrag(false)
                    }
                }

                // Applies the font-scale height again now that the view has layout params.
                it.adjustSwipeViewHeight()


            }
        }
    }

    override fun getLayoutRes() = R.layout.item_company_contact_user_secretary_message

    class ViewHolder(val binding: ItemCompanyContactUserSecretaryMessageBinding, adapter: SwipeableFlexibleAdapter<*>) :
            SwipeableViewHolder(binding.root, adapter, false), SwipeableItem {

        /**
         * Delete is the only rear action for this row type.
         */
        private val mRearViews: List<View> = listOf(binding.deleteTextView)

        init {
            // layoutParams may still be null here, so the first real resize can happen during
            // bind.
            adjustSwipeViewHeight()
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
                // Matches the given view against the delete button by hash code.
                if (view.hashCode() == it.hashCode()) {
                    return true
                }
            }

            return false
        }

        // Scales the item height and the rear view height with the system font scale
        fun adjustSwipeViewHeight() {
            // Sets the row to minimumHeight times fontScale, for example 72 px at 1.15 becomes 82,
            // truncated by toInt. The rear swipe view is set to the same height, and any failure
            // leaves both heights unchanged.
            try {
                val scale = itemView.resources.configuration.fontScale
                if (scale > 0f) {
                    val itemViewLayoutParams = itemView.layoutParams
                    val minimumHeight = itemView.minimumHeight
                    if (itemViewLayoutParams != null && minimumHeight > 0) {
                        itemViewLayoutParams.height = (minimumHeight * scale).toInt()
                        val swipeViewLayoutParams = binding.rightSwipeView.layoutParams
                        if (swipeViewLayoutParams != null) {
                            swipeViewLayoutParams.height = itemViewLayoutParams.height
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
