/*
 * A FlexibleAdapter row that shows one quick-reply template's message text and exposes the
 * underlying data through model. Rows are identified only by the data's id: equals and hashCode
 * both use it, so two rows with the same id count as the same item for the adapter even if their
 * text differs.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply.viewmodel

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ViewQuickReplyMessageOverviewItemBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * 快速回覆管理
 *
 */
class QuickReplyMessageOverviewItemViewModel(
    private val mData: GetReplyTemplateMessagesResult.Data
) : AbstractFlexibleItem<QuickReplyMessageOverviewItemViewModel.ViewHolder>() {

    /**
     * Returns the same data instance that was passed to the constructor.
     */
    val model: GetReplyTemplateMessagesResult.Data
        get() = mData

    override fun getLayoutRes(): Int =
        R.layout.view_quick_reply_message_overview_item

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder =
        ViewHolder(adapter, view)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Nothing is drawn when the holder is null or the view has no binding.
        holder?.mBinding?.let {
            it.title.text = this.model.templateMessage
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is QuickReplyMessageOverviewItemViewModel
            && other.mData.id == this.mData.id
    }

    override fun hashCode(): Int {
        return mData.id.hashCode()
    }

    class ViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        view: View?
    ) : FlexibleViewHolder(view, adapter) {
        /**
         * Stays null when the view passed in is null.
         */
        var mBinding: ViewQuickReplyMessageOverviewItemBinding? = null

        init {
            view?.let {
                mBinding = DataBindingUtil.bind(it)
            }
        }
    }
}
