/*
 * The blog section of the company tab, submitted as a one-row list: a tab per BlogTab over the
 * posts of the selected tab and a "look more" link. The adapter remembers the selected tab so a
 * re-bind keeps it; a tab change goes to the callback, which loads that tab's posts.
 */
package com.m104.presentation.feature.recommend_company.blog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.databinding.ItemRecommendCompanyBlogAreaBinding
import com.m104.presentation.domain.model.company.RecommendCompanyBlog
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea

/**
 * Drives the blog section as an outer ListAdapter whose holder owns an inner horizontal
 * ListAdapter of posts and a TabLayout built from BlogTab.entries. Data comes in through
 * submitList on the outer adapter. bindData then reselects the remembered tab, hands the area's
 * blogs to the inner adapter and wires the look-more link. Tab changes go out through the tab
 * listener, which updates selectedTab and then calls callback.selectedBlogTab. Because selectedTab
 * lives on the outer adapter, every holder it creates reads and writes the same value, and each
 * post holder receives the same callback.
 */
class RecommendCompanyBlogAreaAdapter(
    private val callback: RecommendCompanyBlogAreaCallback
) : ListAdapter<RecommendCompanyBlogArea, RecommendCompanyBlogAreaAdapter.BlogAreaViewHolder>(
    object : DiffUtil.ItemCallback<RecommendCompanyBlogArea>() {
        /**
         * Every area counts as the same item, so a newly submitted area is diffed as a content
         * change of the single row and rebinds it instead of removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: RecommendCompanyBlogArea, newItem: RecommendCompanyBlogArea): Boolean = true

        /**
         * Uses the model's equals; when the new area equals the old one, the row is not rebound.
         */
        override fun areContentsTheSame(oldItem: RecommendCompanyBlogArea, newItem: RecommendCompanyBlogArea): Boolean =
            oldItem == newItem
    }
) {
    // Starts on NEWS and changes only in the tab listener; bindData reads it to restore the
    // selection, so it outlives any single bind.
    private var selectedTab = BlogTab.NEWS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogAreaViewHolder {
        val binding = ItemRecommendCompanyBlogAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlogAreaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlogAreaViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    // Inner so the tab listener and bindData can read and write the adapter's selectedTab and
    // reach callback.
    inner class BlogAreaViewHolder(
        private val binding: ItemRecommendCompanyBlogAreaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused across binds, so each submitList diffs against the
         * posts of the previous bind.
         */
        private val blogAdapter = object : ListAdapter<RecommendCompanyBlog, RecommendCompanyBlogItemViewHolder>(
            object : DiffUtil.ItemCallback<RecommendCompanyBlog>() {
                // Posts are matched by linkUrl, so two posts with the same link count as one item
                // when diffing.
                override fun areItemsTheSame(oldItem: RecommendCompanyBlog, newItem: RecommendCompanyBlog): Boolean =
                    oldItem.linkUrl == newItem.linkUrl

                override fun areContentsTheSame(oldItem: RecommendCompanyBlog, newItem: RecommendCompanyBlog): Boolean =
                    oldItem == newItem
            }
        ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendCompanyBlogItemViewHolder.create(parent)

            override fun onBindViewHolder(holder: RecommendCompanyBlogItemViewHolder, position: Int) {
                holder.bindData(getItem(position), callback)
            }
        }

        /**
         * Runs once per holder, so the tabs are added once and rebinding does not add them again.
         */
        init {
            binding.blogRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.blogRecyclerView.adapter = blogAdapter
            // Adds one tab per BlogTab in declaration order, tagged with the enum, so a tab's
            // index equals its ordinal; bindData relies on this, e.g. the entry with ordinal 1 is
            // the tab at index 1.
            BlogTab.entries.forEach { tab ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.titleRes).setTag(tab))
            }
            // The listener is attached only after the tabs exist, so selections made while they
            // are added do not reach the callback.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs whose tag is not a BlogTab are ignored.
                    val blogTab = tab.tag as? BlogTab ?: return
                    // Only a real change updates selectedTab and fires the callback. Example: with
                    // selectedTab NEWS, tapping the second tab sets selectedTab to that entry and
                    // calls selectedBlogTab once, while selecting NEWS again from bindData does
                    // nothing.
                    if (blogTab != selectedTab) {
                        selectedTab = blogTab
                        callback.selectedBlogTab(blogTab)
                    }
                }

                // Unselect and reselect need no action, because only a new selection changes which
                // posts are asked for.
                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        fun bindData(data: RecommendCompanyBlogArea) {
            // Restores the remembered tab by its ordinal, and nothing happens if getTabAt returns
            // null. The listener then sees blogTab equal to selectedTab, so restoring never calls
            // the callback.
            binding.tabLayout.getTabAt(selectedTab.ordinal)?.let {
                if (!it.isSelected) it.select()
            }
            // Shows the posts exactly as the area holds them; the tab selection does not filter
            // this list.
            blogAdapter.submitList(data.blogs)
            // Reset on each bind so the click uses this area's moreLinkUrl, not one captured by an
            // earlier bind.
            binding.lookMoreTextView.setOnClickListener {
                callback.onClickLookMore(data.moreLinkUrl)
            }
        }
    }
}
