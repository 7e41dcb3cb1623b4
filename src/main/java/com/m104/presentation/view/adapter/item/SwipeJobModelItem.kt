/*
 * Binds a job card whose right-side menu is revealed by swiping, inside a FlexibleAdapter list. On
 * each bind, the save button calls an asynchronous favorite callback, and taps on the front view
 * go to the adapter's item click listener. The menu is then rebuilt from the supported menu types
 * this job qualifies for. Menu views are inflated fresh each time and overlap one another, with
 * earlier items layered on top. A tap on a menu item wraps the job in the matching JobListMenuItem
 * and passes it to menuItemClickCallback.
 */
package com.m104.presentation.view.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemJobMenuBinding
import com.m104.presentation.databinding.ItemSwipeJobCardBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.ext.TwoWayClickCallback
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

import timber.log.Timber

/**
 * With the default empty supportMenuItems no menu is built and swiping stays disabled; a null
 * onFavoriteIconClick makes the save button do nothing when tapped.
 */
class SwipeJobModelItem(
    model: Job,
    header: AbstractHeaderItem<*>?,
    private val supportMenuItems: Set<JobListMenuItemType> = setOf(),
    private val menuItemClickCallback: ((JobListMenuItem) -> Unit)? = null,
    private val onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?
) : AbstractJobModelItem<SwipeJobModelItem.ViewHolder>(model, header) {

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        // Attaches the binding to the view already inflated from item_swipe_job_card, so it must
        // match getLayoutRes.
        return ViewHolder(ItemSwipeJobCardBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        super.bindViewHolder(adapter, holder, position, payloads)

        val v = holder.binding

        v.saveBtn.setOnClickListener {
            Timber.d(
                "Favorite icon「%s」(%s) clicked!",
                model.jobTitle, model.jobNo
            )
            if (onFavoriteIconClick != null) {
                // Progress replaces the icon until the response arrives, and the callback always
                // restores the icon whether or not the call succeeded.
                holder.showProgress()
                onFavoriteIconClick.click(
                    model,
                    ResponseCallback {
                        holder.showFavoriteIcon()
                        if (it) {
                            // model.saved flips only on a true result, and the icon and content
                            // description are then derived from the new value, unless the holder
                            // now shows another job; a false result leaves everything unchanged.
                            model.saved = !model.saved
                            if (holder.adapterPosition != RecyclerView.NO_POSITION &&
                                adapter.getItem(holder.adapterPosition) === this@SwipeJobModelItem
                            ) {
                                holder.setSaveIcon(model.saved)
                                holder.setSaveButtonContentDescription(model.saved, model.jobTitle)
                            }
                        }
                        true
                    }
                )
            }
        }

        v.frontView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                adapter.mItemClickListener.onItemClick(holder.binding.root, currentPosition)
            }
        }

        //Dynamic add menu item
        setupDynamicMenu(v, supportMenuItems, this.model, menuItemClickCallback)
    }

    fun setupDynamicMenu(
        binding: ItemSwipeJobCardBinding,
        supportMenuItems: Set<JobListMenuItemType>,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?
    ) {
        // Holders are recycled and this runs on every bind, so old menu views are cleared first;
        // otherwise items from earlier jobs would accumulate.
        binding.rightMenu.removeAllViews()

        // Keeps the set's iteration order; EXCLUDE_COMPANY is shown only when
        // isAbleToExcludeWithAd is false, and NOT_INTERESTED only when canActionNotInterested is
        // true.
        val displayedMenuItemType = supportMenuItems.filter { menuType ->
            when (menuType) {
                JobListMenuItemType.EXCLUDE_COMPANY -> !job.isAbleToExcludeWithAd
                JobListMenuItemType.NOT_INTERESTED -> job.canActionNotInterested
            }
        }

        // Swiping is only enabled when there is at least one menu item to reveal
        if (displayedMenuItemType.isNotEmpty()) {
            binding.swipeLayout.setSwipeFlags(3)
        } else {
            binding.swipeLayout.setSwipeFlags(0)
        }


        // The index drives layering and only the final entry is marked last; for example, two
        // types give index 0 (not last) and index 1 (last).
        displayedMenuItemType.forEachIndexed { index, jobListMenuItemType ->
            binding.rightMenu.addView(
                createMenuItemView(
                    binding,
                    jobListMenuItemType,
                    index,
                    index == (displayedMenuItemType.size - 1),
                    job,
                    menuItemClickCallback
                )
            )
        }
    }

    private fun createMenuItemView(
        binding: ItemSwipeJobCardBinding,
        menuType: JobListMenuItemType,
        index: Int,
        isLastMenuItem: Boolean,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?
    ): ViewGroup {
        val context = binding.root.context
        // Inflated with rightMenu as parent but not attached; setupDynamicMenu adds the returned
        // view itself.
        val menuItemBinding = ItemJobMenuBinding.inflate(
            LayoutInflater.from(context),
            binding.rightMenu,
            false
        )
        menuItemBinding.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply {
            // The negative 16dp start margin pulls each item back over its left neighbour; the
            // translationZ of 1/(index+1) below (1.0, 0.5, 0.33…) keeps earlier items drawn above
            // later ones.
            marginStart = -context.resources.getDimension(R.dimen.dimen_16dp).toInt()
        }

        //Handle corner
        if (isLastMenuItem) {
            // Only the rightmost item in the row gets rounded right corners; all others stay
            // square.
            menuItemBinding.root.setRightRadius(context.resources.getDimension(R.dimen.dimen_16dp))
        } else {
            menuItemBinding.root.setRightRadius(0F)
        }

        //handle z Index
        menuItemBinding.root.translationZ = (1F) / (index + 1)

        menuItemBinding.menuTextView.also {
            it.text = context.getString(menuType.text)
            it.setBackgroundColor(ContextCompat.getColor(context, menuType.backgroundColor))
        }
        menuItemBinding.root.setOnClickListener {
            // The job captured here is the one bound when the menu was built; with no callback the
            // tap is ignored.
            menuItemClickCallback?.invoke(
                when (menuType) {
                    JobListMenuItemType.EXCLUDE_COMPANY -> JobListMenuItem.ExcludeCompany(job)
                    JobListMenuItemType.NOT_INTERESTED -> JobListMenuItem.NotInterested(job)
                }
            )
        }

        return menuItemBinding.root
    }

    override fun getLayoutRes(): Int = R.layout.item_swipe_job_card

    class ViewHolder(val binding: ItemSwipeJobCardBinding, adapter: FlexibleAdapter<*>) :
        AbstractJobModelItem.ViewHolder(binding.root, adapter)
}
