/*
 * Shows one filter row in a FlexibleAdapter section list. The row has a section title that reports
 * its name through callback when tapped, and an optional positive-filter toggle whose look and
 * click behavior come from positiveFilterEnum. bindViewHolder reads the enum and calls the
 * ViewHolder helpers, which set visibility, the check icon's activated state and the text style.
 * Toggle taps are throttled and report the new state through positiveFilterCallback, so both
 * callbacks must be assigned before binding to take effect.
 */
package com.m104.presentation.feature.matched.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewholderMatchedJobListFilterItemBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.matched.model.MatchPositiveFilterEnum
import com.m104.presentation.util.rx.RxViewEvent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MatchedJobListFilterItemViewModel(headerItem: AbstractHeaderItem<*>?, var sectionName: String,
                                        val positiveFilterEnum: MatchPositiveFilterEnum)
    : AbstractSectionableItem<MatchedJobListFilterItemViewModel.ViewHolder, AbstractHeaderItem<*>>(headerItem) {

    companion object {
        /**
         * Passed to RxViewEvent.throttleClick for both toggle click streams.
         */
        private const val VIEW_CLICK_DELAY = 1000
    }

    /**
     * Receives sectionName when the row's filterContainer is tapped; setItemClick assigns it.
     */
    var callback: ((String) -> Unit)? = null
    /**
     * Receives the state the toggle switches to; if it is null at bind time, the toggle is still
     * drawn but gets no click action.
     */
    var positiveFilterCallback: ((MatchPositiveFilterEnum) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.viewholder_matched_job_list_filter_item

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder =
            ViewHolder(view, adapter)

    @SuppressLint("CheckResult")
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // When the holder or its binding is null, nothing is bound.
        holder?.mBinding?.let {
            it.titleText.text = sectionName
            // Replaces any listener from an earlier bind, so a recycled holder reports this item's
            // name.
            it.filterContainer.setOnClickListener({ callback?.invoke(sectionName) })

            // The wired action is the opposite of the drawn state: a CHECKED row gets
            // setupUncheckedAction, so a tap reports UNCHECKED. positiveFilterEnum is a val, so a
            // later bind of this same item redraws the original state.
            when (positiveFilterEnum) {
                MatchPositiveFilterEnum.WITHOUT_OPTION -> holder.hidePositiveFilterContainer()

                MatchPositiveFilterEnum.CHECKED -> {
                    holder.showPositiveFilterContainer()
                    holder.setPositiveFilterChecked()
                    positiveFilterCallback?.let {
                        holder.setupUncheckedAction(it)
                    }

                }

                MatchPositiveFilterEnum.UNCHECKED -> {
                    holder.showPositiveFilterContainer()
                    holder.setPositiveFilterUnchecked()
                    positiveFilterCallback?.let {
                        holder.setupCheckedAction(it)
                    }
                }
            }
        }
    }

    /**
     * Only sectionName counts, so two items named "Area" with CHECKED and UNCHECKED compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean =
            other is MatchedJobListFilterItemViewModel && sectionName == other.sectionName

    override fun hashCode(): Int = sectionName.hashCode()

    /**
     * Returns this so the setter can be chained right after construction.
     */
    fun setItemClick(onClick: ((String) -> Unit)?): MatchedJobListFilterItemViewModel {
        callback = onClick
        return this
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?)
        : FlexibleViewHolder(view, adapter) {
        var mBinding: ViewholderMatchedJobListFilterItemBinding? = null

        init {
            view?.let {
                // When view is null, mBinding stays null and every helper below does nothing.
                mBinding = DataBindingUtil.bind(it)
            }
        }

        fun hidePositiveFilterContainer() {
            mBinding?.let {
                it.filterPositiveActionContainer.gone()
            }
        }

        fun showPositiveFilterContainer() {
            mBinding?.let {
                it.filterPositiveActionContainer.visible()
            }
        }

        fun setPositiveFilterChecked() {
            mBinding?.let {
                // Activated icon plus Text14PumpkinOrange marks the checked state; the unchecked
                // state uses Text14WarmGrey.
                it.checkImage.isActivated = true
                TextViewCompat.setTextAppearance(it.filterPositiveAction, R.style.Text14PumpkinOrange)
            }
        }

        fun setPositiveFilterUnchecked() {
            mBinding?.let {
                it.checkImage.isActivated = false
                TextViewCompat.setTextAppearance(it.filterPositiveAction, R.style.Text14WarmGrey)
            }
        }

        @SuppressLint("CheckResult")
        fun setupUncheckedAction(callback: ((MatchPositiveFilterEnum) -> Unit)) {
            // The subscriber redraws the unchecked look itself before invoking callback, so the
            // row changes at once without waiting for a rebind.
            mBinding?.let { binding ->
                binding.filterPositiveActionContainer.clicks()
                        .compose(RxViewEvent.throttleClick(VIEW_CLICK_DELAY))
                        .subscribe {
                            binding.checkImage.isActivated = false
                            TextViewCompat.setTextAppearance(binding.filterPositiveAction, R.style.Text14WarmGrey)
                            callback.invoke(MatchPositiveFilterEnum.UNCHECKED)
                        }
            }
        }

        @SuppressLint("CheckResult")
        fun setupCheckedAction(callback: ((MatchPositiveFilterEnum) -> Unit)) {
            // Mirrors setupUncheckedAction: a tap draws the checked look, then reports CHECKED.
            mBinding?.let { binding ->
                binding.filterPositiveActionContainer.clicks()
                        .compose(RxViewEvent.throttleClick(VIEW_CLICK_DELAY))
                        .subscribe {
                            binding.checkImage.isActivated = true
                            TextViewCompat.setTextAppearance(binding.filterPositiveAction, R.style.Text14PumpkinOrange)
                            callback.invoke(MatchPositiveFilterEnum.CHECKED)
                        }
            }
        }
    }
}
