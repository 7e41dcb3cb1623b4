/*
 * The review ranking section of the company tab, submitted as a one-row list: a row of labels
 * (one per ranking) over the ranked companies of the selected label, with links to review one's
 * own company and to see more. Every tap goes to the callback; the presenter answers a label tap
 * with a new area.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemReviewRankAreaBinding
import com.m104.presentation.domain.model.company.CompanyReview

/**
 * Drives the review ranking section as an outer ListAdapter of area view data whose holder owns
 * two inner ListAdapters: a horizontal list of section tabs and a vertical list of company
 * reviews. The outer adapter hands its callback to each holder when creating it. The holder passes
 * that callback to every tab row, every company row and both links. bindData submits both inner
 * lists from the same area, so tabs and companies always change together.
 */
class ReviewRankAreaAdapter(
    private val callback: ReviewRankCallback
) : ListAdapter<CompanyReviewAreaViewData, ReviewRankAreaAdapter.ReviewRankAreaViewHolder>(
    object : DiffUtil.ItemCallback<CompanyReviewAreaViewData>() {
        /**
         * Any two areas are the same item, so replacing the single area diffs as a content change
         * and rebinds the existing row.
         */
        override fun areItemsTheSame(oldItem: CompanyReviewAreaViewData, newItem: CompanyReviewAreaViewData): Boolean = true

        override fun areContentsTheSame(oldItem: CompanyReviewAreaViewData, newItem: CompanyReviewAreaViewData): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewRankAreaViewHolder {
        val binding = ItemReviewRankAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder is a plain nested class, so it receives the callback through its constructor
        // rather than reading the adapter's field.
        return ReviewRankAreaViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ReviewRankAreaViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    class ReviewRankAreaViewHolder(
        private val binding: ItemReviewRankAreaBinding,
        private val callback: ReviewRankCallback
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept for the holder's lifetime so each bind diffs against the previous tab list.
         */
        private val tabAdapter = object : ListAdapter<CompanyReviewSectionTab, ReviewRankTabViewHolder>(
            object : DiffUtil.ItemCallback<CompanyReviewSectionTab>() {
                // Tabs are matched by title, so two tabs sharing a title count as one item when
                // diffing.
                override fun areItemsTheSame(oldItem: CompanyReviewSectionTab, newItem: CompanyReviewSectionTab): Boolean =
                    oldItem.title == newItem.title

                override fun areContentsTheSame(oldItem: CompanyReviewSectionTab, newItem: CompanyReviewSectionTab): Boolean =
                    oldItem == newItem
            }
        ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewRankTabViewHolder.createViewHolder(parent)

            override fun onBindViewHolder(holder: ReviewRankTabViewHolder, position: Int) {
                // Every tab row receives the same callback the links use.
                holder.bindData(getItem(position), callback)
            }
        }

        private val companyAdapter = object : ListAdapter<CompanyReview, ReviewRankCompanyViewHolder>(
            object : DiffUtil.ItemCallback<CompanyReview>() {
                // Reviews are matched by custNo, so a company whose data changes is updated in
                // place rather than removed and inserted.
                override fun areItemsTheSame(oldItem: CompanyReview, newItem: CompanyReview): Boolean =
                    oldItem.custNo == newItem.custNo

                override fun areContentsTheSame(oldItem: CompanyReview, newItem: CompanyReview): Boolean =
                    oldItem == newItem
            }
        ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewRankCompanyViewHolder.create(parent)

            override fun onBindViewHolder(holder: ReviewRankCompanyViewHolder, position: Int) {
                holder.bindData(getItem(position), callback)
            }
        }

        /**
         * Runs once per holder: the tab list scrolls horizontally and the company list uses the
         * default vertical LinearLayoutManager.
         */
        init {
            binding.tabRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.tabRecyclerView.adapter = tabAdapter
            binding.reviewCompanyRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.reviewCompanyRecyclerView.adapter = companyAdapter
        }

        /**
         * A bind replaces both inner lists and both link listeners, so nothing from an earlier
         * area survives a rebind.
         */
        fun bindData(data: CompanyReviewAreaViewData) {
            tabAdapter.submitList(data.sectionTabs)
            companyAdapter.submitList(data.reviews)
            // Set on every bind so each click uses this area's links; e.g. a second area with a
            // new moreLinkUrl replaces the old listener.
            binding.reviewMyCompanyTextView.setOnClickListener {
                callback.onClickReviewMyCompany(data.reviewsLink)
            }
            binding.lookMoreTextView.setOnClickListener {
                callback.onClickLookMore(data.moreLinkUrl)
            }
        }
    }
}
