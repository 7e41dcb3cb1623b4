/*
 * Binds one row of a job list and builds its swipe-to-reveal menu. bindData fills the text, then
 * runs setJobIsOpen, setLabelUi and setUiByPageType in that order, so a later step can hide a view
 * an earlier one showed. setupDynamicMenu runs on its own: it clears and rebuilds the right-hand
 * menu and the swipe flags on every call. Clicks go out through JobItemCallback or the menu
 * lambda. The holder keeps no state beyond its binding.
 */
package com.m104.presentation.view.job

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemJobBinding
import com.m104.presentation.databinding.ItemJobMenuBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible

/**
 * 工作列表共用ViewHolder
 */
class JobItemViewHolder(
    private val binding: ItemJobBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 設定動態選單
     * 目前只有左滑選單會支援動態開關
     * @param supportMenuItems 支援任意選單類型
     */
    fun setupDynamicMenu(
        supportMenuItems: Set<JobListMenuItemType>,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?
    ) {
        // Holders are recycled, so without this clear the menu cells of earlier jobs would pile up
        // in rightMenu.
        binding.rightMenu.removeAllViews()

        // Keeps only the types that apply to this job, in the Set's iteration order. For example,
        // {NOT_INTERESTED, EXCLUDE_COMPANY} with canActionNotInterested false gives
        // [EXCLUDE_COMPANY].
        val menuTypeList = supportMenuItems
            .filter {
                when (it) {
                    JobListMenuItemType.NOT_INTERESTED -> {
                        job.canActionNotInterested
                    }
                    JobListMenuItemType.EXCLUDE_COMPANY -> {
                        true
                    }
                }
            }
            .toList()

        // An empty list sets the flags to 0, so the row cannot be swiped open onto an empty menu.
        val enableSwipe = menuTypeList.isNotEmpty()
        binding.swipeLayout.swipeFlags = if (enableSwipe) {
            3
        } else {
            0//不能滑
        }

        // The index given to each cell sets its stacking, so the list order decides which cell
        // lies on top.
        menuTypeList
            .forEachIndexed { menuIndex, menuType ->
                createMenuItemView(menuType, menuIndex, job, menuItemClickCallback)
                    .also { newView ->
                        binding.rightMenu.addView(newView)
                    }
            }
    }

    /**
     * Builds one menu cell without attaching it, because setupDynamicMenu adds it to rightMenu
     * itself. The cell gets layout params, z-order, text, colour and a click listener.
     */
    private fun createMenuItemView(
        menuType: JobListMenuItemType,
        index: Int,
        job: Job,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?
    ): ViewGroup {
        val context = binding.root.context
        return ItemJobMenuBinding
            .inflate(
                LayoutInflater.from(context),
                this.binding.rightMenu,
                false
            )
            .let { menuBinding ->
                menuBinding.root
                    .apply {
                        // Replaces the inflated params with LinearLayout params: the cell is as
                        // wide as its content and as tall as the menu.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            // The negative 16dp start margin makes each cell overlap the one
                            // before it, and translationZ decides which one shows in the overlap.
                            marginStart = -context.resources.getDimension(R.dimen.dimen_16dp).toInt()
                        }

                        // Index 0 gives 1.0, index 1 gives 0.5 and index 2 gives about 0.33, so
                        // each earlier cell is drawn above the later ones.
                        translationZ = 1 / (index + 1).toFloat()//由下往上疊

                        menuBinding.menuTextView.apply {
                            // menuType.text and menuType.backgroundColor are resource IDs,
                            // resolved here against the row's context.
                            text = context.getString(menuType.text)
                            setBackgroundColor(
                                ContextCompat.getColor(context, menuType.backgroundColor)
                            )
                        }

                        // The listener is always attached; a click does nothing when no callback
                        // was given.
                        menuBinding.root.setOnClickListener {
                            if (menuItemClickCallback != null) {
                                // Turns the enum type into the matching JobListMenuItem, carrying
                                // the job this cell was built for.
                                val item: JobListMenuItem = when (menuType) {
                                    JobListMenuItemType.NOT_INTERESTED -> JobListMenuItem
                                        .NotInterested(
                                            job
                                        )
                                    JobListMenuItemType.EXCLUDE_COMPANY -> JobListMenuItem
                                        .ExcludeCompany(
                                            job
                                        )
                                }

                                menuItemClickCallback.invoke(item)
                            }
                        }

                    }
            }
    }

    /**
     * Fills every view of the row, so a recycled holder does not show an earlier job's state. The
     * listeners capture the position and job passed in at bind time.
     */
    fun bindData(
        position: Int,
        job: Job,
        pageType: JobListPageType,
        callback: JobItemCallback
    ) {

        binding.jobNameTextView.text = job.jobTitle
        binding.companyNameTextView.text = job.orgName
        binding.salaryRangeTextView.text = job.salary
        binding.jobUpdateDateTextView.text = job.openDate
        binding.seniorityLocationTextView.text = "｜${job.seniorityReq }｜${ job.coarseLocation}"
        // setJobIsOpen sets the title and salary colours and the apply status. setLabelUi and
        // setUiByPageType come after it, so their date and label hiding wins.
        setJobIsOpen(job)
        setLabelUi(job)
        setUiByPageType(job, pageType)

        //點擊content
        binding.contentView.setOnClickListener {
            callback.onClickJob(position, job)
        }

        //點擊星號icon
        binding.saveJobImageView.setOnClickListener {
            binding.saveJobViewSwitcher.showNext()
            callback.onClickSaveIcon(job) {
                binding.saveJobViewSwitcher.showPrevious()
            }
        }
    }

    /**
     * Picks at most one label, in priority order: focus ad, then editor-choice ad, then matched
     * job. A job that is both a focus ad and a matched job gets only the focus-ad label. Labelled
     * rows hide the update date. Plain rows show the date and hide the label. Every branch sets
     * the star from job.saved.
     */
    private fun setLabelUi(job: Job) {
        when {
            job.isFocusAd -> {
                //星號儲存字樣
                setSaveState(job.saved)
                //國旗字那個
                binding.jobUpdateDateTextView.gone()

                binding.jobLabelTextView.apply {
                    visible()
                    text = itemView.context.getString(R.string.list_item_desc_ad_focus)
                    setTextColor(itemView.context.takeColor(R.color.lake_blue))
                    setBackgroundResource(R.drawable.bg_list_item_ad_border_lake_blue)
                }
            }
            job.isEditorChoiceAd -> {
                setSaveState(job.saved)
                //國旗字那個
                binding.jobUpdateDateTextView.gone()
                binding.jobLabelTextView.apply {
                    visible()
                    text = itemView.context.getString(R.string.list_item_desc_ad_fancy)
                    setTextColor(itemView.context.takeColor(R.color.darkish_pink))
                    setBackgroundResource(R.drawable.bg_list_item_ad_border_darkish_red)
                }
            }
            job.isMatchSmailJob -> {//smail選案
                //星號儲存字樣
                setSaveState(job.saved)
                binding.jobUpdateDateTextView.gone()
                //國旗字那個
                binding.jobLabelTextView.apply {
                    visible()
                    text = itemView.context.getString(R.string.recommend)
                    setTextColor(itemView.context.takeColor(R.color.apple_green))
                    setBackgroundResource(R.drawable.shape_base_transparent_border_apple_green_radius_4dp)
                }
            }
            else -> {
                //國旗字顯示時間
                binding.jobUpdateDateTextView.visible()
                //關閉國旗標籤
                binding.jobLabelTextView.gone()
                //星號儲存顯示字樣
                setSaveState(job.saved)
            }
        }
    }

    private fun setJobIsOpen(job: Job) {
        // isOpen is nullable, and both null and false take the closed path.
        if (job.isOpen == true) {
            setIsReadUi(job)
            setAppliedUi(job)
        } else {
            setJobClosed()
        }
    }

    private fun setSaveState(isSaved: Boolean) {
        if (isSaved) {
            binding.saveJobImageView.setImageResource(R.drawable.starfilled_pumpkin)
        } else {
            binding.saveJobImageView.setImageResource(R.drawable.star_grey)
        }
    }

    /**
     * The applied status shows only for plain listings, with no ad, top or matched flag set. When
     * shown, it turns the title and salary grey, which overrides the colours setIsReadUi has just
     * set.
     */
    private fun setAppliedUi(job: Job) {
        if (!job.isFocusAd && !job.isEditorChoiceAd && !job.isUrgentJobAd && !job.isTop && !job.isMatchSmailJob && job.isApplied) {
            binding.applyStatusTexView.visible()
            binding.applyStatusTexView.text = itemView.context.getString(R.string.status_applied)
            binding.applyStatusTexView.setTextColor(itemView.context.takeColor(R.color.pumpkin_orange))

            val updateUiColor = itemView.context.takeColor(R.color.secondary_gray)
            binding.jobNameTextView.setTextColor(updateUiColor)
            binding.salaryRangeTextView.setTextColor(updateUiColor)
        } else {
            binding.applyStatusTexView.gone()
        }
    }

    /**
     * For unread or flagged jobs, the title and salary are reset to their normal colours, so a
     * recycled row does not keep grey text from a job it showed before.
     */
    private fun setIsReadUi(job: Job) {
        if (!job.isFocusAd && !job.isEditorChoiceAd && !job.isUrgentJobAd && !job.isTop && !job.isMatchSmailJob && job.isRead) {
            val updateUiColor = itemView.context.takeColor(R.color.secondary_gray)
            binding.jobNameTextView.setTextColor(updateUiColor)
            binding.salaryRangeTextView.setTextColor(updateUiColor)
        } else {
            binding.jobNameTextView.setTextColor(itemView.context.takeColor(R.color.primary_gray))
            binding.salaryRangeTextView.setTextColor(itemView.context.takeColor(R.color.pumpkin_orange))
        }
    }

    /**
     * Runs instead of setIsReadUi and setAppliedUi. It shows the closed status and greys the title
     * and salary even for ad or top jobs.
     */
    private fun setJobClosed() {
        binding.applyStatusTexView.visible()
        binding.applyStatusTexView.text = itemView.context.getString(R.string.job_is_closed)
        binding.applyStatusTexView.setTextColor(itemView.context.takeColor(R.color.pumpkin_orange))

        val updateUiColor = itemView.context.takeColor(R.color.secondary_gray)
        binding.jobNameTextView.setTextColor(updateUiColor)
        binding.salaryRangeTextView.setTextColor(updateUiColor)
    }


    /**
     * Every page type shows the actively-hiring and hire-status views. Recommend and no-save pages
     * then mark priority ads, and company pages mark pinned jobs.
     */
    private fun setUiByPageType(job: Job, pageType: JobListPageType) {
        when (pageType) {
            JobListPageType.RECOMMEND_JOB -> {
                setJobActivelyHiring(job)
                setHireStatus(job)
                setJobIsRecommendFirst(job.isPriorityAd)
            }
            JobListPageType.COMPANY_JOB -> {
                setJobActivelyHiring(job)
                setHireStatus(job)
                setJobIsPinToTop(job.isTop)
            }
            JobListPageType.JOB_WITHOUT_SAVED -> {
                setJobActivelyHiring(job)
                setHireStatus(job)
                setJobIsRecommendFirst(job.isPriorityAd)
                // Hides the whole star switcher, so the save listener set in bindData cannot be
                // reached on this page.
                binding.saveJobViewSwitcher.gone()

            }
            JobListPageType.DEFAULT -> {
                setJobActivelyHiring(job)
                setHireStatus(job)
            }
        }
    }

    /**
     * Shares jobTagImageView with setJobIsPinToTop. The icon is set on every call and its state
     * follows the flag. A priority ad also hides the date and label that setLabelUi may have
     * shown.
     */
    private fun setJobIsRecommendFirst(isRecommendFirst: Boolean) {
        binding.jobTagImageView.setImageResource(R.drawable.flash_pumpkin)
        binding.jobTagImageView.enableUse(isRecommendFirst)
        if (isRecommendFirst) {
            binding.jobUpdateDateTextView.gone()
            binding.jobLabelTextView.gone()
        }
    }

    /**
     * Same pattern as setJobIsRecommendFirst, with the pin icon and the job's isTop flag.
     */
    private fun setJobIsPinToTop(isPinToTop: Boolean) {
        binding.jobTagImageView.setImageResource(R.drawable.pin_pumpkin)
        binding.jobTagImageView.enableUse( isPinToTop)
        if (isPinToTop) {
            binding.jobUpdateDateTextView.gone()
            binding.jobLabelTextView.gone()
        }
    }
    private fun setJobActivelyHiring(job: Job) {
        binding.jobActivelyHiringTextView.enableUse(job.isJobActivelyHiring)
        // The text comes from recruitmentEnthusiasm on every bind, whatever isJobActivelyHiring
        // is.
        binding.jobActivelyHiringTextView.setText( job.recruitmentEnthusiasm.stringRes)
    }

    /**
     * Shows one status line: replyStatus first, then viewedResumeStatus, each with its own start
     * icon; when both are empty, the view is hidden. If both are non-empty, only the reply text
     * and the message icon appear.
     */
    private fun setHireStatus(job: Job) {
        when {
            job.replyStatus.isNotEmpty() -> {
                binding.hireStatusTextView.run {
                    visible()
                    text =job.replyStatus
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.message_second_gray, 0, 0, 0
                    )
                }
            }
            job.viewedResumeStatus.isNotEmpty() -> {
                binding.hireStatusTextView.run {
                    visible()
                    text = job.viewedResumeStatus
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.check_file_second_gray, 0, 0, 0
                    )
                }
            }
            else -> {
                binding.hireStatusTextView.gone()
            }
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): JobItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false, because RecyclerView attaches the item view
            // itself.
            val binding = ItemJobBinding.inflate(layoutInflater, parent, false)
            return JobItemViewHolder(binding)
        }
    }

}
