/*
 * Drives the header of the matched-rule list, which holds a promotion banner, a matched-count line
 * and a read-all button. The header keeps the first ViewHolder it builds and reuses it afterwards.
 * The public setters write straight into that cached holder, so each one is a no-op until the
 * adapter has created it. bindViewHolder does nothing, so all content arrives through these
 * setters.
 */
package com.m104.presentation.feature.matched

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.ad.view.PromotionAdView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MatchedRuleHeaderViewModel(private val mLayoutRes: Int, private val mOnReadClicked: View.OnClickListener) :
        AbstractHeaderItem<MatchedRuleHeaderViewModel.ViewHolder>() {
    /**
     * Set on the first createViewHolder call and never replaced; every setter below reads it.
     */
    private var mViewHolder: ViewHolder? = null
    override fun getLayoutRes(): Int {
        return mLayoutRes
    }

    /**
     * Later calls ignore the new view and return the cached holder, so the read-button listener is
     * attached only once.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        if (mViewHolder == null) {
            mViewHolder = ViewHolder(view, adapter)
            mViewHolder?.mIsReadButton?.setOnClickListener(mOnReadClicked)
        }
        return mViewHolder as ViewHolder
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {}

    /**
     * A count of zero shows the bare label in third_gray. Any other count is appended in
     * parentheses in pumpkin_orange and capped from 100 upward: 5 gives "(5)", 99 gives "(99)" and
     * 150 gives "(99+)".
     */
    fun setBtnIsRead(count: Int) {
        if (mViewHolder != null) {
            if (count == 0) {
                mViewHolder?.mIsReadButton?.setText(R.string.btn_clear_unread)
                takeColor(mViewHolder!!.itemView.context, R.color.third_gray).let {
                    mViewHolder?.mIsReadButton?.setTextColor(it)
                }
            } else {
                var countString =  "($count)"

                if (count >= 100) {
                    countString = "(99+)"

                }
                mViewHolder?.mIsReadButton?.text = mViewHolder?.itemView?.context?.getString(R.string.btn_clear_unread) + countString
                takeColor(mViewHolder!!.itemView.context, R.color.pumpkin_orange).let {
                    mViewHolder?.mIsReadButton?.setTextColor(it)
                }
            }
        }
    }

    fun showIsReadHeader(msg: CharSequence) {
        if (mViewHolder != null) {
            mViewHolder?.mMatchedRuleLayout?.visibility = View.VISIBLE
            mViewHolder?.mMatchedCount?.text = msg
        }
    }

    /**
     * Passing true logs a screen view and then starts the banner; passing false only pauses it.
     */
    fun setAdBannerStart(isResume: Boolean) {
        if (mViewHolder != null) {
            if (isResume) {
                mViewHolder?.mPromotionHeaderView?.logCurrentScreenView()
                mViewHolder?.mPromotionHeaderView?.startBanner()
            } else {
                mViewHolder?.mPromotionHeaderView?.pauseBanner()
            }
        }
    }

    fun resetAdBannerHistory() {
        mViewHolder?.mPromotionHeaderView?.resetViewHistory()
    }

    /**
     * Equality and hashCode rest only on the layout resource. Two headers built with the same
     * layout are therefore equal whatever their click listeners.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MatchedRuleHeaderViewModel) {
            hashCode() == other.hashCode()
        } else false
    }

    override fun hashCode(): Int {
        return mLayoutRes
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, true) {
        val mPromotionHeaderView: PromotionAdView = view.findViewById(R.id.promotion_header_view)
        val mMatchedRuleLayout: LinearLayout = view.findViewById(R.id.layout_matched_header)
        val mMatchedCount: TextView = view.findViewById(R.id.matched_count)
        val mIsReadButton: TextView = view.findViewById(R.id.btn_readed)

        /**
         * The banner is created with default start off and then paused. It stays paused until
         * something starts it, such as setAdBannerStart(true).
         */
        init {
            mPromotionHeaderView.setDefaultStart(false).pauseBanner()
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.card_gray))
            mMatchedRuleLayout.setBackgroundResource(R.drawable.bg_white_12dp_round_border_top)
        }
    }

}
