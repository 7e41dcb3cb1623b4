/*
 * Binds one ranked company row (logo, rank, name, a vacancies line and a review-score line) and
 * wires each part to a ReviewRankCallback. The colors and click targets depend on parsed counts,
 * so a row with no jobs or no score turns gray and handles taps differently. Instances come only
 * from create, because the constructor is private.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemReviewRankCompanyBinding
import com.m104.presentation.domain.model.company.CompanyReview
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.takeColor

class ReviewRankCompanyViewHolder private constructor(private val binding: ItemReviewRankCompanyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(data: CompanyReview, callback: ReviewRankCallback) {
        binding.companyImageView.loadLogo(data.logoUrl, data.name)
        binding.rankTextView.text = data.rank.toString()
        binding.companyNameTextView.text = data.name

        binding.root.setOnClickListener {
            callback.onClickCompany(data)
        }

        binding.companyVacanciesTextView.let {
            it.text = itemView.context.getString(R.string.job_opportunities, data.jobCounts)

            // jobCounts is a string, and text that does not parse as an Int counts as zero; for
            // example, "3" gives hasJob true and "0" gives false.
            val hasJob = (data.jobCounts.toIntOrNull() ?: 0) > 0
            it.setTextColor(
                if (hasJob) itemView.context.takeColor(R.color.pumpkin_orange)
                else itemView.context.takeColor(R.color.third_gray)
            )
            // With no open jobs, a tap on this line opens the company instead of the vacancies.
            it.setOnClickListener {
                if (hasJob) callback.onClickVacancies(data)
                else callback.onClickCompany(data)
            }
        }



        binding.companyReviewsTextView.let {
            // A score that does not parse as a float is treated as 0f, which picks the gray color
            // and the no-count text below.
            val score = data.score.toFloatOrNull() ?: 0f
            it.setTextColor(
                if (score > 0f) itemView.context.takeColor(R.color.pumpkin_orange)
                else itemView.context.takeColor(R.color.third_gray)
            )

            if (score > 0f) {
                it.text =
                    itemView.context.getString(R.string.reviews_company_rank_click,
                        data.score)
            }
            else {
                it.text =
                    it.context.getString(R.string.reviews_company_rank_click_no_count)
            }

            // Only a positive score forwards data.link; otherwise the listener is still set, but
            // the tap does nothing.
            it.setOnClickListener {
                if (score > 0f) callback.onClickReviews(data.link)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ReviewRankCompanyViewHolder {
            val binding = ItemReviewRankCompanyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReviewRankCompanyViewHolder(binding)
        }
    }
}
