/*
 * A header item for FlexibleAdapter that shows two filter options (location and job title) and a
 * save-criteria view that slides and fades in or out. The Builder supplies the layout resource,
 * the option click listener and whether save-criteria starts hidden, and the private constructor
 * copies them. The view holder is built once, cached, and wired so each option click reports this
 * header and its filter item. Option labels are stored through setText and only applied in
 * bindViewHolder. showSaveCriteria and hideSaveCriteria act only after the holder exists, and two
 * flags keep each animation from being restarted while it runs.
 */
package com.m104.presentation.feature.my_followed.subscribed_job

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.m104.presentation.feature.my_followed.subscribed_job.config.SubscribedJobFilterItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SubscribedJobHeaderViewModel private constructor(builder: Builder) :
    AbstractHeaderItem<SubscribedJobHeaderViewModel.ViewHolder>() {

    /**
     * Colour resource ids; bindViewHolder picks between them per option depending on whether that
     * option has a suffix.
     */
    private val mPrimaryGrey = com.m104.presentation.R.color.primary_gray
    private val mPumpkinOrange = com.m104.presentation.R.color.pumpkin_orange
    /**
     * Keyed by option index. bindViewHolder reads entry i for each of the two text views, so
     * setText should have supplied indices 0 and 1 before the first bind.
     */
    private val mCachedOptionText: SparseArray<ItemData> = SparseArray(2)
    /**
     * The one cached holder; while it is null, show and hide do nothing.
     */
    private var mViewHolder: ViewHolder? = null
    /**
     * Each flag blocks restarting its own animation. Starting either animation clears the other's
     * flag, so a show can interrupt a running hide and the reverse.
     */
    private var mIsHideAnimRunning = false
    private var mIsShowAnimRunning = false
    private var mDefaultHideSaveCriteria: Boolean
    private val mOnFilterOptionClicked: OnFilterOptionClicked? = builder.mOnFilterOptionClicked
    private val mLayoutRes: Int

    /**
     * Equality and hash depend only on the layout resource, so two headers built with the same
     * layout count as the same item.
     */
    override fun equals(other: Any?): Boolean {
        return other is SubscribedJobHeaderViewModel &&
                this.hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return mLayoutRes
    }

    override fun getLayoutRes(): Int {
        return mLayoutRes
    }

    // The header holder is created once and reused afterwards
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        if (mViewHolder == null) {
            mViewHolder = ViewHolder(view, adapter)
            val size = mViewHolder!!.optionList.size
            for (i in 0 until size) {
                // Each listener captures its own index i, so it always reports the filter item
                // paired with that view.
                mViewHolder!!.optionList.get(i).view.setOnClickListener {
                    mOnFilterOptionClicked?.onClick(this, mViewHolder!!.optionList.get(i).filterItem)
                }
            }

            // Puts the view in the same state a hideSaveCriteria(true) leaves it in (shifted up by
            // its height, transparent, GONE), so showSaveCriteria can animate it back.
            if (mDefaultHideSaveCriteria) {
                mViewHolder!!.saveCriteria.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                mViewHolder!!.saveCriteria.translationY = -(mViewHolder!!.saveCriteria.measuredHeight.toFloat())
                mViewHolder!!.saveCriteria.alpha = 0f
                mViewHolder!!.saveCriteria.visibility = View.GONE
            }
        }
        return mViewHolder!!
    }

    /**
     * Ends as INVISIBLE, so the view keeps its layout space; pass true to make it GONE instead.
     */
    fun hideSaveCriteria() {
        hideSaveCriteria(false)
    }

    fun hideSaveCriteria(setGone: Boolean) {
        // Starts only when the view is currently VISIBLE and no hide is running, so repeated
        // calls, for example during a scroll, start a single animation.
        if (mViewHolder != null && !mIsHideAnimRunning && mViewHolder!!.saveCriteria.visibility == View.VISIBLE) {
            mIsHideAnimRunning = true
            ViewCompat.animate(mViewHolder!!.saveCriteria)
                .setDuration(300)
                .alpha(0f)
                .translationY(-(mViewHolder!!.saveCriteria.height.toFloat()))
                .withStartAction { mIsShowAnimRunning = false }
                .withEndAction {
                    mIsHideAnimRunning = false
                    // Visibility changes only after the fade ends, so the fade-out stays visible.
                    mViewHolder!!.saveCriteria.visibility = if (setGone) View.GONE else View.INVISIBLE
                }
                .start()
        }
    }

    fun showSaveCriteria() {
        // Runs from either INVISIBLE or GONE.
        if (mViewHolder != null && !mIsShowAnimRunning && (mIsHideAnimRunning || mViewHolder!!.saveCriteria.visibility != View.VISIBLE)) {
            mIsShowAnimRunning = true
            ViewCompat.animate(mViewHolder!!.saveCriteria)
                .setDuration(300)
                .alpha(1f)
                .translationY(0f)
                .withStartAction {
                    mIsHideAnimRunning = false
                    // Made visible at the start so the fade-in and slide-down can be seen.
                    mViewHolder!!.saveCriteria.visibility = View.VISIBLE
                }
                .withEndAction { mIsShowAnimRunning = false }
                .start()
        }
    }

    fun setText(index: Int, text: String, suffix: String) {
        // Replaces any earlier entry for the same index; the text shows up at the next
        // bindViewHolder.
        mCachedOptionText.put(index, ItemData(index, text, suffix))
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val context = holder.itemView.context
        val size = holder.optionTextList.size
        for (i in 0 until size) {
            val data = mCachedOptionText.get(i)
            // Example: title "Location" with suffix " +2" shows "Location +2" in orange with the
            // orange arrow. An empty suffix shows the title alone in grey with the black arrow.
            holder.optionTextList.get(i).setText(data.title + data.suffix)
            if (data.suffix.isNotEmpty()) {
                holder.optionTextList.get(i).setTextColor(ContextCompat.getColor(context, mPumpkinOrange))
                // The arrow sits in the end slot (the right side in left-to-right layouts).
                holder.optionTextList.get(i).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    com.m104.presentation.R.drawable.ic_icon_down_pumpkin_orange,
                    0
                )
            } else {
                holder.optionTextList.get(i).setTextColor(ContextCompat.getColor(context, mPrimaryGrey))
                holder.optionTextList.get(i).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    com.m104.presentation.R.drawable.ic_icon_down_black,
                    0
                )
            }
        }
    }

    private data class ItemData(val index: Int, val title: String, val suffix: String)

    interface OnFilterOptionClicked {
        fun onClick(header: SubscribedJobHeaderViewModel, filterItem: SubscribedJobFilterItem)
    }

    /**
     * Pairs a clickable view with the filter it stands for.
     */
    data class FilterViewItem(
        val view: View,
        val filterItem: SubscribedJobFilterItem
    )

    /**
     * Defaults: no listener, layout 0, and save-criteria hidden at first.
     */
    class Builder {
        var mOnFilterOptionClicked: OnFilterOptionClicked? = null
        var mLayoutRes: Int = 0
        var mDefaultHideSaveCriteria: Boolean = true

        fun onFilterOptionClicked(listener: OnFilterOptionClicked?): Builder {
            mOnFilterOptionClicked = listener
            return this
        }

        fun layout(mLayoutRes: Int): Builder {
            this.mLayoutRes = mLayoutRes
            return this
        }

        fun defaultHideSaveCriteria(mDefaultHideSaveCriteria: Boolean): Builder {
            this.mDefaultHideSaveCriteria = mDefaultHideSaveCriteria
            return this
        }

        fun build(): SubscribedJobHeaderViewModel {
            return SubscribedJobHeaderViewModel(this)
        }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter, true) {
        val optionList: List<FilterViewItem>
        val optionTextList: List<TextView>
        val saveCriteria: View

        private var elevation: Int = 0

        init {
            // Index 0 is location and index 1 is job title. optionTextList uses the same order,
            // and so must the indices given to setText.
            optionList = listOf(
                FilterViewItem(
                    view.findViewById<View>(com.m104.presentation.R.id.filter_option1)!!,
                    SubscribedJobFilterItem.LOCATION
                ),
                FilterViewItem(
                    view.findViewById<View>(com.m104.presentation.R.id.filter_option2)!!,
                    SubscribedJobFilterItem.JOB_TITLE
                )
            )
            optionTextList = listOf(
                view.findViewById<TextView>(com.m104.presentation.R.id.filter_option1_text)!!,
                view.findViewById<TextView>(com.m104.presentation.R.id.filter_option2_text)!!
            )
            saveCriteria = view.findViewById(com.m104.presentation.R.id.save_criteria)!!

            if (view.resources != null) {
                // getDimension returns pixels; toInt drops the fraction.
                elevation =
                    view.resources.getDimension(com.m104.presentation.R.dimen.dimen_4dp).toInt()
            }
        }
    }

    /**
     * Runs after the property initializers above and gives the two fields that have no initializer
     * their values.
     */
    init {
        mDefaultHideSaveCriteria = builder.mDefaultHideSaveCriteria
        mLayoutRes = builder.mLayoutRes
    }
}
