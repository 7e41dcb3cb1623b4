/*
 * Binds one job application record to a swipeable row in a FlexibleAdapter list. bindViewHolder
 * fills the title, date, company and reply status. It then picks one status label by priority
 * (closed, then contacted, then viewed) and sets the checkbox and drag lock from the adapter's
 * multi-pick mode. Last, it sizes the rear delete view to the front row's height. The nested
 * ViewHolder supplies the swipe layout, front view and rear view to the swipe handling, and item
 * identity depends only on the record id.
 */
package com.m104.presentation.feature.apply_history.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.ItemApplyHistoryBinding
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.gone
import com.m104.presentation.view.SwipeableViewHolder
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.SwipeableItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ApplyHistoryItemViewModel(
    val model: ApplyData
) : AbstractFlexibleItem<ApplyHistoryItemViewModel.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_apply_history
    }

    /**
     * The adapter must be a SwipeableFlexibleAdapter or null; any other adapter type makes this
     * cast throw ClassCastException.
     */
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(ItemApplyHistoryBinding.bind(view), adapter as SwipeableFlexibleAdapter<*>)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        setUiContentDescription(holder)

        //工作職務名稱
        holder.binding.jobItemTitle.text = model.jobName
        //應徵日期
        holder.binding.jobItemDate.text = model.applyDate
        //公司名稱
        holder.binding.jobItemOrgName.text = model.orgName
        //應徵狀態
        holder.binding.hireStatusTextView.enableUse(
            model.replyStatus.isNotEmpty()
        )
        holder.binding.hireStatusTextView.text = model.replyStatus

        // A closed job outranks every reply state: it greys the title and shows the closed label
        // whatever isOrgReplied or isOrgRead hold.
        if (model.isJobOpen.not()) {
            //職缺已關閉
            holder.setEnabled(false)
            holder.binding.jobStatusTextView.visible()
            holder.binding.jobStatusTextView.text =
                holder.itemView.context.getString(R.string.job_is_closed)
            holder.binding.jobStatusTextView.setTextColor(
                holder.itemView.context.takeColor(
                    R.color.third_gray
                )
            )
        } else {
            // The title style is reset explicitly because holders are recycled; a row last bound
            // to a closed job would otherwise keep the grey title.
            holder.setEnabled(true)
            // Contacted outranks viewed, so a record with both flags set shows only the in-contact
            // label, in the same secondary grey.
            if (model.isOrgReplied) {
                //已聯絡
                holder.binding.jobStatusTextView.visible()
                holder.binding.jobStatusTextView.text =
                    holder.itemView.context.getString(R.string.business_in_contact)
                holder.binding.jobStatusTextView.setTextColor(
                    holder.itemView.context.takeColor(
                        R.color.secondary_gray
                    )
                )
            } else if (model.isOrgRead) {
                //已瀏覽履歷
                holder.binding.jobStatusTextView.visible()
                holder.binding.jobStatusTextView.text =
                    holder.itemView.context.getString(R.string.resume_opened)
                holder.binding.jobStatusTextView.setTextColor(
                    holder.itemView.context.takeColor(
                        R.color.secondary_gray
                    )
                )
            } else {
                //沒有狀態
                holder.binding.jobStatusTextView.gone()
            }
        }

        // Only a SwipeableFlexibleAdapter exposes multi-pick mode; with any other adapter, the
        // guideline, checkbox and drag lock are left as they were.
        if (adapter is SwipeableFlexibleAdapter<*>) {
            // In multi-pick mode the left guideline moves in by mCheckboxEnabledMargin to make
            // room for the checkbox, and drag is locked so the row cannot be swiped open.
            if (adapter.isMultiPickMode) {
                holder.binding.guidelineLeft.setGuidelineBegin(holder.mCheckboxEnabledMargin)
                holder.binding.checkbox.visible()
                holder.binding.swipeView.setLockDrag(true)
            } else {
                holder.binding.guidelineLeft.setGuidelineBegin(0)
                // INVISIBLE, unlike GONE, keeps the checkbox in layout while hiding it; the
                // guideline at 0 puts the row content back at the left edge.
                holder.binding.checkbox.visibility = View.INVISIBLE
                holder.binding.swipeView.setLockDrag(false)
            }
        }

        // Runs last so the height it measures reflects the texts and status label just bound.
        adjustDeleteItemViewHeight(holder)
    }

    private fun setUiContentDescription(holder: ViewHolder) {
        ContentDescriptionManager.setJobDateTextViewContentDescription(
            holder.binding.jobItemDate,
            model.jobName
        )
    }

    /**
     * Row holder for the swipe contracts: the SwipeRevealLayout is the swipe view, jobItemRoot is
     * the front, and rightSwipeView is the only rear view.
     */
    class ViewHolder(
        val binding: ItemApplyHistoryBinding,
        adapter: SwipeableFlexibleAdapter<*>
    ) : SwipeableViewHolder(
        binding.root, adapter
    ), SwipeableItem {
        /**
         * Left inset in pixels for multi-pick mode, truncated from the 56dp dimension; it falls
         * back to 0 when resources are null.
         */
        var mCheckboxEnabledMargin =
            binding.root.resources?.getDimension(R.dimen.dimen_56dp)?.toInt() ?: 0
        private val mRearViews: List<View>

        init {
            mRearViews = listOf<View>(binding.rightSwipeView)
        }

        override fun getSwipeView(): SwipeRevealLayout = binding.swipeView

        override fun getFrontView(): View {
            return binding.jobItemRoot
        }

        override fun getRearViews(): List<View> {
            return mRearViews
        }

        override fun getRearRightView(): View {
            return binding.rightSwipeView
        }

        /**
         * Matches by hashCode rather than by reference, checking each entry of mRearViews, which
         * holds only rightSwipeView.
         */
        override fun isRearView(view: View): Boolean {
            for (v in mRearViews) {
                if (view.hashCode() == v.hashCode()) return true
            }
            return false
        }

        /**
         * Disable or not the item based on the model status.
         */
        fun setEnabled(enabled: Boolean) {
            if (enabled) binding.jobItemTitle.setTextAppearance(R.style.Text16DarkGrey)
            else binding.jobItemTitle.setTextAppearance(R.style.Text16WarmGrey)
        }
    }

    /**
     * Equality and hashCode both use only the record id, so two instances built for the same
     * application count as the same item even if their other fields differ. Both methods must keep
     * using the same key.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ApplyHistoryItemViewModel) {
            this.model.id == other.model.id
        } else false
    }

    override fun hashCode(): Int {
        return model.id.hashCode()
    }

    /**
     * 設定 RightSwipeView 高度
     */
    private fun adjustDeleteItemViewHeight(holder: ViewHolder) {
        // Measuring at the row width with an UNSPECIFIED height gives the front row its natural
        // height. For example, a title that wraps to two lines yields a taller row, and the delete
        // view then matches it.
        val width = holder.binding.root.width.takeIf { it > 0 }
            ?: holder.itemView.resources.displayMetrics.widthPixels
        holder.binding.jobItemRoot.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val h = holder.binding.jobItemRoot.measuredHeight
        // Writing the params back, instead of only mutating them, makes the rear view request a
        // layout with the new height.
        val params = holder.binding.rightSwipeView.layoutParams
        params.height = h
        holder.binding.rightSwipeView.layoutParams = params
    }
}
