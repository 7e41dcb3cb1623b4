/*
 * Shows a sponsored job as one row in a FlexibleAdapter list, built from a BaseAdModel. The item
 * identifies itself by model id and keeps an ad prefix set through withAdPrefix. On every bind it
 * passes that prefix, the model and the callback to its ViewHolder. The holder fills the title,
 * organization and salary plus an upper-cased location line, marks the row as sponsored, hides the
 * job-status views, caps two text widths and then runs the callback with the model.
 */
package com.m104.presentation.feature.ad.model

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemSimpleJobBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.utilities.AdTypeUtil
import com.m104.presentation.view.adapter.item.ModelFlexibleItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale
import java.util.Objects

class JobListAdItemViewModel(
    baseAdModel: BaseAdModel,
    header: AbstractHeaderItem<*>?,
    private val viewCallback: (BaseAdModel) -> Unit
) : ModelFlexibleItem<BaseAdModel, JobListAdItemViewModel.ViewHolder, AbstractHeaderItem<*>>(
    baseAdModel,
    header,
    false
) {

    private var mViewHolder: ViewHolder? = null
    /**
     * Stays empty unless withAdPrefix is called before binding.
     */
    private var mAdPrefix: String = ""

    /**
     * Stores the prefix's string form and returns this same item, so the call can be chained after
     * construction.
     */
    fun withAdPrefix(prefix: AdTypeUtil.Prefix): JobListAdItemViewModel {
        mAdPrefix = prefix.toString()
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other is JobListAdItemViewModel) {
            return other.model?.id == this.model?.id
        }
        return false
    }

    /**
     * Mixes the id with the first actionView entry when that list is non-empty, and hashes the id
     * alone otherwise.
     */
    override fun hashCode(): Int {
        val data = model
        return data?.actionView
            ?.takeIf { it.isNotEmpty() }
            ?.let { Objects.hash(data?.id, data?.actionView?.firstOrNull()) }
            ?: Objects.hash(data?.id)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        // Keeps the most recently created holder in mViewHolder before returning it.
        mViewHolder = ViewHolder(ItemSimpleJobBinding.bind(view), adapter)
        return mViewHolder!!
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindData(model, viewCallback, mAdPrefix)
    }

    override fun getItemViewType(): Int {
        return R.layout.item_slide_image
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_simple_job
    }

    class ViewHolder(
        private val binding: ItemSimpleJobBinding,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter) {

        fun bindData(
            data: BaseAdModel,
            viewCallback: (BaseAdModel) -> Unit,
            adPrefix: String
        ) {
            binding.title.text = data.getTitle()
            binding.organizationName.text = data.getLine2()
            binding.salaryOffer.text = data.getLine3()
            // %S upper-cases line4 under Locale.TAIWAN, so "taipei" becomes "| TAIPEI".
            binding.seniorityLocation.text = String.format(
                Locale.TAIWAN, "| %S", data.getLine4()
            )
            binding.adLabel.setText(R.string.list_item_desc_ad_sponsored)

            // Every bind hides these views and shows adLabel explicitly, so a reused holder never
            // keeps visibility from an earlier bind.
            binding.saveViewSwitcher.gone()
            binding.applyStatus.gone()
            binding.openDate.gone()
            binding.hireStatusTextView.gone()

            binding.adLabel.visible()
            binding.adLabel.setTextColor(itemView.context.takeColor(R.color.darkish_pink))

            // Widths are given in dp and converted to pixels for the current screen density.
            binding.salaryOffer.maxWidth = 86.dpToPx()

            binding.seniorityLocation.maxWidth = 192.dpToPx()

            viewCallback.invoke(data)
        }

        /**
         * FlexibleAdapter moves this front layer during swipe gestures.
         */
        override fun getFrontView(): View = binding.layerFront
    }
}
