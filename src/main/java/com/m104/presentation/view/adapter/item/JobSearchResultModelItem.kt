/*
 * Renders a job search result card on top of the base job binding. It adds a save toggle, tap
 * forwarding to the adapter's item click listener, a flexbox row of metro and welfare tags, and a
 * swipe-revealed right menu built from the allowed menu types. Each bind rebuilds the tags and the
 * menu from scratch because holders are recycled between jobs. The nested holder owns one swipe
 * listener, added on bind and removed on unbind through a flag. At swipe time it resolves the item
 * from its current adapter position to reach that item's onMenuSwipe callback.
 */
package com.m104.presentation.view.adapter.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemJobMenuBinding
import com.m104.presentation.databinding.ItemJobSearchResultCardBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.TwoWayClickCallback
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColor
import com.m104.presentation.model.Tag
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import timber.log.Timber

/**
 * supportMenuItems lists the menu types the screen allows; each one is still shown only if the job
 * permits that action, as filtered in setupDynamicMenu.
 */
class JobSearchResultModelItem(
    model: Job,
    header: AbstractHeaderItem<*>?,
    private val supportMenuItems: Set<JobListMenuItemType> = emptySet(),
    private val menuItemClickCallback: ((JobListMenuItem) -> Unit)? = null,
    private val onMenuSwipe: (() -> Unit)? = null,
    private val mOnFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?,
) : AbstractJobModelItem<AbstractJobModelItem.ViewHolder>(model, header) {

    //Create the ViewHolder
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        val binding = ItemJobSearchResultCardBinding.bind(view)
        return ViewHolder(binding, adapter)
    }

    //Binding Data
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: AbstractJobModelItem.ViewHolder,
        position: Int,
        payloads: List<Any?>,
    ) {
        val item = this
        super.bindViewHolder(adapter, holder, position, payloads)
        // The cast expects a holder made by this class's createViewHolder; registerListener does
        // nothing if the holder already carries its swipe listener.
        val viewHolder = holder as ViewHolder
        viewHolder.registerListener()
        viewHolder.imgSaveButton.setOnClickListener {
            Timber.d("Save job 「%s」(%s) clicked!", item.model.jobTitle, item.model.jobNo)
            item.mOnFavoriteIconClick?.let {
                // Let's hide Favorite icon and show Progress
                holder.showProgress()
                // Invoke the OnFavoriteIconClick callback
                it.click(item.model) { result: Boolean? ->
                    // Again show Favorite Icon and hide progress
                    holder.showFavoriteIcon()
                    // Set the view as long as the TwoWayClickCallback was successful
                    if (java.lang.Boolean.TRUE == result) {
                        val isFavorite = !item.model.saved
                        item.model.saved = isFavorite
                        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION &&
                            adapter.getItem(holder.bindingAdapterPosition) === item
                        ) {
                            holder.setSaveIcon(isFavorite)
                            holder.setSaveButtonContentDescription(isFavorite, item.model.jobTitle)
                        }
                    }
                    true
                }
            }
        }
        // Taps on the front view go to the adapter's item click listener with the holder's current
        // adapter position.
        viewHolder.binding.frontView.setOnClickListener {
            val currentPosition = viewHolder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                adapter.mItemClickListener.onItemClick(viewHolder.binding.root, currentPosition)
            }
        }

        setTags(viewHolder)

        setupDynamicMenu(viewHolder.binding, supportMenuItems, model, menuItemClickCallback)
    }

    /**
     * Hides the tag row when the job has no welfare tags and no metro name. Old tag views are
     * cleared before adding, so a recycled holder never keeps another job's tags. The metro tag is
     * added first, then the welfare tags in list order.
     */
    private fun setTags(holder: ViewHolder) {
        val welfareList = model.welfareTag
        val hasMetroNearBy = model != null && !TextUtils.isEmpty((model as Job).metroNearBy)
        val shouldShowTag = welfareList.isNotEmpty() || hasMetroNearBy
        holder.binding.tagFlexboxLayout.enableUse(shouldShowTag)
        holder.binding.tagFlexboxLayout.removeAllViews()
        addMetroTag(hasMetroNearBy, holder)
        addWelfareTags(welfareList, holder)
    }

    private fun addWelfareTags(welfareList: List<Tag>, holder: ViewHolder) {
        // map is used only for its side effect. Each welfare tag becomes a gray rounded TextView
        // with 4dp horizontal and 3dp vertical padding and a 4dp end margin.
        welfareList.map { welfare ->
            TextView(holder.itemView.context).apply {
                setBackgroundResource(R.drawable.shape_base_tag_gray_radius_4dp)
                setTextColor(holder.itemView.context.takeColor(R.color.secondary_gray))
                setPadding(4.dpToPx(), 3.dpToPx(), 4.dpToPx(), 3.dpToPx())
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, 0, 4.dpToPx(), 0) }
                text = welfare.title
            }.let {
                holder.binding.tagFlexboxLayout.addView(it)
            }
        }
    }

    /**
     * Adds nothing unless hasMetroNearBy is true. Otherwise the tag text formats the metro name
     * and distance into txt_job_search_result_nearby, with the MRT icon at the start edge.
     */
    private fun addMetroTag(hasMetroNearBy: Boolean, holder: ViewHolder) {
        if (hasMetroNearBy) {
            TextView(holder.itemView.context).apply {
                setBackgroundResource(R.drawable.shape_base_tag_gray_radius_4dp)
                setTextColor(holder.itemView.context.takeColor(R.color.secondary_gray))
                setPadding(4.dpToPx(), 3.dpToPx(), 4.dpToPx(), 3.dpToPx())
                setCompoundDrawablesRelative(
                    ContextCompat.getDrawable(context, R.drawable.icon_mrt)?.apply {
                        // Relative compound drawables need bounds set beforehand, here 20dp by
                        // 18dp, or the icon has no size.
                        setBounds(0, 0, 20.dpToPx(), 18.dpToPx())
                    },
                    null,
                    null,
                    null
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 4.dpToPx(), 0)
                }
                text = holder.itemView.context.getString(
                    R.string.txt_job_search_result_nearby,
                    (model as Job).metroNearBy,
                    (model as Job).metroDistance
                )
            }.let {
                holder.binding.tagFlexboxLayout.addView(it)
            }
        }
    }

    /**
     * Clears the previous menu and keeps only the allowed types the job can act on. Swipe flags
     * are set to 3 when at least one type survives and 0 otherwise. For example, with both types
     * allowed but only canActionNotInterested true, a single NOT_INTERESTED cell is built; it is
     * also the last cell, so it gets the rounded corner.
     */
    fun setupDynamicMenu(
        binding: ItemJobSearchResultCardBinding,
        supportMenuItems: Set<JobListMenuItemType>,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
    ) {
        binding.rightMenu.removeAllViews()

        // The when is used as a value, so it must cover every JobListMenuItemType. Adding a type
        // forces a decision here and in createMenuItemView.
        val shouldDisplayItems: List<JobListMenuItemType> = supportMenuItems
            .filter { menuItem ->
                when (menuItem) {
                    JobListMenuItemType.NOT_INTERESTED -> job.canActionNotInterested
                    JobListMenuItemType.EXCLUDE_COMPANY -> job.isAbleToExcludeWithAd
                }
            }

        binding.swipeLayout.setSwipeFlags(
            if (!shouldDisplayItems.isEmpty()) {
                3
            } else {
                0
            }
        )

        shouldDisplayItems
            .mapIndexed { index: Int, menuType: JobListMenuItemType ->
                createMenuItemView(
                    binding,
                    menuType,
                    index,
                    index == shouldDisplayItems.size - 1,
                    job,
                    menuItemClickCallback,
                )
            }
            .forEach {
                binding.rightMenu.addView(it)
            }
    }

    /**
     * Inflates one menu cell without attaching it to a parent; the caller adds it to rightMenu in
     * index order.
     */
    private fun createMenuItemView(
        binding: ItemJobSearchResultCardBinding,
        menuType: JobListMenuItemType,
        index: Int,
        isLastMenuItem: Boolean,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
    ): ViewGroup {
        val context = binding.root.context
        val binding = ItemJobMenuBinding.inflate(LayoutInflater.from(context), binding.rightMenu, false)
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // The negative 16dp start margin makes each cell overlap the one before it.
            marginStart = -context.resources.getDimension(R.dimen.dimen_16dp).toInt()
        }

        // Only the last cell gets a 16dp right radius, so the rounded edge appears once, at the
        // end of the menu.
        if (isLastMenuItem) {
            binding.root.setRightRadius(context.resources.getDimension(R.dimen.dimen_16dp))
        } else {
            binding.root.setRightRadius(0f)
        }

        // Earlier cells sit higher: index 0 gets z 1, index 1 gets 0.5, and index 2 about 0.33.
        // Where a cell's start overlaps its left neighbour, the neighbour stays on top.
        binding.root.translationZ = 1f / (index + 1)

        val titleText = binding.menuTextView
        titleText.text = context.getString(menuType.text)
        titleText.setBackgroundColor(
            ContextCompat.getColor(context, menuType.backgroundColor)
        )
        // With no callback, taps on a cell do nothing. Otherwise the type is wrapped with the
        // bound job into the matching JobListMenuItem.
        binding.root.setOnClickListener {
            if (menuItemClickCallback != null) {
                val menuItem = when (menuType) {
                    JobListMenuItemType.NOT_INTERESTED -> JobListMenuItem.NotInterested(job)
                    JobListMenuItemType.EXCLUDE_COMPANY -> JobListMenuItem.ExcludeCompany(job)
                }
                menuItemClickCallback(menuItem)
            }
        }
        return binding.root
    }

    /**
     * Removing the swipe listener on unbind pairs with registerListener in bindViewHolder; the as?
     * cast skips holders of other types.
     */
    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: AbstractJobModelItem.ViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        (holder as? ViewHolder)?.cleanup()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_job_search_result_card
    }

    class ViewHolder(
        val binding: ItemJobSearchResultCardBinding,
        adapter: FlexibleAdapter<*>,
    ) : AbstractJobModelItem.ViewHolder(binding.root, adapter) {
        /**
         * Reads the item at swipe time instead of capturing it, so a recycled holder reports its
         * current job. NO_POSITION means the holder has no adapter position, and such swipes are
         * ignored.
         */
        private val swipeListener = object : SwipeLayout.Listener {
            override fun onSwipe(menuView: View, swipeOffset: Float) {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val item = mAdapter.getItem(bindingAdapterPosition)
                    (item as? JobSearchResultModelItem)?.onMenuSwipe?.invoke()
                }
            }
        }
        /**
         * Stops the same listener from being added twice when a holder is rebound without an
         * unbind in between.
         */
        private var isListenerRegistered = false

        fun registerListener() {
            if (!isListenerRegistered) {
                binding.swipeLayout.addListener(swipeListener)
                isListenerRegistered = true
            }
        }

        fun cleanup() {
            if (isListenerRegistered) {
                binding.swipeLayout.removeListener(swipeListener)
                isListenerRegistered = false
            }
        }
    }
}
