/*
 * A FlexibleAdapter header item that shows a count label, a select-all checkbox in delete mode, a
 * sort label on the right, and optional header and empty-state sections whose texts depend on the
 * page type. Callers change its state through the setters, but nothing is redrawn until the
 * adapter binds the item again, and bindViewHolder then copies every field into the views and
 * attaches the click listeners. Sort choices arrive as keys on menuCallbackEvent. While the item
 * is bound, a subscription maps each key to its display name through keywordsMap and updates the
 * right label, and unbinding disposes that subscription.
 */
package com.m104.presentation.feature.my_followed

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCountHeaderViewBinding
import com.m104.presentation.util.rx.RxSchedulers
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class CountHeaderView(
    private val context: Context,
    private val keywordsMap: Map<String, String>,
    private val page: CountHeadType
) : AbstractFlexibleItem<CountHeaderView.CountHeadViewHolder>() {

    /**
     * Header String Text
     */
    private var countText: String = ""

    /**
     * Is Edit/Delete mode
     */
    private var mIsDeleteMode = false

    /**
     * Edit/Delete ModeCheck task All
     */
    private var mIsSelectAll = false

    /**
     * Event which has a menuEvent then callback
     */
    private var mSubscribeEvent: Disposable? = null

    /**
     * Check status changed callback.
     */
    private var mCheckedChangeCallback: ((Boolean) -> Unit)? = null

    /**
     * Sort click callback.
     */
    private var mSortClickCallback: ((View) -> Unit)? = null

    /**
     * Emits sort keys, not display names. Because this is a PublishSubject, a key emitted while
     * the item is unbound is not replayed, so the label will not reflect it.
     */
    val menuCallbackEvent = PublishSubject.create<String>()

    private var menuCurrentName = ""
    private var mCurrentKey = ""

    private var isHeaderLayoutVisible = false

    private var isEmptyViewVisible = false

    private var isEmptyViewSubHeaderVisible = false

    /**
     * Preselects the first key in the map's iteration order so the sort label has a name before
     * any event arrives. An empty map leaves the label empty.
     */
    init {
        keywordsMap.keys.firstOrNull()?.let { key ->
            selectedKey(key)
        }
    }

    fun setCountText(countText: String) {
        this.countText = countText
    }

    fun setDeleteMode(isDeleteMode: Boolean) {
        this.mIsDeleteMode = isDeleteMode
    }

    fun setSelectAll(isSelectAll: Boolean) {
        this.mIsSelectAll = isSelectAll
    }

    /**
     * Any two CountHeaderView instances compare equal, whatever their text, mode or page.
     */
    override fun equals(other: Any?): Boolean {
        return other is CountHeaderView
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_count_header_view
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): CountHeadViewHolder {
        val binding = ItemCountHeaderViewBinding.bind(view)
        return CountHeadViewHolder(binding, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: CountHeadViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // The setters only store values, so the adapter must rebind this item for changes to
        // appear.
        holder.binding.leftText.text = countText

        holder.binding.selectAllCheckbox.isVisible = mIsDeleteMode
        holder.binding.selectAllCheckbox.isChecked = mIsSelectAll

        // Callback for check status changed.
        holder.binding.selectAllCheckbox.setOnClickListener {
            // Saves the new state so the next bind restores what the user chose instead of the old
            // mIsSelectAll.
            mIsSelectAll = holder.binding.selectAllCheckbox.isChecked
            mCheckedChangeCallback?.invoke(holder.binding.selectAllCheckbox.isChecked)
        }

        holder.binding.leftText.setOnClickListener {
            if (!mIsDeleteMode) return@setOnClickListener
            // callOnClick runs only the listener and does not toggle the box, so the state is
            // flipped by hand first. Tapping the label then behaves exactly like tapping the
            // checkbox.
            holder.binding.selectAllCheckbox.isChecked = !holder.binding.selectAllCheckbox.isChecked
            holder.binding.selectAllCheckbox.callOnClick()
        }

        holder.binding.rightText.setOnClickListener {
            mSortClickCallback?.invoke(it)
        }

        holder.binding.rightText.text = menuCurrentName

        // 篩選收到的表達的項次
        mSubscribeEvent?.dispose()
        // Each bind may use a different holder, so the previous subscription is disposed first.
        // Otherwise several subscriptions would stack up and keep writing to views that are no
        // longer in use.
        mSubscribeEvent = menuCallbackEvent.compose(RxSchedulers.io_main()).subscribe {
            // For a key missing from keywordsMap, mCurrentKey changes but the label keeps its
            // previous name.
            selectedKey(it)
            holder.binding.rightText.text = menuCurrentName
        }

        holder.binding.emptyLayout.isVisible = isEmptyViewVisible

        holder.binding.headerLayout.isVisible = isHeaderLayoutVisible

        holder.binding.subHeader.isVisible = isEmptyViewSubHeaderVisible

        // The page type chooses which string resources fill the header and the sub-header.
        when(page) {
            CountHeadType.MY_SAVED_JOB -> {
                holder.binding.headerText.text = context.getString(R.string.text_saved_job_header)
                holder.binding.subHeader.text = context.getString(R.string.text_saved_job_sub_title)
            }
            CountHeadType.MY_FOLLOWED_COMPANY -> {
                holder.binding.headerText.text = context.getString(R.string.text_saved_company_header)
                holder.binding.subHeader.text = context.getString(R.string.text_saved_company_sub_title)
            }
        }
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: CountHeadViewHolder,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // After unbind, sort events are ignored until the next bind subscribes again.
        mSubscribeEvent?.let { subscribeEvent ->
            if (!subscribeEvent.isDisposed) subscribeEvent.dispose()
        }
    }

    fun setCheckedChangeCallback(callback: (Boolean) -> Unit) {
        this.mCheckedChangeCallback = callback
    }

    fun setSortClickCallback(callback: (View) -> Unit) {
        this.mSortClickCallback = callback
    }

    /**
     * Example: with keywordsMap {"a" to "Newest"}, selectedKey("a") sets the name to "Newest", and
     * then selectedKey("x") sets the key to "x" but the name stays "Newest".
     */
    fun selectedKey(selectedKey: String) {
        mCurrentKey = selectedKey
        keywordsMap[selectedKey]?.let { menuCurrentName = it }
    }

    fun setEmptyViewVisible(visible: Boolean) {
        isEmptyViewVisible = visible
    }

    fun setHeaderLayoutVisible(visible: Boolean) {
        isHeaderLayoutVisible = visible
    }

    fun setEmptyViewSubHeaderVisible(visible: Boolean) {
        isEmptyViewSubHeaderVisible = visible
    }

    /**
     * Provide a reference to the views for each data item.
     */
    class CountHeadViewHolder(
        val binding: ItemCountHeaderViewBinding,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(binding.root, adapter)

    /**
     * Parcels the constant by its name and reads it back with valueOf. Renaming a constant makes
     * previously written parcels unreadable, and a null string throws.
     */
    enum class CountHeadType : Parcelable {
        MY_SAVED_JOB,
        MY_FOLLOWED_COMPANY;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CountHeadType> {
            override fun createFromParcel(parcel: Parcel): CountHeadType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CountHeadType?> {
                return arrayOfNulls(size)
            }
        }

    }
}
