/*
 * Turns Job models into flexible-adapter rows for the saved-job list. The single-job overloads
 * wrap a job in a MySavedJobItemViewModel, with or without a header. The collection overloads drop
 * repeated jobs, and one of them also inserts ad rows at the positions the AdList gives.
 */
package com.m104.presentation.feature.saved_job.mapper

import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.saved_job.MySavedJobItemViewModel
import com.m104.presentation.feature.search.result.SearchResultContract
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Objects
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@PerActivity
class MySaveJobModelMapper @Inject constructor() {

    fun transformToItem(
        item: Job,
        header: AbstractHeaderItem<*>?,
        onExcludeOrgClick: (Job) -> Boolean,
        onFavoriteIconClick: (Job, onResult: (Boolean) -> Unit) -> Boolean
    ): IFlexible<*> {
        return MySavedJobItemViewModel(item, header, onExcludeOrgClick, onFavoriteIconClick)
    }

    /**
     * Builds the row with no header.
     */
    fun transformToItem(
        item: Job,
        listView: SearchResultContract.View,
        onExcludeOrgClick: (Job) -> Boolean,
        onFavoriteIconClick: (Job, onResult: (Boolean) -> Unit) -> Boolean
    ): IFlexible<*> {
        return MySavedJobItemViewModel(item, null, onExcludeOrgClick, onFavoriteIconClick)
    }

    fun transformToItem(
        collection: Collection<Job>,
        header: AbstractHeaderItem<*>?,
        onExcludeOrgClick: (Job) -> Boolean,
        onFavoriteIconClick: (Job, onResult: (Boolean) -> Unit) -> Boolean
    ): List<IFlexible<*>> {
        // Jobs are deduplicated by a hash of jobNo, orgNo and source; only the first job with a
        // given hash becomes a row, in collection order.
        val dataSet: HashSet<Int> = hashSetOf()
        return if (collection.isNotEmpty()) {
            val list = arrayListOf<IFlexible<*>>()
            collection.forEach {
                val id = Objects.hash(it.jobNo, it.orgNo, it.source)
                if (!dataSet.contains(id)) {
                    list.add(transformToItem(it, header, onExcludeOrgClick, onFavoriteIconClick))
                    dataSet.add(id)
                }
            }
            list
        } else {
            listOf()
        }
    }

    fun transformToItem(
        collection: Collection<Job>,
        adList: AdList,
        listView: SearchResultContract.View,
        onExcludeOrgClick: (Job) -> Boolean,
        onFavoriteIconClick: (Job, onResult: (Boolean) -> Unit) -> Boolean,
        viewCallback: (BaseAdModel) -> Unit
    ): List<IFlexible<*>> {
        return mutableListOf<IFlexible<*>>().also { list ->
            val dataSet: HashSet<Int> = hashSetOf()
            if (collection.isNotEmpty()) {
                collection.forEach {
                    val id = Objects.hash(it.jobNo, it.orgNo, it.source)
                    if (!dataSet.contains(id)) {
                        list.add(
                            transformToItem(
                                it,
                                listView,
                                onExcludeOrgClick,
                                onFavoriteIconClick
                            )
                        )
                        dataSet.add(id)
                    }
                }
            }

            // Ad
            val size = min(adList.index.size, adList.adList.size)
            for (i in 0 until size) {
                // Positions are 1-based and clamped at 0, so position 3 inserts before the third
                // row, while 0 and 1 both insert at the top.
                val index = max(adList.index[i] - 1, 0)
                val adModel = adList.adList[i] as BaseAdModel
                // Each insertion shifts later rows, so positions also count ads already placed.
                // One past the end appends and anything further is dropped: with 5 jobs and
                // positions [3, 10], the first ad goes to index 2 making 6 rows, and index 9 is
                // skipped.
                if (index <= list.size) {
                    list.add(index, JobListAdItemViewModel(adModel, null, viewCallback))
                }
            }
        }
    }
}
