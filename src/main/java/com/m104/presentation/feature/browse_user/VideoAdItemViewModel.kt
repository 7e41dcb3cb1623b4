/*
 * Shows one ad model as a swipe-reveal row in a FlexibleAdapter list, grouped under a header.
 * createViewHolder keeps a weak reference to the adapter and wraps the row binding in a
 * ViewHolder; bindViewHolder then hands the model and both callbacks to bindData. isSelectable
 * reads that stored adapter, so it returns false until a view holder has been created. Equality
 * and hashing use only the model ID.
 */
package com.m104.presentation.feature.browse_user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemOrgBrowsedMeAdBinding
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.utilities.AdTypeUtil
import com.m104.presentation.view.SwipeableViewHolder
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.SwipeableItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.lang.ref.WeakReference

class VideoAdItemViewModel(val model: BaseAdModel,
                           header: AbstractHeaderItem<*>,
                           private val mOnBindView: (BaseAdModel) -> Unit,
                           private val mOnVideoViewClick: (BaseAdModel?) -> Unit)
    : AbstractSectionableItem<VideoAdItemViewModel.ViewHolder, AbstractHeaderItem<*>>(header) {

    /**
     * Set in createViewHolder; held weakly so this item does not keep the adapter alive.
     */
    private var mRefAdapter: WeakReference<FlexibleAdapter<*>>? = null


    /**
     * Two items are equal when both are video ad items with the same model ID.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is VideoAdItemViewModel) {
            val inItem = other as VideoAdItemViewModel?
            this.model.id == inItem!!.model.id
        } else false

    }

    /**
     * Hashes the same ID that equals compares, so equal items share a hash.
     */
    override fun hashCode(): Int {
        return model.id.hashCode()
    }

    /**
     * False when no adapter was stored or it has been collected; a SwipeableFlexibleAdapter allows
     * selection only outside multi-pick mode, and any other adapter always allows it.
     */
    override fun isSelectable(): Boolean {
        return if (mRefAdapter == null) false else mRefAdapter?.get()?.let { adapter ->
            if (adapter is SwipeableFlexibleAdapter<*>)
                !adapter.isMultiPickMode
            else
                true
        } ?: false
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_org_browsed_me_ad
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>)
            : VideoAdItemViewModel.ViewHolder {
        mRefAdapter = WeakReference(adapter)
        val binding = ItemOrgBrowsedMeAdBinding.bind(view)
        // Any adapter that is not a SwipeableFlexibleAdapter throws ClassCastException here.
        return ViewHolder(binding, adapter as SwipeableFlexibleAdapter<*>)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData(model, mOnBindView, mOnVideoViewClick)
    }

    class ViewHolder(val binding: ItemOrgBrowsedMeAdBinding,
                     adapter: SwipeableFlexibleAdapter<*>)
        : SwipeableViewHolder(binding.root, adapter), SwipeableItem {

        /**
         * Only the right swipe view is a rear view; getRearViews and isRearView both read this
         * list.
         */
        private val mRearViews = listOf(binding.rightSwipeView)

        override fun getFrontView(): View {
            return binding.frontView
        }

        override fun getRearRightView(): View? {
            return binding.rightSwipeView
        }

        override fun getSwipeView(): SwipeRevealLayout {
            return binding.swipeView
        }

        override fun getRearViews(): List<View> {
            return mRearViews
        }

        /**
         * A view matches when its hashCode equals that of a rear view.
         */
        override fun isRearView(view: View): Boolean {
            for (x in mRearViews) {
                if (view.hashCode() == x.hashCode())
                    return true
            }
            return false
        }

        fun bindData(model: BaseAdModel,
                     onBindView: (BaseAdModel) -> Unit,
                     onVideoViewClick: (BaseAdModel?) -> Unit) {
            binding.icon.loadLogo(model.imageUrl, model.getTitle())
            when {
                // The play cover shows only when AdTypeUtil classifies the model as Video; any
                // other type uses GONE, so the cover takes no layout space.
                AdTypeUtil.Type.Video == AdTypeUtil.getType(model) -> binding.playerCoverView.visibility = View.VISIBLE
                else -> binding.playerCoverView.visibility = View.GONE
            }
            binding.line1.text = model.getTitle()
            binding.line2.text = model.getLine2()
            binding.line3.text = model.getLine3()

            // Drag is locked on every bind, so the user cannot swipe this row open.
            binding.swipeView.setLockDrag(true)
            binding.icon.setOnClickListener { onVideoViewClick(model) }

            // The caller's hook runs last, after every view is filled.
            onBindView(model)
        }

        /**
         * Read rows show line1 and line2 in secondary gray, and unread rows show them in primary
         * gray; line3 keeps its color.
         */
        fun setRead(read: Boolean) {
            if (read) {
                binding.line1.setTextColor(itemView.context.takeColor(R.color.secondary_gray))
                binding.line2.setTextColor(itemView.context.takeColor(R.color.secondary_gray))
            } else {
                binding.line1.setTextColor(itemView.context.takeColor(R.color.primary_gray))
                binding.line2.setTextColor(itemView.context.takeColor(R.color.primary_gray))
            }
        }

    }

}
