/*
 * Binds a Job model to one row of a FlexibleAdapter list and caches that row's views in a reusable
 * ViewHolder. When a row is created, the ViewHolder's init looks up every child view once and
 * resolves colors and the margin. On each bind, bindViewHolder sets the margins and text, then
 * picks exactly one display mode: focus ad, editor-choice ad, priority-ad tag, matched job, or
 * regular job. After that it sets the hiring badge and the reply or viewed-resume status. Regular
 * rows go through the holder's setBrowsed, setApplied and setJobClosed, which recolor the same
 * shared text views, so the order in which they are called decides the final colors. Subclasses
 * fix the concrete holder type through VH and build it in createViewHolder_2.
 */
package com.m104.presentation.view.adapter.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.model.JobTag

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale
import java.util.Objects

/**
 * VH lets each subclass receive its own ViewHolder type in bindViewHolder while reusing the shared
 * binding logic here.
 */
abstract class AbstractJobModelItem<VH : AbstractJobModelItem.ViewHolder>(
    model: Job,
    header: AbstractHeaderItem<*>?
) : ModelFlexibleItem<Job, VH, AbstractHeaderItem<*>>(model, header, false) {
    /**
     * Two items are equal when their models have the same id, whatever the concrete subclass or VH
     * type.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AbstractJobModelItem<*>) {
            return this.model.id == other.model.id
        }
        return false
    }

    override fun getModel(): Job {
        return model
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_simple_job
    }

    override fun hashCode(): Int {
        return Objects.hash(model.jobNo, model.orgNo, model.source)
    }

    /**
     * Recycled across rows, so its setters only overwrite the views they touch. Whatever a setter
     * leaves alone keeps its color or visibility from the previous row.
     */
    open class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {

        @JvmField
        var vFront: View
        var tvTitle: TextView
        var tvOpenDate: TextView
        var tvSalaryOffer: TextView
        var tvSeniorityLocation: TextView
        var tvOrganizationName: TextView
        var tvApplyStatus: TextView
        var vsSaveView: ViewSwitcher
        /**
         * These three are nullable because the inflated layout may not contain them. Every use
         * goes through a safe call.
         */
        var hireStatusTextView: TextView?
        var jobActivelyHiringTextView: TextView?
        var jobTagImageView: ImageView?
        @JvmField
        var imgSaveButton: ImageView
        var adLabel: TextView
        /**
         * The color fields stay 0, which is fully transparent, if the view has no context when the
         * holder is built.
         */
        @ColorInt
        var colorAdLabel = 0
        @ColorInt
        var colorAdLabelThumbUp = 0
        @ColorInt
        var colorAppliedColor = 0
        @ColorInt
        var colorTitleNormal = 0
        @ColorInt
        var colorSalaryNormal = 0
        @ColorInt
        var colorAppliedTagColor = 0
        @ColorInt
        var colorClosedTagColor = 0
        /**
         * Pixel size of dimen_4dp, truncated to Int. It is used as the vertical spacing between
         * rows.
         */
        var itemMargin = 0
        /**
         * Records which child of vsSaveView is on screen: false means the first child (the star
         * icon) and true means the second (progress).
         */
        private var isProgressing = false

        init {
            vFront = view.findViewById<View>(R.id.layer_front)
            tvTitle = view.findViewById<TextView>(R.id.title)
            tvOpenDate = view.findViewById<TextView>(R.id.open_date)
            tvSalaryOffer = view.findViewById<TextView>(R.id.salary_offer)
            tvSeniorityLocation = view.findViewById<TextView>(R.id.seniority_location)
            tvOrganizationName = view.findViewById<TextView>(R.id.organization_name)
            tvApplyStatus = view.findViewById<TextView>(R.id.apply_status)
            vsSaveView = view.findViewById<ViewSwitcher>(R.id.save_view_switcher)
            hireStatusTextView = view.findViewById(R.id.hire_status_textView)
            jobActivelyHiringTextView = view.findViewById(R.id.job_actively_hiring_textView)
            jobTagImageView = view.findViewById(R.id.job_tag_imageView)
            imgSaveButton = view.findViewById(R.id.save_btn)
            adLabel = view.findViewById(R.id.ad_label)
            if (view.context != null) {
                colorAdLabel = ContextCompat.getColor(view.context, R.color.darkish_pink)
                colorAdLabelThumbUp = ContextCompat.getColor(view.context, R.color.lake_blue)
                colorAppliedColor = ContextCompat.getColor(view.context, R.color.secondary_gray)
                colorTitleNormal = ContextCompat.getColor(view.context, R.color.primary_gray)
                colorSalaryNormal = ContextCompat.getColor(view.context, R.color.pumpkin_orange)
                colorAppliedTagColor = ContextCompat.getColor(view.context, R.color.pumpkin_orange)
                colorClosedTagColor = ContextCompat.getColor(view.context, R.color.third_gray)
            }
            if (view.resources != null) {
                itemMargin = view.resources.getDimension(R.dimen.dimen_4dp).toInt()
            }
            // Both animations play on each showNext or showPrevious switch between the star and
            // progress children.
            vsSaveView.setInAnimation(view.context, R.anim.scale_in)
            vsSaveView.setOutAnimation(view.context, R.anim.scale_out)
        }

        fun setSaveIcon(isSaved: Boolean) {
            if (isSaved) {
                imgSaveButton.setImageResource(R.drawable.starfilled_pumpkin)
            } else {
                imgSaveButton.setImageResource(R.drawable.star_grey)
            }
        }

        /**
         * Passing false only hides the status tag and leaves the text colors as set earlier.
         * bindViewHolder therefore calls setBrowsed first, so its colors survive a non-applied
         * row.
         */
        fun setApplied(isApplied: Boolean) {
            if (isApplied) {
                tvApplyStatus.visible()
                tvApplyStatus.setText(R.string.status_applied)
                tvApplyStatus.setTextColor(colorAppliedTagColor)
                tvTitle.setTextColor(colorAppliedColor)
                tvOrganizationName.setTextColor(colorAppliedColor)
                tvSalaryOffer.setTextColor(colorAppliedColor)
            } else {
                tvApplyStatus.gone()
            }
        }

        fun setSaveButtonContentDescription(isSaved: Boolean, jobTitle: String) {
            ContentDescriptionManager.setJobSaveButtonContentDescription(imgSaveButton, isSaved, jobTitle)
        }

        /**
         * Browsed rows grey out the title, organization and salary. The unread branch restores the
         * normal title color and the orange salary color.
         */
        fun setBrowsed(isBrowsed: Boolean) {
            if (isBrowsed) {
                tvTitle.setTextColor(colorAppliedColor)
                tvOrganizationName.setTextColor(colorAppliedColor)
                tvSalaryOffer.setTextColor(colorAppliedColor)
            } else {
                tvTitle.setTextColor(colorTitleNormal)
                tvOrganizationName.setTextColor(colorAppliedColor)
                tvSalaryOffer.setTextColor(colorSalaryNormal)
            }
        }

        /**
         * Reuses the apply-status tag to show a closed label in the closed-tag color, and greys
         * the row the same way an applied row is greyed.
         */
        fun setJobClosed() {
            tvApplyStatus.visible()
            tvApplyStatus.setText(R.string.job_is_closed)
            tvApplyStatus.setTextColor(colorClosedTagColor)
            tvTitle.setTextColor(colorAppliedColor)
            tvOrganizationName.setTextColor(colorAppliedColor)
            tvSalaryOffer.setTextColor(colorAppliedColor)
        }

        /**
         * ViewSwitcher has two children and showNext wraps around. Without this guard, a second
         * call would flip back to the star while the holder still believed progress was showing.
         */
        fun showProgress() {
            if (isProgressing) return
            vsSaveView.showNext()
            isProgressing = true
        }

        /**
         * Returns to the star only if progress is showing, so repeated calls do not wrap forward
         * to progress.
         */
        fun showFavoriteIcon() {
            if (!isProgressing) return
            vsSaveView.showPrevious()
            isProgressing = false
        }
    }

    /**
     * Because holders are recycled, every branch below sets the visibility of the open date, ad
     * label and tag image explicitly.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: VH,
        position: Int,
        payloads: List<Any?>
    ) {
        // The first row gets no top margin. For example, at position 0 the top is 0 and the bottom
        // is itemMargin. At position 3 both top and bottom are itemMargin, so adjacent rows are
        // separated by twice itemMargin.
        if (holder.vFront.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = holder.vFront.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                0,
                if (position == 0) 0 else holder.itemMargin,
                0,
                holder.itemMargin
            )
        }
        holder.tvTitle.text = model.jobTitle
        holder.tvOpenDate.text = model.openDate
        holder.tvSalaryOffer.run {
            text = model.salary
        }
        // %S uppercases each argument using Locale.TAIWAN rules. For example, seniority "abc" and
        // location "xy" give "| ABC | XY".
        holder.tvSeniorityLocation.text = String.format(
            Locale.TAIWAN, "| %S | %S",
            model.seniorityReq,
            model.coarseLocation
        )
        holder.tvOrganizationName.text = model.orgName
        // Only the first matching flag is applied: a focus ad wins over an editor-choice ad, which
        // wins over the priority tag, which wins over a matched job. Every ad branch forces the
        // normal, unread, non-applied colors.
        setSaveState(holder, model.saved)
        if (model.isFocusAd) {
            holder.tvOpenDate.gone()
            holder.adLabel.visible()
            holder.jobTagImageView?.gone()
            holder.adLabel.setText(R.string.list_item_desc_ad_focus)
            holder.adLabel.setTextColor(holder.colorAdLabelThumbUp)
            holder.adLabel.setBackgroundResource(R.drawable.bg_list_item_ad_border_lake_blue)
            holder.setBrowsed(false)
            holder.setApplied(false)
        } else if (model.isEditorChoiceAd) {
            holder.tvOpenDate.gone()
            holder.adLabel.visible()
            holder.jobTagImageView?.gone()
            holder.adLabel.setText(R.string.list_item_desc_ad_fancy)
            holder.adLabel.setTextColor(holder.colorAdLabel)
            holder.adLabel.setBackgroundResource(R.drawable.bg_list_item_ad_border_darkish_red)
            holder.setBrowsed(false)
            holder.setApplied(false)
        } else if (model.jobTag.contains(JobTag.PRIORITY_AD)){
            holder.tvOpenDate.gone()
            holder.adLabel.gone()
            holder.jobTagImageView?.visible()
            holder.setBrowsed(false)
            holder.setApplied(false)
        } else if (model.isMatchSmailJob) {
            holder.tvOpenDate.gone()
            holder.adLabel.visible()
            holder.jobTagImageView?.gone()
            holder.adLabel.text = holder.itemView.context.getString(R.string.recommend)
            holder.adLabel.setTextColor(holder.itemView.context.takeColor(R.color.apple_green))
            holder.adLabel.setBackgroundResource(R.drawable.shape_base_transparent_border_apple_green_radius_4dp)
            holder.setBrowsed(false)
            holder.setApplied(false)
        } else {
            holder.tvOpenDate.visible()
            holder.adLabel.gone()
            holder.jobTagImageView?.gone()
            if (!model.isMatchSmailJob) {
                // Open jobs show their read and applied state. A closed job replaces both with the
                // closed tag and the greyed colors.
                if (model.isOpen) {
                    holder.setBrowsed(model.isRead)
                    holder.setApplied(model.isApplied)
                } else {
                    holder.setJobClosed()
                }
            } else {
                holder.setBrowsed(false)
                holder.setApplied(false)
            }
        }

        // The actively-hiring flag, defaulting to false, is passed to enableUse on the badge. The
        // badge text comes from the recruitment-enthusiasm string resource.
        val visibility = model?.isJobActivelyHiring ?: false
        holder.jobActivelyHiringTextView?.enableUse(visibility)
        holder.jobActivelyHiringTextView?.setText(model.recruitmentEnthusiasm.stringRes)

        // A reply status takes precedence over a viewed-resume status, and each shows its own
        // leading icon. If both strings are empty, the status view is hidden.
        if (model.replyStatus.isNotEmpty()) {
            holder.hireStatusTextView?.visible()
            holder.hireStatusTextView?.text = model.replyStatus
            holder.hireStatusTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.message_second_gray, 0, 0, 0
            )
        } else if (model.viewedResumeStatus.isNotEmpty()) {
            holder.hireStatusTextView?.visible()
            holder.hireStatusTextView?.text = model.viewedResumeStatus
            holder.hireStatusTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.check_file_second_gray, 0, 0, 0
            )
        } else {
            holder.hireStatusTextView?.gone()
        }
    }

    /**
     * Implemented by subclasses to build their concrete VH for the given inflated row view.
     */
    abstract override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH

    /**
     * A null save state hides the switcher with INVISIBLE, which keeps its layout space, and
     * resets the star to grey. A non-null state shows the switcher and sets the icon and
     * accessibility text from model.saved. The ?: return exits setSaveState if model.saved is null
     * at that moment.
     */
    private fun setSaveState(holder: VH, saveState: Boolean?) {
        saveState?.let {
            holder.vsSaveView.visible()
            holder.setSaveIcon(model.saved ?: return)
            holder.setSaveButtonContentDescription(model.saved ?: return, model.jobTitle)
        } ?: run {
            holder.vsSaveView.visibility = View.INVISIBLE
            holder.imgSaveButton.setImageResource(R.drawable.star_grey)
        }
    }
}
