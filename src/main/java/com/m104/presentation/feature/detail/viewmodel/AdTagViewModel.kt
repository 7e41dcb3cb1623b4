/*
 * A FlexibleAdapter item that shows an ad model's title in a single label. The view holder looks
 * up the label once, when it is created, and bindViewHolder writes adModel.title into it. Equality
 * and hashCode both go through adModel, so two items match exactly when their models are equal.
 */
package com.m104.presentation.feature.detail.viewmodel

import android.view.View
import android.widget.TextView

import com.m104.presentation.R
import com.m104.presentation.model.BaseAdModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class AdTagViewModel(
    val adModel: BaseAdModel
) : AbstractFlexibleItem<AdTagViewModel.ViewHolder>() {

    override fun equals(o: Any?): Boolean = run {
        if (o !is AdTagViewModel) return false
        adModel == o.adModel
    }

    override fun hashCode(): Int = adModel.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_detail_page_ad_hash_tag

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.tvLabel?.text = adModel.getTitle()
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {
        /**
         * This is null when the view is null or the layout has no label id; binding then sets no
         * text.
         */
        var tvLabel: TextView? = view?.findViewById(R.id.label)
    }
}
