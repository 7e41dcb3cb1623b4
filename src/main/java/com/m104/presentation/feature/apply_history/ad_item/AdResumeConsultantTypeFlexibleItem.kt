/*
 * Wraps a consultant-type ad as a FlexibleAdapter row. The adapter calls createViewHolder to bind
 * the inflated layout, then bindViewHolder, which first fires the supplied onBind hook and then
 * hands the parsed ad text to the holder. Row identity rests on the BaseAdModel alone.
 */
package com.m104.presentation.feature.apply_history.ad_item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemAdResumeConsultantTypeBinding
import com.m104.presentation.model.BaseAdModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class AdResumeConsultantTypeFlexibleItem constructor(val model: BaseAdModel,
                                                     private val adData: AdResumeConsultantTypeData,
                                                     private val onBind: () -> Unit) : AbstractFlexibleItem<AdResumeConsultantTypeViewHolder>() {

    /**
     * Only model takes part in equality, with hashCode matching it, so two items built from equal
     * models count as the same row even if their adData or onBind differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is AdResumeConsultantTypeFlexibleItem && other.model == this.model
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): AdResumeConsultantTypeViewHolder {
        return AdResumeConsultantTypeViewHolder(ItemAdResumeConsultantTypeBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: AdResumeConsultantTypeViewHolder,
                                position: Int,
                                payloads: MutableList<Any?>?) {
        // Runs on every bind, including rebinds after scrolling, before the holder is filled;
        // payloads are ignored, so each bind redraws every field.
        onBind()
        holder.bindData(adData)
    }

    override fun hashCode() = model.hashCode()

    override fun getLayoutRes() = R.layout.item_ad_resume_consultant_type
}
