/*
 * Adapts one ad into a FlexibleAdapter row: the item names its layout, builds a view holder around
 * an inflated binding, and on bind loads the ad's image and title into that binding. The view
 * holder only carries the binding so bind can reach the views.
 */
package com.m104.presentation.feature.recommend.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemMiniBannerBBinding
import com.m104.presentation.model.BaseAdModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MiniBannerItemViewModel(
    val adModel: BaseAdModel
) : AbstractFlexibleItem<MiniBannerItemViewModel.ViewHolder>() {

    /**
     * Two items are equal when both are mini banner items holding equal ads.
     */
    override fun equals(other: Any?): Boolean {
        return other is MiniBannerItemViewModel && other.adModel == adModel
    }

    override fun hashCode(): Int {
        return adModel.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_mini_banner_b
    }

    /**
     * The passed view is used only as the parent for inflation, with attachToParent false, so the
     * adapter adds the row itself.
     */
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder {
        return ViewHolder(
                ItemMiniBannerBBinding.inflate(LayoutInflater.from(view?.context), view as ViewGroup?, false),
                adapter
        )
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.apply {
            // The same drawable covers both the loading state and a failed load.
            val options = RequestOptions()
                    .placeholder(com.m104.presentation.R.drawable.bg_pic_error_img)
                    .error(com.m104.presentation.R.drawable.bg_pic_error_img)

            Glide.with(binding.cellImage1)
                    .setDefaultRequestOptions(options)
                    .load(adModel.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.cellImage1)
            binding.cellTextTop1.text = adModel.getTitle()
        }

    }

    inner class ViewHolder(val binding: ItemMiniBannerBBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter)
}
