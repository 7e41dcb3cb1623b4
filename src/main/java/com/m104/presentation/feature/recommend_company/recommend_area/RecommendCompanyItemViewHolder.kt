/*
 * Fills one company card in a recycled list from a Company model and sends taps back through
 * RecommendCompanyItemCallback. bindData sets text, colours and listeners every time the holder is
 * reused, so each listener captures the company currently shown. Welfare tags take a separate
 * path: the layout width is read once after a layout pass and cached on the holder, and that width
 * decides how many of the four fixed tag slots fit. The follow button shows a spinner until the
 * callback's completion lambda restores it.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.databinding.ItemCompanyBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.model.Tag

/**
 * ## ViewHolder for item_company.
 * **Binding functions and setting listeners.**
 */
class RecommendCompanyItemViewHolder(private val binding: ItemCompanyBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The width of welfare layout.
     */
    private var welfareLayoutWidth = 0

    /**
     * The margin of the welfare tags.
     */
    private val welfareTagsMargin = 20.dpToPx()

    /**
     * Function for binding data to the layout.
     *
     * @param company the company model data.
     * @param callback callback to fragment, [RecommendCompanyItemCallback].
     */
    fun bindData(company: Company, callback: RecommendCompanyItemCallback) {
        binding.companyImageView.loadLogo(company.iconUrl, company.title)
        binding.companyNameTextView.text = company.title
        binding.companyBrandAwardBadgeImageView.enableUse(company.hasBrandAward)
        // A full-width vertical bar separates location and industry in a single text line; capital
        // and employee count below use the same separator.
        val tempAreaIndustryString = "${company.coarseLocation}｜${company.industry}"
        binding.companyAreaIndustryTextView.text = tempAreaIndustryString
        val tempCapitalEmployeeCountString =
                "${itemView.context.getString(R.string.capital_amount_num, company.capital)}｜${
                    itemView.context.getString(R.string.employee_count_num, company.employeeNum)
                }"
        binding.companyCapitalEmployeeCountTextView.text = tempCapitalEmployeeCountString

        binding.companyIsVipTextView.enableUse(company.isVip)

        // When the list is empty the whole welfare row is hidden and adjustWelfareTagsLayout is
        // skipped, so the slot visibilities from an earlier bind stay as they were under the
        // hidden row.
        val welfareTagList = company.welfareTag
        val isWelfareTagEmpty = welfareTagList.isEmpty()
        binding.welfareLinearLayout.visibility = if (!isWelfareTagEmpty) View.VISIBLE else View.GONE
        if (!isWelfareTagEmpty) {
            // There are only four slots, so any tag after the fourth is never shown.
            val welfareTextViews = arrayOf(
                    binding.welfare1View.label,
                    binding.welfare2View.label,
                    binding.welfare3View.label,
                    binding.welfare4View.label
            )
            adjustWelfareTagsLayout(binding.welfareLinearLayout, welfareTextViews, welfareTagList)
        }

        // The count is orange when jobCounts is positive and gray otherwise; the same condition
        // guards the vacancies click below.
        binding.companyVacanciesTextView.text = itemView.context.getString(R.string.job_opportunities, company.jobDisplay)
        binding.companyVacanciesTextView.setTextColor(
                if (company.jobCounts > 0) itemView.context.takeColor(R.color.pumpkin_orange)
                else itemView.context.takeColor(R.color.third_gray)
        )
        // The label and the drawable side both change: followed puts a down arrow at the end,
        // unfollowed puts a plus icon at the start.
        if (company.isSaved) {
            binding.saveTextView.setText(R.string.tab_title_followed)
            binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_icon_arrow_gray_ic_arrow_gray_down, 0
            )
        } else {
            binding.saveTextView.setText(R.string.tab_title_follow)
            binding.saveTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.cv_ic_icon_add_gray, 0, 0, 0
            )
        }
        binding.saveTextView.setOnClickListener {
            binding.saveProgressBar.visible()
            binding.saveTextView.gone()
            // The trailing lambda is the completion signal; the text view comes back only when the
            // callback invokes it, so until then the spinner stays in its place.
            callback.onClickSaveIcon(company) {
                binding.saveProgressBar.gone()
                binding.saveTextView.visible()
            }
        }
        // The status label is used only for CLOSE or PAUSE; other statuses turn it off.
        binding.companyStatusTextView.enableUse(
                company.status == CompanyStatus.CLOSE || company.status == CompanyStatus.PAUSE
        )
        binding.root.setOnClickListener {
            callback.onClickCompany(company)
        }
        binding.companyVacanciesTextView.setOnClickListener {
            if (company.jobCounts > 0) {
                callback.onClickVacancies(company)
            }
        }
    }

    /**
     * Set welfare tags to the layout, make them disappear when the layout length is not adequate.
     *
     * @param welfareLayout welfare LinearLayout.
     * @param welfareTextViews text views of welfare tags.
     * @param tags the data of the tags.
     */
    private fun adjustWelfareTagsLayout(welfareLayout: View, welfareTextViews: Array<TextView>, tags: List<Tag>) {
        // Example: if width is 600 px, the margin is 60 px and tags measure 100, 150 and 200 px,
        // the running sums are 160, 370 and 630. The first two tags show, and the third and fourth
        // slots are hidden.
        getWelfareLayoutWidth(welfareLayout) { width ->
            var accumulateTextLengthWithMargin = 0
            welfareTextViews.forEachIndexed { i, textView ->
                val parent = textView.parent as View
                // A slot with no matching tag is hidden, so a company with two tags shows at most
                // two.
                if (i >= tags.size) {
                    parent.visibility = View.GONE
                    return@forEachIndexed
                }
                val title = tags[i].title
                // Each tag adds its rendered text width plus a fixed margin, truncated to int at
                // every step.
                accumulateTextLengthWithMargin += (textView.paint.measureText(title) + welfareTagsMargin).toInt()
                // The sum only grows, so once a tag overflows, every later tag is hidden too, even
                // a short one.
                if (accumulateTextLengthWithMargin > width) {
                    parent.visibility = View.GONE
                } else {
                    parent.visibility = View.VISIBLE
                    textView.text = title
                }
            }
        }
    }

    /**
     * A function for getting the length of [welfareLayout].
     * Callback will be invoke after the length is computed.
     *
     * @param welfareLayout welfare LinearLayout.
     * @param callback use callback to imply the process of computing the length of the layout is complete.
     */
    private fun getWelfareLayoutWidth(welfareLayout: View, callback: InvokeCallback1<Int>) {
        // Zero means the width has not been read yet. post runs the block after the view has been
        // laid out, so width is the measured value. The cached width is then reused by every later
        // bind on this holder.
        if (welfareLayoutWidth == 0) {
            welfareLayout.post {
                welfareLayoutWidth = welfareLayout.width
                callback.invoke(welfareLayoutWidth)
            }
            // Returning here keeps the callback from running twice, once now and once after the
            // post.
            return
        }
        callback.invoke(welfareLayoutWidth)
    }

    companion object {
        /**
         * Static function for creating this ViewHolder from outside.
         */
        fun createViewHolder(parent: ViewGroup): RecommendCompanyItemViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            return RecommendCompanyItemViewHolder(
                    ItemCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
