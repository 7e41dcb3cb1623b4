/*
 * A sectioned list item under a header that shows one Job: its title, organisation, salary, a
 * combined seniority and location line, open date, applied status and a favourite toggle. Items
 * are equal when their job ids match, which the adapter relies on to match items across updates.
 * Binding goes through the generated view binding. Each bind stores the listener and the item
 * in the holder, and the item-click and favourite-click handlers then pass
 * the holder's current adapter position and the item back through OnClickListener.
 */
package com.m104.presentation.feature.my_followed.subscribed_job

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemMySubscribedBinding
import com.m104.presentation.domain.model.Job
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The header is cast to IHeader for the section; a header that is not an IHeader throws
 * ClassCastException here.
 */
class SubscribedJobItemViewModel(val model: Job, header: AbstractHeaderItem<*>, private val mListener: OnClickListener) :
    AbstractSectionableItem<SubscribedJobItemViewModel.ViewHolder, IHeader<*>>(
        header as IHeader<*>
    ) {
    interface OnClickListener {
        fun onItemClick(position: Int, subscribedJobItemViewModel: SubscribedJobItemViewModel)
        fun onFavoriteClick(
            position: Int,
            subscribedJobItemViewModel: SubscribedJobItemViewModel
        )
    }

    /**
     * Equality and hash use only model.id, so a changed job with the same id is treated as the
     * same item.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SubscribedJobItemViewModel) {
            this.model.id == other.model.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return model.id.hashCode()
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(ItemMySubscribedBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Passes this item, so clicks can report which list item they came from.
        holder.bindData(model, mListener, this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_my_subscribed
    }

    class ViewHolder(
        val binding: ItemMySubscribedBinding,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter) {

        var mListener: OnClickListener? = null
        private lateinit var mSubscribedJobItemViewModel: SubscribedJobItemViewModel

        fun bindData(
            model: Job,
            mListener: OnClickListener,
            subscribedJobItemViewModel: SubscribedJobItemViewModel
        ) {
            binding.title.text = model.jobTitle
            binding.organizationName.text = model.orgName
            binding.salaryOffer.text = model.salary
            // Example: seniority "3 years" and location "Taipei" give "| 3 years | Taipei".
            // Location alone gives "| Taipei", and both empty or null give "".
            val builder = StringBuilder()
            model.seniorityReq?.apply {
                if (isNotEmpty()) {
                    builder.append("| ")
                    builder.append(model.seniorityReq + " ")
                }
            }
            model.coarseLocation?.apply {
                if (isNotEmpty()) {
                    builder.append("| ")
                    builder.append(model.coarseLocation)
                }
            }
            binding.seniorityLocation.text = builder.toString()
            if (model.openDate != null) {
                binding.openDate.text = model.openDate
            } else {
                binding.openDate.text = ""
            }
            if (model.isApplied) {
                binding.applyStatus.setText(R.string.status_applied)
            } else {
                // Cleared explicitly because holders are reused and could otherwise show another
                // job's status.
                binding.applyStatus.text = ""
            }

            this.mListener = mListener
            mSubscribedJobItemViewModel = subscribedJobItemViewModel
            binding.btnFavorite.isSelected = model.saved
            // Click listeners are set on every bind and replace the previous ones, so clicks
            // always report the latest job.
            binding.btnFavorite.setOnClickListener {
                this.onFavoriteClicked()
            }
            binding.frontView.setOnClickListener {
                this.onItemClick()
            }
        }

        private fun onFavoriteClicked() {
            // mListener is a public var and can be changed outside bindData, so it is checked
            // before each call.
            if (mListener != null) {
                mListener!!.onFavoriteClick(adapterPosition, mSubscribedJobItemViewModel)
            }
        }

        private fun onItemClick() {
            if (mListener != null) {
                mListener!!.onItemClick(adapterPosition, mSubscribedJobItemViewModel)
            }
        }
    }
}
