/*
 * Binds one followed company into a flexible list row. createViewHolder inflates the row and keeps
 * the holder, and bindViewHolder fills in the title, location, capital, welfare tags and job
 * counts and wires clicks to FollowedCompanyCallback. The ViewHolder owns the row's visual state:
 * company status, the follow button's text and icon, and a progress flag that swaps the button for
 * a spinner. A follow tap calls showProgress and then onClickSaveIcon, whose completion lambda
 * calls showFavoriteIcon to restore the button. Welfare tag fitting waits for the tag row's
 * measured width, which is cached on the item after the first posted measurement.
 */
package com.m104.presentation.feature.my_followed.followed_company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.ItemMySavedCompanyBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.search.helper.DisplayHelper
import com.m104.presentation.feature.search.helper.DrawableHelper
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.model.Tag
import com.m104.presentation.view.adapter.item.ModelFlexibleItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import timber.log.Timber

/**
 * Holds one Company as its model. The callback receives taps on followed jobs, vacancies and the
 * follow button, and gets an onItemView notice at the end of each bind.
 */
class MyFollowedCompanyItemViewModel(
    company: Company,
    private val callback: FollowedCompanyCallback,
) : ModelFlexibleItem<Company, MyFollowedCompanyItemViewModel.Companion.ViewHolder, AbstractHeaderItem<*>>(company, null, false) {

    companion object {

        /**
         * Resolves its colors and item margin once, when the holder is created, so each bind
         * reuses them instead of looking up resources again.
         */
        class ViewHolder(
            val binding: ItemMySavedCompanyBinding,
            adapter: FlexibleAdapter<*>?,
        ) : FlexibleViewHolder(binding.root, adapter) {

            /**
             * Makes showProgress and showFavoriteIcon act only on a real state change, so calling
             * the same one twice in a row does nothing the second time.
             */
            private var isProgressing = false

            /**
             * setCompanyStatus also sets the title color, so whichever of the two runs last
             * decides it.
             */
            fun setBrowsed(isBrowsed: Boolean) {
                if (isBrowsed) {
                    binding.companyNameTextView.setTextColor(colorAppliedColor)
                } else {
                    binding.companyNameTextView.setTextColor(colorTitleNormal)
                }
            }

            val colorDisabled = contentView.context.getColor(R.color.third_gray)
            val colorEnabled = contentView.context.getColor(R.color.pumpkin_orange)
            private val colorAppliedColor = contentView.context.getColor(R.color.secondary_gray)
            private val colorTitleNormal = contentView.context.getColor(R.color.primary_gray)
            val itemMargin = contentView.resources.getDimension(R.dimen.dimen_4dp).toInt()

            /**
             * PAUSE and CLOSE both show the closed label and hide the follow button, and only
             * CLOSE also grays the title. OPEN and NONE hide the label and show the button.
             */
            fun setCompanyStatus(status: CompanyStatus) {
                try {
                    when (status) {
                        CompanyStatus.OPEN -> {
                            binding.statusText.gone()
                            binding.saveTextView.visible()
                            binding.companyNameTextView.setTextColor(colorTitleNormal)
                        }

                        CompanyStatus.PAUSE -> {
                            binding.statusText.run {
                                visibility = View.VISIBLE
                                setText(R.string.label_closed)
                            }
                            binding.saveTextView.gone()
                            binding.companyNameTextView.setTextColor(colorTitleNormal)
                        }

                        CompanyStatus.CLOSE -> {
                            binding.statusText.run {
                                visibility = View.VISIBLE
                                setText(R.string.label_closed)
                            }
                            binding.saveTextView.gone()
                            binding.companyNameTextView.setTextColor(colorAppliedColor)
                        }

                        CompanyStatus.NONE -> {
                            binding.statusText.gone()
                            binding.saveTextView.visible()
                            binding.companyNameTextView.setTextColor(colorTitleNormal)
                        }
                    }
                } catch (e: Exception) {
                    // The fallback repeats the OPEN layout, so after a failure the row shows the
                    // follow button and no status label.
                    Timber.e(e)
                    binding.statusText.gone()
                    binding.saveTextView.visible()
                    binding.companyNameTextView.setTextColor(colorTitleNormal)
                }
            }

            /**
             * Swaps the follow button for the progress bar. The early return keeps a second call
             * from repeating the swap while a request is pending.
             */
            fun showProgress() {
                if (isProgressing) return
                binding.saveTextView.gone()
                binding.saveProgressBar.visible()
                isProgressing = true
            }

            /**
             * Reverses showProgress, and only does so after showProgress has set the flag.
             */
            fun showFavoriteIcon() {
                if (!isProgressing) return
                binding.saveTextView.visible()
                binding.saveProgressBar.gone()
                isProgressing = false
            }

            /**
             * A followed company shows the followed label with a down arrow on the right. An
             * unfollowed one shows the follow label with an add icon on the left. Passing 0 for
             * the other sides clears them, so switching states leaves no stale icon.
             */
            fun setSaveIcon(isSaved: Boolean) {
                if (isSaved) {
                    binding.saveTextView.setText(R.string.tab_title_followed)
                    binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_icon_arrow_gray_ic_arrow_gray_down,
                        0,
                    )
                } else {
                    binding.saveTextView.setText(R.string.tab_title_follow)
                    binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.cv_ic_icon_add_gray,
                        0,
                        0,
                        0,
                    )
                }
            }

            fun setSaveButtonContentDescription(isSaved: Boolean, companyName: String) {
                ContentDescriptionManager.setCompanyFollowButtonContentDescription(
                    binding.saveTextView,
                    isSaved,
                    companyName,
                )
            }
        }
    }

    private var viewHolder: ViewHolder? = null
    /**
     * Width of the welfare row in pixels. It stays 0 until the first measurement and lives on the
     * item, so later binds reuse that first value.
     */
    private var welfareLayoutWidth = 0
    /**
     * Extra horizontal space counted for each tag on top of its text width when fitting tags into
     * the row.
     */
    private val welfareTagsMargin = 20.dpToPx()

    /**
     * The view argument is cast to ViewGroup and used as the inflation parent. attachToParent is
     * false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ViewHolder {
        val binding = ItemMySavedCompanyBinding.inflate(
            LayoutInflater.from(view?.context),
            view as ViewGroup,
            false,
        )

        return ViewHolder(binding, adapter).apply {
            this@MyFollowedCompanyItemViewModel.viewHolder = this
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        if (holder == null) return
        viewHolder = holder

        val context = holder.contentView.context
        val resources = holder.contentView.resources

        // The first row gets no top margin. Every other row gets itemMargin above it, and every
        // row gets itemMargin below, so two neighbouring rows are separated by two margins.
        if (holder.binding.layerFront.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = holder.binding.layerFront.layoutParams as ViewGroup.MarginLayoutParams
            val topMargin = if (position == 0) 0 else holder.itemMargin
            val bottomMargin = holder.itemMargin
            params.setMargins(0, topMargin, 0, bottomMargin)
        }

        // Title
        holder.binding.companyNameTextView.text = model.title

        // Area / Industry
        holder.binding.companyAreaIndustryTextView.text = "${model.coarseLocation}｜${model.industry}"

        // Capital / Employee
        holder.binding.companyCapitalEmployeeCountTextView.text = holder.itemView.context.getString(R.string.capital_amount_num, model.capital) +
                "｜" +
                holder.itemView.context.getString(R.string.employee_count_num, model.employeeNum)

        // VIP companies get a purple outlined badge, drawn with sizes converted from dp to px.
        // Other companies have the badge hidden.
        if (model.isVip) {
            holder.binding.vipLayout.setText(R.string.txt_search_result_org_is_vip)
            holder.binding.vipLayout.background = DrawableHelper.genStrokeDrawable(
                context!!,
                R.color.purple,
                DisplayHelper.dp2px(context, 4f),
                DisplayHelper.dp2px(context, 1f),
            )
            holder.binding.vipLayout.setTextColor(holder.itemView.context.takeColor(R.color.purple))
            holder.binding.vipLayout.visible()
        } else {
            holder.binding.vipLayout.gone()
        }

        val welfareTags = model.welfareTag

        // The row is hidden when there are no tags. Otherwise adjustWelfareTagsLayout fills at
        // most four slots, so any tag after the fourth is never shown.
        holder.binding.welfareLinearLayout.visibility = if (welfareTags.isEmpty()) View.GONE else View.VISIBLE
        if (welfareTags.isNotEmpty()) {
            val welfareTextViews = arrayOf(
                holder.binding.welfare1View.label,
                holder.binding.welfare2View.label,
                holder.binding.welfare3View.label,
                holder.binding.welfare4View.label,
            )
            adjustWelfareTagsLayout(holder.binding.welfareLinearLayout, welfareTextViews, welfareTags)
        }

        // Caps the displayed count. For example, 150 and 100 both show as 99+, 7 shows as 7, and 0
        // or a negative value shows as 0.
        val followedJobCount = when {
            model.followedJobCount >= 100 -> "99+"
            model.followedJobCount > 0 -> "${model.followedJobCount}"
            else -> "0"
        }

        holder.binding.companyFollowedJobsCountTextView.text = resources.getString(R.string.job_follow_already, followedJobCount)

        // The link is orange and clickable only for OPEN companies that have followed jobs. The
        // click checks the adapter mode when it happens, so taps are ignored unless the mode is 0.
        // The else branch clears the listener so a recycled holder keeps no old click.
        if (model.status == CompanyStatus.OPEN && model.followedJobCount > 0) {
            holder.binding.companyFollowedJobsCountTextView.setTextColor(holder.colorEnabled)
            holder.binding.companyFollowedJobsCountTextView.setOnClickListener {
                if (adapter?.mode == 0) {
                    callback.onCLickFollowedJobs(model)
                }
            }
        } else {
            holder.binding.companyFollowedJobsCountTextView.setTextColor(holder.colorDisabled)
            holder.binding.companyFollowedJobsCountTextView.setOnClickListener(null)
        }

        // An empty jobDisplay shows as 0. The label text comes from jobDisplay, but whether the
        // label is clickable depends on jobCounts, so the two can disagree.
        val opportunities = model.jobDisplay.takeIf { it.isNotEmpty() } ?: "0"

        holder.binding.companyVacanciesTextView.text = resources.getString(R.string.job_opportunities, opportunities)

        if (model.status == CompanyStatus.OPEN && model.jobCounts > 0) {
            holder.binding.companyVacanciesTextView.setTextColor(holder.colorEnabled)
            holder.binding.companyVacanciesTextView.setOnClickListener {
                if (adapter?.mode == 0) {
                    callback.onClickVacancies(model)
                }
            }
        } else {
            holder.binding.companyVacanciesTextView.setTextColor(holder.colorDisabled)
            holder.binding.companyVacanciesTextView.setOnClickListener(null)
        }

        holder.binding.icon.loadLogo(model.iconUrl, model.title)

        holder.showFavoriteIcon()

        // Mode 0 shows the logo and applies the status. Any other mode shows the checkbox and
        // hides both the follow button and the status label.
        if (adapter?.mode == 0) {
            holder.binding.icon.visible()
            holder.binding.checkbox.gone()
            holder.setCompanyStatus(model.status)
        } else {
            holder.binding.icon.gone()
            holder.binding.checkbox.visible()
            holder.binding.saveTextView.gone()
            holder.binding.statusText.gone()
        }

        // This runs in every mode, so the button's text and icon are updated even while the button
        // is hidden.
        holder.setSaveIcon(model.isSaved)
        holder.setSaveButtonContentDescription(model.isSaved, model.title)

        // Save button listener
        holder.binding.saveTextView.setOnClickListener {
            handleFavoriteIconClick(holder, model)
        }
        // Called after all views are set, so the callback sees the finished row.
        callback.onItemView(model, holder)
    }

    /**
     * The spinner appears before the callback runs. The callback must invoke the lambda when it
     * finishes, or the spinner stays and the button stays hidden.
     */
    private fun handleFavoriteIconClick(holder: ViewHolder, item: Company) {
        holder.showProgress()
        callback.onClickSaveIcon(item) {
            if (isBoundTo(holder)) holder.showFavoriteIcon()
        }
    }

    private fun isBoundTo(holder: ViewHolder): Boolean =
        (holder.bindingAdapter as? FlexibleAdapter<*>)?.getItem(holder.bindingAdapterPosition) === this

    private fun adjustWelfareTagsLayout(
        welfareLayout: View,
        welfareTextViews: Array<TextView>,
        tags: List<Tag>,
    ) {
        // Fits tags from left to right. Each tag adds its text width plus welfareTagsMargin to a
        // running total, and its slot is hidden once the total passes the row width. For example,
        // with a 300px row and tags 120, 100 and 90 wide: totals 140, 260, 370, so the third is
        // hidden. Because the total only grows, every later tag is hidden too, even a short one.
        // Slots with no tag are always hidden.
        getWelfareLayoutWidth(welfareLayout) { layoutWidth ->
            var widthPos = 0
            for (i in welfareTextViews.indices) {
                val tv = welfareTextViews[i]
                val tagView = tv.parent as View

                if (i < tags.size) {
                    val tagText = tags[i].title
                    widthPos += tv.paint.measureText(tagText).toInt() + welfareTagsMargin
                    if (widthPos > layoutWidth) {
                        tagView.gone()
                    } else {
                        tagView.visible()
                        tv.text = tagText
                    }
                } else {
                    tagView.gone()
                }
            }
        }
    }

    /**
     * The first call posts to the view so the width is read after layout, and the tags are fitted
     * asynchronously. Later calls use the cached width right away. If the posted read returns 0,
     * the next bind posts again.
     */
    private fun getWelfareLayoutWidth(welfareLayout: View, callback: InvokeCallback1<Int>) {
        if (welfareLayoutWidth == 0) {
            welfareLayout.post {
                welfareLayoutWidth = welfareLayout.width
                if (viewHolder?.let { it.binding.welfareLinearLayout === welfareLayout && isBoundTo(it) } == true) {
                    callback.invoke(welfareLayoutWidth)
                }
            }
        } else {
            callback.invoke(welfareLayoutWidth)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MyFollowedCompanyItemViewModel) {
            model.id == other.model.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return model.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_my_saved_company
    }
}
