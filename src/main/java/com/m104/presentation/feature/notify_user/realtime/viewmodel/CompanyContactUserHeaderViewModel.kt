/*
 * Heads a section of the company-contact list. The left text shows a count and doubles as a
 * select-all toggle in edit mode, and the right text shows the name of the currently chosen
 * keyword. A checkbox appears only in edit mode. The setters only store state, which reaches the
 * views on the next bind. Each bind subscribes to menuCallbackEvent, so emitting a key there
 * switches the shown name while the header is bound, and unbindViewHolder disposes that
 * subscription. Check and tap events go out through the two InvokeCallback1 callbacks.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import com.annimon.stream.Stream
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.databinding.ItemCompanyContactUserHeaderBinding
import com.m104.presentation.util.rx.RxSchedulers
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class CompanyContactUserHeaderViewModel(private var keywordsMap: Map<String, String>?) :
    AbstractHeaderItem<CompanyContactUserHeaderViewModel.ViewHolder>() {

    /**
     * Emitting a key here updates mCurrentName and the right text of the currently bound holder.
     */
    val menuCallbackEvent: PublishSubject<String> = PublishSubject.create<String>()

    private var mCurrentKey: String? = null
    private var mCurrentName: String? = null
    private var isEditMode = false
    private var mIsSelectAll = false
    private var mSubscribeEvent: Disposable? = null
    private var mCheckedChangeCallback: InvokeCallback1<Boolean>? = null
    private var mClickCallback: InvokeCallback1<View>? = null
    private var mRightEnabled = true
    /**
     * Empty means no count has been set, and bind then shows the count string formatted with "0".
     */
    private var mListCountText = ""

    /**
     * Starts with the first key in the map's iteration order as the selection.
     */
    init {
        if (keywordsMap != null) {
            selectedKey(Stream.of(keywordsMap!!.keys)
                .findFirst()
                .get())
        }
    }

    /**
     * The key is always stored, but the name changes only when the map holds that key, so an
     * unknown key keeps the previous name.
     */
    fun selectedKey(selectedKey: String?) {
        mCurrentKey = selectedKey
        if (keywordsMap != null && keywordsMap!!.containsKey(selectedKey)) {
            mCurrentName = keywordsMap!![selectedKey]
        }
    }

    fun setListCountText(count: String) {
        mListCountText = count
    }

    fun setDeleteMode(isDeleteMode: Boolean) {
        isEditMode = isDeleteMode
    }

    fun setSelectAll(isSelectAll: Boolean) {
        mIsSelectAll = isSelectAll
    }


    override fun equals(inObject: Any?): Boolean {
        return if (inObject is CompanyContactUserHeaderViewModel) {
            inObject.hashCode() == hashCode()
        } else false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        val binding = ItemCompanyContactUserHeaderBinding.bind(
            view
        )
        return ViewHolder(
            binding,
            adapter
        )
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>?>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
        val context = holder.contentView.context
        // Fall back to a zero count when no count text was set
        if (mListCountText.isNotEmpty()) {
            holder.mBinding.leftText.text = mListCountText
        } else {
            holder.mBinding.leftText.text = context.getString(R.string.subtitle_org_notify_user_count, "0")
        }
        // In edit mode a tap on the count text flips the checkbox and calls callOnClick. The
        // checkbox's own listener then updates mIsSelectAll and notifies the callback, just as a
        // direct tap would.
        holder.mBinding.leftText.setOnClickListener {
            val checkbox = holder.mBinding.selectAllCheckbox
            if (isEditMode) {
                checkbox.isChecked = !holder.mBinding.selectAllCheckbox.isChecked
                checkbox.callOnClick()
            }
        }
        // The enabled state and the name come from state stored through the setters and
        // selectedKey.
        holder.mBinding.rightText.isEnabled = mRightEnabled

        holder.mBinding.rightText.text = mCurrentName
        holder.mBinding.rightText.setOnClickListener { view: View ->
            mClickCallback?.invoke(view)
        }

        val checkbox = holder.mBinding.selectAllCheckbox
        // Manual configure visibility
        checkbox.visibility =
            if (isEditMode) View.VISIBLE else View.GONE
        // Restores the stored select-all state; otherwise a recycled checkbox would keep whatever
        // state its earlier row left.
        checkbox.isChecked = mIsSelectAll
        // Reads the checkbox after the click has toggled it, so mIsSelectAll matches what is
        // shown.
        checkbox.setOnClickListener {
            mIsSelectAll = holder.mBinding.selectAllCheckbox.isChecked
            if (mCheckedChangeCallback != null) {
                mCheckedChangeCallback!!.invoke(holder.mBinding.selectAllCheckbox.isChecked)
            }
        }

        // A new subscription is made on every bind; any earlier one is disposed first, and the
        // one stored here is the one disposed in unbindViewHolder.
        mSubscribeEvent?.dispose()
        mSubscribeEvent = menuCallbackEvent
            .compose(RxSchedulers.io_main())
            .subscribe { s: String ->
                selectedKey(s)
                holder.mBinding.rightText.text = mCurrentName
            }
    }

    override fun unbindViewHolder(adapter: FlexibleAdapter<IFlexible<*>?>?, holder: ViewHolder, position: Int) {
        super.unbindViewHolder(adapter, holder, position)
        // Disposing stops menu events from writing into a holder that may now show another row.
        if (mSubscribeEvent != null && !mSubscribeEvent!!.isDisposed) {
            mSubscribeEvent!!.dispose()
        }
    }

    fun setRightButtonEnabled(enable: Boolean) {
        mRightEnabled = enable
    }

    fun setCheckedChangeCallback(callback: InvokeCallback1<Boolean>) {
        mCheckedChangeCallback = callback
    }

    fun setRightButtonClickCallback(callback: InvokeCallback1<View>?) {
        mClickCallback = callback
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_company_contact_user_header
    }

    /**
     * Headers are never swipeable.
     */
    override fun isSwipeable(): Boolean {
        return false
    }

    class ViewHolder(val mBinding: ItemCompanyContactUserHeaderBinding, adapter: FlexibleAdapter<*>?)
        : FlexibleViewHolder(mBinding.root, adapter)
}
