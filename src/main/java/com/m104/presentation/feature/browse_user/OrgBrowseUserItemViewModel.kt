/*
 * Defines a sectioned list row that shows one company record from CompanyBrowseUserData under a
 * header item. Each row can swipe to reveal a rear view and can switch to a checkbox in multi-pick
 * mode. createViewHolder casts the adapter to SwipeableFlexibleAdapter, so this item only works
 * inside that adapter type. bindViewHolder passes the model to ViewHolder.bindData, which fills in
 * the logo, the text and the colors from the model and from the adapter's multi-pick state.
 * Equality and hashing follow the model alone.
 */
package com.m104.presentation.feature.browse_user

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.ItemOrgBrowseUserBinding
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor
import com.m104.presentation.view.SwipeableViewHolder
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.SwipeableItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class OrgBrowseUserItemViewModel(
    val model: CompanyBrowseUserData,
    header: AbstractHeaderItem<*>
) :
    AbstractSectionableItem<OrgBrowseUserItemViewModel.ViewHolder, AbstractHeaderItem<*>>(
        header
    ) {

    /**
     * The header is not compared, so the same data placed under two different headers still counts
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OrgBrowseUserItemViewModel) {
            model == other.model
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_org_browse_user
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        // The cast throws ClassCastException if this item is placed in a FlexibleAdapter that is
        // not a SwipeableFlexibleAdapter.
        return ViewHolder(
            ItemOrgBrowseUserBinding.bind(view),
            adapter as SwipeableFlexibleAdapter<*>
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // Position and payloads are ignored, so every bind redraws the whole row from the model.
        holder.bindData(model)
    }

    class ViewHolder(
        private val binding: ItemOrgBrowseUserBinding,
        private val adapter: SwipeableFlexibleAdapter<*>
    ) : SwipeableViewHolder(
        binding.root,
        adapter
    ), SwipeableItem {
        /**
         * Holds only rightSwipeView; getRearViews and isRearView both read this list.
         */
        private val mRearViews: List<View>

        init {
            mRearViews = listOf(binding.rightSwipeView)
            // Scale the row height with the system font size
            try {
                // If the font scale is 1.3 and the minimum height is 72, the row becomes 93, since
                // 93.6 is truncated by toInt. The rear view gets the same height, so both swipe
                // layers line up. This step is skipped when the layout params are null or the
                // minimum height is zero, and the catch swallows any exception so the holder is
                // still created.
                val fontScale = itemView.resources.configuration.fontScale
                if (fontScale > 0) {
                    val layoutParams = itemView.layoutParams
                    val minHeight = itemView.minimumHeight
                    if (layoutParams != null && minHeight > 0) {
                        layoutParams.height = (fontScale.times(minHeight)).toInt()
                        val rearViewLayoutParam = binding.rightSwipeView.layoutParams
                        if (rearViewLayoutParam != null) {
                            rearViewLayoutParam.height = layoutParams.height
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        fun bindData(model: CompanyBrowseUserData) {
            ContentDescriptionManager.setCompanyDateTextViewContentDescription(
                binding.line1Sub,
                model.orgName
            )
            binding.icon.loadLogo(model.orgIconUrl, model.orgName)
            binding.line1.text = model.orgName
            // Joins location and industry with a fixed locale, so "A" and "B" become "A | B".
            binding.line2.text = String.format(
                Locale.TAIWAN,
                "%s | %s",
                model.coarseLocation,
                model.industry
            )
            binding.line1Sub.text = model.browseDate

            // True only for CLOSE or PAUSE; it sets line2Sub through enableUse and forces the read
            // colors below.
            val supportReadState = model.companyStatus == CompanyStatus.CLOSE ||
                model.companyStatus == CompanyStatus.PAUSE
            binding.line2Sub.enableUse(supportReadState)
            // With a null adapter, the checkbox, the icon and the drag lock keep whatever state
            // they last had.
            if (adapter != null) {
                // In multi-pick mode the checkbox takes the icon's place, and INVISIBLE keeps the
                // icon's space so the layout does not shift. Drag is locked so swiping cannot
                // start during selection.
                if (adapter.isMultiPickMode) {
                    binding.checkbox.visibility = View.VISIBLE
                    binding.icon.visibility = View.INVISIBLE
                    binding.swipeView.setLockDrag(true)
                } else {
                    binding.checkbox.visibility = View.INVISIBLE
                    binding.icon.visibility = View.VISIBLE
                    binding.swipeView.setLockDrag(false)
                }
            }
            // A row that is unread but has status PAUSE still gets the read color, because either
            // condition is enough.
            if (model.isRead || supportReadState) {
                binding.line1.setTextColor(itemView.context.takeColor(R.color.job_read_text_color))
                binding.line2.setTextColor(itemView.context.takeColor(R.color.job_read_text_color))
            } else {
                binding.line1.setTextColor(itemView.context.takeColor(R.color.primary_gray))
                binding.line2.setTextColor(itemView.context.takeColor(R.color.primary_gray))
            }
        }

        override fun getFrontView(): View {
            return binding.frontView
        }

        override fun getRearRightView(): View? {
            return binding.rightSwipeView
        }

        override fun getSwipeView(): SwipeRevealLayout {
            return binding.swipeView
        }

        override fun getRearViews(): List<View>? {
            return mRearViews
        }

        override fun isRearView(view: View): Boolean {
            // Compares by hashCode rather than by reference, against the single entry in
            // mRearViews.
            return mRearViews.any { it.hashCode() == view.hashCode() }
        }
    }
}
