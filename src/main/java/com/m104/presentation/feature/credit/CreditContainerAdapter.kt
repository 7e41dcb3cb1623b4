/*
 * Shows the credit list in a RecyclerView. ViewHolderFactory builds each row's holder from its
 * view type, and the base adapter binds it. Holders that implement SwipeRevelItem are also bound
 * with one shared ViewBinderHelper, which tracks which swipe rows are open and lets only one stay
 * open at a time. Callers keep that open state across recreation with onSave and onRestore, and
 * close rows by id. Helper methods clear the list and find the first or last row of a given type.
 */
package com.m104.presentation.feature.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewContainerAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.m104.presentation.R
import com.m104.presentation.feature.credit.vh.CreditNoResultViewHolder
import com.m104.presentation.feature.credit.vh.NoShowLabelViewHolder
import com.m104.presentation.feature.credit.vh.NoShowViewHolder
import com.m104.presentation.feature.credit.vh.NoShowWarningItemViewHolder
import com.m104.presentation.feature.credit.vh.NoShowWarningViewHolder

class CreditContainerAdapter : RecyclerViewContainerAdapter<RecyclerViewBaseAdapter.ContainerModel>() {

    /**
     * Shared by every swipe row, so opening one row closes whichever other row is open.
     */
    private val vbHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
        return ViewHolderFactory.getViewHolderByViewType(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Base binding runs first. Swipe-capable holders then get the helper, the whole list and
        // the position so they can bind their reveal state.
        super.onBindViewHolder(holder, position)
        if (holder is SwipeRevelItem) {
            holder.bind(vbHelper, listItems, position)
        }
    }

    fun clearAllData() {
        val list = this.listItems
        // A null or empty list has nothing to remove, so no change is notified.
        if (list == null || list.size == 0) {
            return
        }
        // The range uses the size taken before clearing. For example, 5 rows notifies the removal
        // of positions 0 to 4.
        this.notifyItemRangeRemoved(0, list.size)
        list.clear()
    }

    fun findFirstPositionOfViewType(viewType: Int): Int {
        // Scans from the top and returns the first match, or -1 if no row has the type. The !!
        // assertion throws if listItems is null.
        for ((index, item) in listItems!!.withIndex()) {
            if (item._ViewHolderType == viewType) {
                return index
            }
        }
        return -1
    }

    fun findLastPositionOfViewType(viewType: Int): Int {
        // Reverses a copy, so the adapter's own list is never reordered.
        val list = listItems!!.toMutableList().apply { reverse() }
        for ((index, item) in list.withIndex()) {
            if (item._ViewHolderType == viewType) {
                // Maps the reversed index back to a real position. For example, with 6 rows a
                // match at reversed index 1 gives 6 - 1 - 1 = 4, the second-to-last row.
                return list.size - index - 1
            }
        }
        return -1
    }

    fun onSave(savedState: Bundle) {
        // Writes the swipe rows' open or closed state into the Bundle so that onRestore can read
        // it back.
        vbHelper.saveStates(savedState)
    }

    fun onRestore(restoreState: Bundle) {
        vbHelper.restoreStates(restoreState)
    }

    fun closeLayout(id: String) {
        vbHelper.closeLayout(id)
    }

    fun closeAllLayout(idList: List<String>) {
        // Closes each id in turn. An empty list closes nothing.
        idList.forEach {
            vbHelper.closeLayout(it)
        }
    }

    class ViewHolderFactory {
        companion object {
            /**
             * Inflates the layout for the view type. Header and footer share one label holder and
             * differ only by type.
             */
            fun getViewHolderByViewType(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    ViewType.NO_SHOW_WARNING -> NoShowWarningViewHolder(inflater.inflate(R.layout.viewholder_workplace_credit_tip_item, parent, false))
                    ViewType.NO_SHOW_ITEM -> NoShowViewHolder(inflater.inflate(R.layout.viewholder_workplace_missed_appointment_item, parent, false))
                    ViewType.NO_SHOW_RULE_LIST -> NoShowWarningItemViewHolder(inflater.inflate(R.layout.viewholder_workplace_warning_item, parent, false))
                    ViewType.NO_SHOW_ITEM_HEADER, ViewType.NO_SHOW_ITEM_FOOTER -> NoShowLabelViewHolder(inflater.inflate(R.layout.viewholder_workplace_no_show_label, parent, false))
                    ViewType.CREDIT_NO_RESULT -> CreditNoResultViewHolder(inflater.inflate(R.layout.viewholder_workplace_no_list, parent, false))
                    else -> object : RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(parent) {
                        override fun onBindViewHolder(list: List<RecyclerViewBaseAdapter.ContainerModel>?, type: Int) {}
                    }
                }
            }
        }

        /**
         * Ids are offsets from 10000: header 10099, warning 10101, item 10102, rule list 10103, no
         * result 10104 and footer 10199.
         */
        object ViewType {
            private const val NO_SHOW_ITEM_TYPE: Int = 10000
            const val NO_SHOW_WARNING: Int = NO_SHOW_ITEM_TYPE + 101
            const val NO_SHOW_ITEM: Int = NO_SHOW_ITEM_TYPE + 102
            const val NO_SHOW_RULE_LIST: Int = NO_SHOW_ITEM_TYPE + 103
            const val NO_SHOW_ITEM_HEADER: Int = NO_SHOW_ITEM_TYPE + 99
            const val NO_SHOW_ITEM_FOOTER: Int = NO_SHOW_ITEM_TYPE + 199
            const val CREDIT_NO_RESULT: Int = NO_SHOW_ITEM_TYPE + 104
        }
    }

    /**
     * The adapter binds rows that implement this with the shared helper. getId derives a row's
     * string id from the list and position.
     */
    interface SwipeRevelItem {
        fun bind(vwBinder: ViewBinderHelper, list: List<RecyclerViewBaseAdapter.ContainerModel>, position: Int)
        fun getId(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int): String
    }
}
