/*
 * Binds one saved job to a swipeable list row, setting the row from the Job model and the
 * adapter's multi-pick mode on every bind. Excluding the company and saving or unsaving the job
 * are handed to the two callbacks passed in. A save click shows progress and waits for that
 * callback's result. Only then does it flip model.saved and update the icon and its content
 * description.
 */
package com.m104.presentation.feature.saved_job

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemMySavedJobBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.SwipeableItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import timber.log.Timber

class MySavedJobItemViewModel(
    model: Job,
    header: AbstractHeaderItem<*>?,
    private val onExcludeOrgClick: (Job) -> Boolean,
    private val onFavoriteIconClick: (Job, onResult: (Boolean) -> Unit) -> Boolean
) : AbstractJobModelItem<MySavedJobItemViewModel.Companion.ViewHolder>(model, header) {

    override fun getLayoutRes() = R.layout.item_my_saved_job

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): Companion.ViewHolder {
        val binding = ItemMySavedJobBinding.bind(view)
        return Companion.ViewHolder(binding, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: Companion.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        super.bindViewHolder(adapter, holder, position, payloads)
        // Swiping to reveal the exclude-company layer is allowed only when the job is marked as
        // excludable with an ad; otherwise dragging is locked.
        holder.binding.swipeView.setLockDrag(!model.isAbleToExcludeWithAd)
        holder.binding.layerBlockCompany.setOnClickListener {
            Timber.d("Exclude org 「%s」(%s) clicked!", model.orgName, model.orgNo)
            onExcludeOrgClick(model)
        }
        holder.binding.salaryOffer.setTextColor(
            ContextCompat.getColor(
                holder.binding.root.context,
                R.color.secondary_gray
            )
        )
        // 就近原則
        val isNearBy = !TextUtils.isEmpty(model.metroNearBy)
        holder.binding.idTvNearBy.isVisible = isNearBy
        // The nearby-metro line shows only when metroNearBy is non-empty, with station and
        // distance formatted into the string resource; otherwise the text is cleared.
        holder.binding.idTvNearBy.text = if (isNearBy) {
            holder.binding.idTvNearBy.context.getString(
                R.string.txt_job_search_result_nearby,
                model.metroNearBy,
                model.metroDistance
            )
        } else ""
        // Applied status appears only for open jobs whose status text is non-empty.
        if (!TextUtils.isEmpty(model.appliedStatus) && model.isOpen) {
            holder.binding.recentAppliedCount.isVisible = true
            holder.binding.recentAppliedCount.text = model.appliedStatus
        } else {
            holder.binding.recentAppliedCount.isVisible = false
        }
        // Only a SwipeableFlexibleAdapter exposes multi-pick mode. In that mode the checkbox
        // replaces the save switcher; outside it the frame is gone while the checkbox is merely
        // invisible.
        if (adapter is SwipeableFlexibleAdapter<*>) {
            if (adapter.isMultiPickMode) {
                holder.binding.checkboxFrameLayout.isVisible = true
                holder.binding.checkbox.isVisible = true
                holder.binding.saveViewSwitcher.isVisible = false
            } else {
                holder.binding.checkboxFrameLayout.isVisible = false
                holder.binding.checkbox.isInvisible = true
                holder.binding.saveViewSwitcher.isVisible = true
            }
        }
        holder.binding.saveBtn.setOnClickListener {
            Timber.d("Save job 「%s」(%s) clicked!", model.jobTitle, model.jobNo)
            holder.showProgress()
            // The favorite icon comes back whatever the result. On true the saved flag is toggled:
            // a job saved as true becomes false, and the icon and description are set for an
            // unsaved job while the holder still shows this job.
            onFavoriteIconClick(model) { saved ->
                holder.showFavoriteIcon()
                if (saved) {
                    val isSvaed = !model.saved
                    model.saved = isSvaed
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION &&
                        adapter.getItem(holder.bindingAdapterPosition) === this
                    ) {
                        holder.setSaveIcon(isSvaed)
                        holder.setSaveButtonContentDescription(isSvaed, model.jobTitle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Row holder whose swipe container is swipeView, with frontView sliding over it and no
         * rear views declared.
         */
        class ViewHolder(
            val binding: ItemMySavedJobBinding,
            adapter: FlexibleAdapter<*>
        ) : AbstractJobModelItem.ViewHolder(binding.root, adapter), SwipeableItem {
            override fun getFrontView(): View = binding.frontView
            override fun getRearViews() = listOf<View>()
            override fun getSwipeView() = binding.swipeView
        }
    }
}
