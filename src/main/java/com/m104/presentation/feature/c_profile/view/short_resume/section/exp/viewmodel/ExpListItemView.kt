/*
 * Shows one job experience as a row in a swipeable flexible list. The item holds the entity and
 * binds its firm name, job name and date range into the holder. It builds that holder only for a
 * SwipeableFlexibleAdapter. The nested holder gives the swipe adapter its front view, its swipe
 * layout and a single rear right view. It also hides the sort handle and stretches the row height
 * by the system font scale. Dragging is switched off when the item is built.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp.viewmodel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.feature.c_profile.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.feature.c_profile.view.adapter.SwipeableItem
import com.m104.presentation.feature.c_profile.view.adapter.SwipeableViewHolder

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ExpListItemView(item: ShortResumeJobExperienceEntity) : AbstractFlexibleItem<ExpListItemView.VH>() {

    /**
     * This is mutable, so the item can take a new entity; equals and bindViewHolder both read the
     * current value.
     */
    var model: ShortResumeJobExperienceEntity = item

    init {
        isDraggable = false
    }

    /**
     * Two items are equal when their models are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExpListItemView && this.model == other.model
    }

    /**
     * Returns null for any adapter that is not a SwipeableFlexibleAdapter, because the holder is
     * built with that adapter type.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): VH? {
        if (adapter is SwipeableFlexibleAdapter<*>) {
            return VH(view, adapter)
        }
        return null
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: VH,
        position: Int,
        payloads: List<Any>
    ) {
        val context = holder.contentView.context
        holder.tvTitle.text = model.firmName
        holder.tvLine2.text = model.jobName
        val sb = StringBuilder(100)
        // The range line shows when either date is non-empty and not "1900-01"; otherwise the
        // third line is removed from the layout. For example, a start of 2018-04 and an end of
        // 2020-01, with isStillWork false, gives "2018/04~2020/01".
        if (!TextUtils.isEmpty(model.startDate) && "1900-01" != model.startDate ||
            !TextUtils.isEmpty(model.endDate) && "1900-01" != model.endDate
        ) {
            sb.append(model.startDate?.replace("-", "/") ?: "")
                .append("~")

            // While the person is still working, the end date is replaced by a localized string,
            // or by nothing if the context is null.
            if (model.isStillWork) {
                sb.append(context?.getString(R.string.cp_msg_work_exp_still_working_here) ?: "")
            } else {
                sb.append(model.endDate?.replace("-", "/") ?: "")
            }
            holder.tvLine3.text = sb.toString()
            holder.tvLine3.visibility = View.VISIBLE
        } else {
            holder.tvLine3.visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.cp_short_resume_exp_overview_item
    }

    class VH(view: View, adapter: SwipeableFlexibleAdapter<*>) : SwipeableViewHolder(view, adapter), SwipeableItem {

        val tvTitle: TextView = view.findViewById(R.id.title)
        val tvLine2: TextView = view.findViewById(R.id.text2)
        val tvLine3: TextView = view.findViewById(R.id.text3)
        val vSwipeView: SwipeRevealLayout = view.findViewById(R.id.swipe_view)
        val vRearRightView: View = view.findViewById(R.id.right_swipe_view)
        val vFrontView: View = view.findViewById(R.id.front_view)
        /**
         * A one-slot array that init fills with the right rear view; getRearViews returns it and
         * isRearView scans it.
         */
        val mRearViews: Array<View> = arrayOf(vRearRightView)

        init {
            view.findViewById<View>(R.id.sort_icon)?.visibility = View.GONE
            view.findViewById<View>(R.id.sort_gap)?.visibility = View.VISIBLE
            // 手機設定使用特大字時，讓此Page上所有要比照
            try {
                // The row height becomes the minimum height times the font scale, so 72 px at a
                // scale of 1.3 gives 93 px. The rear view gets the same height so the swipe layer
                // lines up. A row with no minimum height keeps its layout height, and any
                // exception leaves both heights unchanged.
                val scaledDensity = view.resources.configuration.fontScale
                if (scaledDensity > 0f) {
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    val minHeight = view.minimumHeight
                    if (minHeight > 0) {
                        layoutParams.height = (minHeight * scaledDensity).toInt()
                        val rearLayout: ViewGroup.LayoutParams = vRearRightView.layoutParams
                        rearLayout.height = layoutParams.height
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun getFrontView(): View {
            return vFrontView
        }

        override fun getRearRightView(): View {
            return vRearRightView
        }

        override fun getSwipeView(): SwipeRevealLayout {
            return vSwipeView
        }

        override fun getRearViews(): Array<View> {
            return mRearViews
        }

        /**
         * Matches the view by hash code against each rear view slot.
         */
        override fun isRearView(view: View): Boolean {
            for (rearView in mRearViews) {
                if (view.hashCode() == rearView.hashCode()) {
                    return true
                }
            }
            return false
        }
    }
}
