/*
 * Shows one advertisement row, keyed by its BaseAdModel, inside a sectioned FlexibleAdapter list
 * of company-contact notifications. The item holds the data and lives longer than any view. The
 * adapter calls createViewHolder, which records a weak reference to the adapter and wraps the
 * inflated view in a binding. bindViewHolder then passes the model, the optional ad label and the
 * optional bind callback to the holder. The stored adapter reference decides whether the row is
 * selectable, and setAdLabel must be called before a bind for the label to appear.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyContactUserAdBinding
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.ad.model.AdLable
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.lang.ref.WeakReference

class CompanyContactUserAdItemViewModel(val model: BaseAdModel,
                                        header: AbstractHeaderItem<*>?,
                                        private val onBindView: ((BaseAdModel) -> Unit)?) :
    AbstractSectionableItem<CompanyContactUserAdItemViewModel.ViewHolder, AbstractHeaderItem<*>>(header) {

    /**
     * Stays null unless setAdLabel is called; a null label hides the label view.
     */
    private var adLabel: AdLable? = null
    /**
     * Weak so the item does not keep the adapter alive; it stays null until the first
     * createViewHolder call.
     */
    private var refAdapter: WeakReference<FlexibleAdapter<*>>? = null

    /**
     * Two items are equal when their models are equal, which matches hashCode, so the adapter
     * treats a new item wrapping an equal model as the same row.
     */
    override fun equals(inObject: Any?): Boolean {
        if (this === inObject) {
            return true
        }
        return if (inObject is CompanyContactUserAdItemViewModel) {
            model == inObject.model
        } else false
    }


    override fun hashCode(): Int {
        return model.hashCode()
    }

    /**
     * Returns false before any view holder exists or once the adapter has been collected. In a
     * SwipeableFlexibleAdapter the row is selectable only outside multi-pick mode, so
     * isMultiPickMode true gives false. Any other adapter gives true.
     */
    override fun isSelectable(): Boolean {
        val adapter = refAdapter?.get()
        return if (adapter != null) {
            if (adapter is SwipeableFlexibleAdapter<*>) {
                !adapter.isMultiPickMode
            } else true
        } else false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        refAdapter = WeakReference<FlexibleAdapter<*>>(adapter)
        val binding = ItemCompanyContactUserAdBinding.bind(view)
        // The cast requires the adapter to be a SwipeableFlexibleAdapter, otherwise it throws
        // ClassCastException.
        return ViewHolder(binding, adapter as SwipeableFlexibleAdapter<*>)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>,
                                holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData(model, onBindView, adLabel)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_company_contact_user_ad
    }

    fun setAdLabel(adLabel: AdLable?) {
        this.adLabel = adLabel
    }

    class ViewHolder(val binding: ItemCompanyContactUserAdBinding, adapter: SwipeableFlexibleAdapter<*>) :
        FlexibleViewHolder(binding.root, adapter) {
        /**
         * getDimension returns pixels as a float, which is truncated here; at a density of 2.625,
         * 16dp gives 42.0, so 42.
         */
        private val defaultGuideLineBegin = itemView.resources.getDimension(R.dimen.dimen_16dp).toInt()


        fun bindData(model: BaseAdModel, onBindView: ((BaseAdModel) -> Unit)?, adLabel: AdLable?) {

            // The left guideline moves to the default begin only when the ad has no image; with an
            // image it keeps its current begin.
            if (model.imageUrl.isNotEmpty()) {
                binding.icon.loadLogo(model.imageUrl, model.getTitle())
            } else {
                setGuidelineLeftBegin(defaultGuideLineBegin)
            }

            binding.line1.text = model.getTitle()
            binding.line2.text = model.getLine2()

            if (adLabel != null) {
                binding.adLabel.visibility = View.VISIBLE
                binding.adLabel.text = adLabel.text
                binding.adLabel.setTextColor(itemView.context.takeColor(adLabel.textColor))
                binding.adLabel.setBackgroundResource(adLabel.background)
            } else {
                binding.adLabel.visibility = View.GONE
            }
            // Runs after all views are filled, so the callback sees the row in its bound state.
            if (onBindView != null) {
                onBindView(model)
            }
        }

        fun setGuidelineLeftBegin(margin: Int) {
            binding.guidelineLeft.setGuidelineBegin(margin)
        }

        /**
         * bindData never calls this, so the read colouring must be applied separately after
         * binding. Read rows get secondary_gray text and unread rows get primary_gray.
         */
        fun setRead(read: Boolean) {
            val readColor = itemView.context.takeColor(R.color.secondary_gray)
            val unReadColor = itemView.context.takeColor(R.color.primary_gray)
            if (read) {
                binding.line1.setTextColor(readColor)
                binding.line2.setTextColor(readColor)
            } else {
                binding.line1.setTextColor(unReadColor)
                binding.line2.setTextColor(unReadColor)
            }
        }

    }

}
