/*
 * Shows one recommended job in a FlexibleAdapter list and reports taps on its apply button to an
 * optional ClickCallback1, which receives the Job. createViewHolder wraps the
 * cp_short_resume_recommend_job_item layout in a ViewHolder. bindViewHolder copies the Job's texts
 * into the binding and then has the holder style the row: setBrowsed and setApplied for open jobs,
 * setJobClosed for closed ones. The holder loads its colors and margin lazily from the view's
 * Context, so each is read once per holder rather than on every bind.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend.viewmodel

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.m104.presentation.R
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.databinding.CpShortResumeRecommendJobItemBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale
import java.util.Objects

class ShortResumeJobModelItem constructor(val model: Job): AbstractFlexibleItem<ShortResumeJobModelItem.ViewHolder>() {

     /**
      * This stays null when the one-argument constructor is used, and then tapping the apply
      * button does nothing.
      */
     private var mApplyJobClickCallback: ClickCallback1<Job>?= null

    constructor(
        model: Job, callback: ClickCallback1<Job>
    ) : this(model) {
        this.mApplyJobClickCallback = callback
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // Margins are set before any text. The top margin is 0 for the first row and itemMargin
        // for every other row, and the bottom margin is always itemMargin. For example, row 0 gets
        // top 0 and bottom itemMargin, while row 3 gets itemMargin on both sides.
        holder.mBinding?.let { binding ->

            if ( binding.frontView.layoutParams is ViewGroup.MarginLayoutParams) {
                (binding.frontView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,
                    if (position == 0) 0 else holder.itemMargin.toInt(),
                    0, holder.itemMargin.toInt())
            }
            binding.title.text = model.jobTitle // 職稱
            binding.organizationName.text = model.orgName // 公司名稱
            binding.openDate.text = model.openDate // 職缺日期
            binding.salaryOffer.text = model.salary // 職缺月薪

            // The text is cleared when dutyTime is empty, and otherwise it becomes "| " followed by
            // dutyTime with %S upper-casing its letters. For example, "full time" becomes "| FULL
            // TIME".
            if (model.dutyTime.isNotEmpty()) {
                binding.seniorityLocation.text =
                    String.format(Locale.TAIWAN, "| %S", model.dutyTime)
            } else {
                binding.seniorityLocation.text = ""
            }
            binding.jobLocateName.text = model.coarseLocation // 職缺地段名稱
            // 職缺是否已結束
            if (model.isOpen) {
                // Open jobs take their read colors and apply-button state from the model. Closed
                // jobs skip both and go to setJobClosed instead.
                holder.setBrowsed(model.isRead)
                holder.setApplied(model.isApplied)
            } else {
                holder.setJobClosed()
            }

            // 甄選訊號
            val jobActivelyHiring = model.isJobActivelyHiring
            // The label's state follows isJobActivelyHiring, but its text always comes from
            // recruitmentEnthusiasm.stringRes.
            binding.jobActivelyHiringTextView.enableUse(jobActivelyHiring)
            binding.jobActivelyHiringTextView.setText(model.recruitmentEnthusiasm.stringRes)

            // 廠商回應訊號
            if (model.replyStatus.isNotEmpty()) {
                // replyStatus takes priority. When both statuses are non-empty, only the reply
                // text with the message icon is shown. When both are empty, the view is hidden.
                binding.hireStatusTextView.visible()
                binding.hireStatusTextView.text = model.replyStatus
                // Only the start drawable is set, and the zeros leave the top, end and bottom
                // positions without a drawable.
                binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.message_second_gray,
                    0,
                    0,
                    0
                )
            } else if (model.viewedResumeStatus.isNotEmpty()) {
                binding.hireStatusTextView.visible()
                binding.hireStatusTextView.text = model.viewedResumeStatus
                binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.check_file_second_gray,
                    0,
                    0,
                    0
                )
            } else {
                binding.hireStatusTextView.gone()
            }

            // The listener is reassigned on each bind, so a recycled holder passes the callback
            // the Job it currently shows.
            binding.idApplyBtn.setOnClickListener {
                mApplyJobClickCallback?.click(model)
            }

        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(
            view,
            adapter
        )
    }

    override fun equals(other: Any?): Boolean =
        if (other is ShortResumeJobModelItem) {
            // Two items are equal when their jobs have the same id, whatever their other fields
            // hold.
            this.model.id == other.model.id
        } else {
            false
        }

    override fun hashCode(): Int {
        return Objects.hash(model.jobNo, model.orgNo, model.source)
    }

    override fun getLayoutRes(): Int =
        R.layout.cp_short_resume_recommend_job_item

    class ViewHolder constructor(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

        /**
         * This binding is nullable, and every holder method goes through ?.let, so a null binding
         * leaves the views untouched.
         */
        val mBinding = DataBindingUtil.bind<CpShortResumeRecommendJobItemBinding>(view)

        val mContext: Context by lazy {
            view.context
        }

        val mResources: Resources by lazy {
            mContext.resources
        }

        /**
         * Each color is resolved through ContextCompat the first time it is read and then reused
         * for every later bind of this holder.
         */
        private val colorAdLabel: Int by lazy {
            ContextCompat.getColor(mContext, R.color.darkish_pink)
        }

        private val colorAdLabelThumbUp: Int by lazy {
            ContextCompat.getColor(mContext, R.color.lake_blue)
        }

        private val colorAppliedColor: Int by lazy {
            ContextCompat.getColor(mContext, R.color.secondary_gray)
        }

        private val colorTitleNormal: Int by lazy {
            ContextCompat.getColor(mContext, R.color.primary_gray)
        }

        private val colorSalaryNormal: Int by lazy {
            ContextCompat.getColor(mContext, R.color.pumpkin_orange)
        }

        private val colorAppliedTagColor: Int by lazy {
            ContextCompat.getColor(mContext, R.color.pumpkin_orange)
        }

        private val colorClosedTagColor: Int by lazy {
            ContextCompat.getColor(mContext, R.color.third_gray)
        }

        /**
         * This is the dimen_4dp dimension in pixels, as returned by getDimension, and
         * bindViewHolder truncates it to Int.
         */
        val itemMargin: Float by lazy {
            mResources.getDimension(R.dimen.dimen_4dp)
        }

        /**
         * An applied job gets a disabled button labelled cp_applied_text_btn. Any other job gets
         * an enabled button labelled cp_apply_text_btn.
         */
        fun setApplied(isApplied: Boolean) {
            mBinding?.let { binding ->
                if (isApplied) {
                    binding.idApplyBtn.isEnabled = false // 要將按鈕關閉
                    binding.idApplyBtn.setText(R.string.cp_applied_text_btn)
                } else {
                    binding.idApplyBtn.isEnabled = true // 要將按鈕打開
                    binding.idApplyBtn.setText(R.string.cp_apply_text_btn)
                }

            }
        }

        /**
         * A read job shows its title, company name and salary in secondary gray. An unread job
         * uses the normal title and salary colors, while the company name stays secondary gray in
         * both cases.
         */
        fun setBrowsed(isBrowsed: Boolean) {
            mBinding?.let { binding ->
                if (isBrowsed) {
                    binding.title.setTextColor(colorAppliedColor)
                    binding.organizationName.setTextColor(colorAppliedColor)
                    binding.salaryOffer.setTextColor(colorAppliedColor)

                } else {
                    binding.title.setTextColor(colorTitleNormal)
                    binding.organizationName.setTextColor(colorAppliedColor)
                    binding.salaryOffer.setTextColor(colorSalaryNormal)

                }
            }
        }

        /**
         * This disables the apply button and grays the same three texts that a read job uses. It
         * does not change the button's label.
         */
        fun setJobClosed() {
            mBinding?.let { binding ->
                binding.idApplyBtn.isEnabled = false
                binding.title.setTextColor(colorAppliedColor)
                binding.organizationName.setTextColor(colorAppliedColor)
                binding.salaryOffer.setTextColor(colorAppliedColor)
            }
        }
    }
}
