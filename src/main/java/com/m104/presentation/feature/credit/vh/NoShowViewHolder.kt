/*
 * Binds one no-show record of the workplace-credit list: the company name as title, the interview
 * date and the record's tag as description. The row is a swipe-reveal layout whose hidden part
 * holds the delete action; the argue button and the delete action are reported through the
 * adapter's item-click listener with their view ids, where the activity handles them.
 */
package com.m104.presentation.feature.credit.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.m104.presentation.databinding.ViewholderWorkplaceMissedAppointmentItemBinding
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.feature.credit.CreditContainerAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder

class NoShowViewHolder(itemView: View) : RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(itemView),
    CreditContainerAdapter.SwipeRevelItem {

    private val binding = ViewholderWorkplaceMissedAppointmentItemBinding.bind(itemView)

    override fun onBindViewHolder(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int) {
        val data = list?.getOrNull(position)?._Model as? GetCompanyContactUserNoShowListResult.Data ?: return
        binding.idTvTitle.text = data.companyName
        binding.idTvDescription.text = listOf(data.meetingDat, data.tag).filter { it.isNotEmpty() }.joinToString(" ")
        binding.idBtnArgue.setOnClickListener { dispatchClick(it) }
        binding.idLinearDelete.setOnClickListener { dispatchClick(it) }
    }

    private fun dispatchClick(view: View) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val listener = mRefItemClickListener?.get()
            ?: (bindingAdapter as? RecyclerViewBaseAdapter<*>)?.onItemClickListener
        listener?.onItemClick(view, position, view.id)
    }

    override fun bind(vwBinder: ViewBinderHelper, list: List<RecyclerViewBaseAdapter.ContainerModel>, position: Int) {
        vwBinder.bind(binding.idSwipeReveal, getId(list.toMutableList(), position))
    }

    /**
     * The record's blackNo, which is also the id the activity closes a row by; rows without one
     * fall back to their position.
     */
    override fun getId(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int): String {
        val data = list?.getOrNull(position)?._Model as? GetCompanyContactUserNoShowListResult.Data
        return data?.blackNo?.takeIf { it.isNotEmpty() } ?: position.toString()
    }
}
