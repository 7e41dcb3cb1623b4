/*
 * Shows a single placeholder row, with a message and an optional image, when a filtered section of
 * the company-contact list has no entries. The row cannot be selected or swiped. The text is fixed
 * at construction, and the image resource may be set afterwards. Both are written into the data
 * binding on every bind and again whenever the view is attached, so a later image change shows on
 * reattach.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyContactUserFilterDataEmptyBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompanyContactUserFilterDataEmptyItemViewModel(
    private val mEmptyText: String,
    header: CompanyContactUserHeaderViewModel?
) : AbstractSectionableItem<CompanyContactUserFilterDataEmptyItemViewModel.ViewHolder, CompanyContactUserHeaderViewModel>(header) {


    /**
     * Zero means no image was chosen, and the layout's own image is kept.
     */
    private var mEmptyDrawableResId = 0

    val model: String
        get() = mEmptyText

    /**
     * Set once here, so the placeholder can never be selected or swiped away.
     */
    init {
        isSelectable = false
        isSwipeable = false
    }

    fun setEmptyDrawableResId(emptyDrawableResId: Int) {
        mEmptyDrawableResId = emptyDrawableResId
    }

    /**
     * Equality and hash use only the message text, so the adapter treats two placeholders with the
     * same text as the same row.
     */
    override fun equals(inObject: Any?): Boolean {
        return if (inObject is CompanyContactUserFilterDataEmptyItemViewModel) {
            model == inObject.model
        } else false
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(
            view,
            adapter
        )
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                holder: ViewHolder?,
                                position: Int) {
        // Rebinds with no payloads each time the view is attached.
        bindViewHolder(adapter, holder, position, null)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                holder: ViewHolder?, position: Int,
                                payloads: MutableList<Any>?) {
        // The binding is nullable because DataBindingUtil.bind returns null when the view is not a
        // data-binding layout; such a holder is left unbound.
        if (holder == null || holder.mBinding == null) {
            return
        }
        holder.mBinding!!.idEmptyView.text = mEmptyText
        if (mEmptyDrawableResId != 0) holder.mBinding!!.idEmptyImageView.setImageResource(mEmptyDrawableResId)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_company_contact_user_filter_data_empty
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
        var mBinding: ItemCompanyContactUserFilterDataEmptyBinding?

        init {
            mBinding = DataBindingUtil.bind(view)
        }
    }
}
