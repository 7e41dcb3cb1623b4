/*
 * Wraps the contact-setting ad as a FlexibleAdapter row with the same shape as the consultant
 * item, but with no ad payload. Identity rests on the BaseAdModel, and each bind fires the onBind
 * hook and then calls the holder's argument-less bindData.
 */
package com.m104.presentation.feature.apply_history.ad_item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemAdResumePhoneSettingTypeBinding
import com.m104.presentation.model.BaseAdModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class AdResumeContactSettingFlexibleItem(val model: BaseAdModel,
                                         private val onBind: () -> Unit) : AbstractFlexibleItem<AdResumeContactSettingTypeViewHolder>() {

    /**
     * Equality and hashCode both use model only, so the adapter matches rows by their ad model.
     */
    override fun equals(other: Any?): Boolean {
        return other is AdResumeContactSettingFlexibleItem && other.model == this.model
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): AdResumeContactSettingTypeViewHolder {
        return AdResumeContactSettingTypeViewHolder(ItemAdResumePhoneSettingTypeBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: AdResumeContactSettingTypeViewHolder,
                                position: Int, payloads: MutableList<Any>) {
        // Fires on every bind, before the holder runs; payloads are not read, so partial updates
        // rebind the whole row.
        onBind()
        holder.bindData()
    }

    override fun hashCode() = model.hashCode()

    override fun getLayoutRes() = R.layout.item_ad_resume_phone_setting_type
}
