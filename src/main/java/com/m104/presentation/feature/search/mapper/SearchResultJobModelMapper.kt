/*
 * Wraps Job search results in FlexibleAdapter items, rejecting null jobs. Repeats are removed by a
 * hash of jobNo, orgNo and source, keeping the first occurrence in order. The collection overloads
 * call the single-job overloads, and the one chosen depends on whether a header item or a
 * SearchResultContract.View is passed. The ad-aware overload then inserts ad items into the
 * deduplicated list at 1-based positions.
 */
package com.m104.presentation.feature.search.mapper

import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.TwoWayClickCallback
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.search.result.SearchResultContract
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.utilities.AdTypeUtil
import com.m104.presentation.view.adapter.item.JobSearchResultModelItem
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType

import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import javax.inject.Inject

/**
 * Mapper class to be used to tranform [Job] model to [IFlexible]
 *
 */
@PerActivity
class SearchResultJobModelMapper @Inject constructor() {

    fun transformToItem(
        item: Job?,
        header: AbstractHeaderItem<*>?,
        supportMenuItems: Set<JobListMenuItemType>,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
        onMenuSwipe: (() -> Unit)?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?,
    ): IFlexible<*> = when (item) {
        // A null job throws instead of being skipped; the collection overloads only pass non-null
        // jobs.
        null -> throw IllegalArgumentException("Cannot transformJobSearchResult a null value")
        else -> JobSearchResultModelItem(
            item,
            header,
            supportMenuItems,
            menuItemClickCallback,
            onMenuSwipe,
            onFavoriteIconClick
        )
    }

    /**
     * Builds the same item as the overload above, but always with no header.
     */
    fun transformToItem(
        item: Job?,
        listView: SearchResultContract.View?,
        supportMenuItems: Set<JobListMenuItemType>,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
        onMenuSwipe: (() -> Unit)?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>,
    ): IFlexible<*> = when (item) {
        null -> throw IllegalArgumentException("Cannot transformJobSearchResult a null value")
        else -> JobSearchResultModelItem(
            item,
            null,
            supportMenuItems,
            menuItemClickCallback,
            onMenuSwipe,
            onFavoriteIconClick
        )
    }

    /**
     * A null collection yields an empty list.
     */
    fun transformToItem(
        collection: Collection<Job>?,
        header: AbstractHeaderItem<*>?,
        supportMenuItems: Set<JobListMenuItemType>,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
        onMenuSwipe: (() -> Unit)?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?,
    ): List<IFlexible<*>> {
        val items = arrayListOf<IFlexible<*>>()
        val actualItems = hashSetOf<Int>()
        collection?.forEach { job ->
            val hash = Objects.hash(job.jobNo, job.orgNo, job.source)
            // HashSet.add returns false for a hash already seen, so later duplicates are skipped.
            if (actualItems.add(hash)) {
                items += transformToItem(
                    job,
                    header,
                    supportMenuItems,
                    menuItemClickCallback,
                    onMenuSwipe,
                    onFavoriteIconClick
                )
            }
        }
        return items
    }

    /**
     * Unlike the company mapper, ads here never get a header and are tagged with the
     * search-result-list ad prefix.
     */
    fun transformToItem(
        collection: Collection<Job>?, adList: AdList?,
        listView: SearchResultContract.View?,
        supportMenuItems: Set<JobListMenuItemType>,
        menuItemClickCallback: ((JobListMenuItem) -> Unit)?,
        onMenuSwipe: (() -> Unit)?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>,
        viewCallback: (BaseAdModel) -> Unit,
    ): List<IFlexible<*>> {
        val items = arrayListOf<IFlexible<*>>()
        val actualItems = hashSetOf<Int>()
        collection?.forEach { job ->
            val hash = Objects.hash(job.jobNo, job.orgNo, job.source)
            if (actualItems.add(hash)) {
                // The type of listView selects the overload without a header parameter, so job
                // items built here have no header.
                items += transformToItem(
                    job,
                    listView,
                    supportMenuItems,
                    menuItemClickCallback,
                    onMenuSwipe,
                    onFavoriteIconClick
                )
            }
        }
        adList?.let {
            // Only as many ads are placed as there are both positions and ad entries.
            val minSize = minOf(adList.index.size, it.adList.size)
            for (i in 0 until minSize) {
                // Converts the 1-based position to 0-based, clamped at 0.
                var index = adList.index[i].toInt() - 1
                if (index < 0) index = 0
                val adData = it.adList[i]
                // Example: two jobs and index [3, 1] first append an ad at 2, giving size 3, then
                // put the second ad at 0, giving [ad, job, job, ad].
                if (index > items.size) continue
                items.add(
                    index,
                    JobListAdItemViewModel(adData, null, viewCallback)
                        .withAdPrefix(AdTypeUtil.Prefix.SearchResultList)
                )
            }
        }
        return items
    }
}
