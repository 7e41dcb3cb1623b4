/*
 * Wraps Company search results in FlexibleAdapter items, choosing the item type and click wiring
 * by overload. The collection overloads map each company through a single-item overload. The
 * List<Company> overload that takes a view-click callback also drops repeated companies, and the
 * ad-aware overload builds on it by inserting ad items at positions taken from adList.index. Empty
 * input always yields an empty list.
 */
package com.m104.presentation.feature.search.mapper

import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.domain.model.Company
import com.m104.presentation.ext.TwoWayClickCallback
import com.m104.presentation.feature.ad.model.CompanyListAdItemViewModel
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.feature.search.model.SimpleCompanyItemViewModel
import com.m104.presentation.feature.search.result.org.SearchOrgResultContract
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import javax.inject.Inject

/**
 * Mapper class to be used to tranform [Company] model to [IFlexible]
 *
 */
@PerActivity
class SearchResultCompanyModelMapper @Inject constructor() {

    fun transformToSimpleCompanyItem(
        item: Company,
        onViewOrgClick: ClickCallback1<Company>,
        onViewMoreClick: ClickCallback1<Void>,
    ): IFlexible<*> = SimpleCompanyItemViewModel(item, onViewOrgClick, onViewMoreClick)

    fun transformToItem(
        item: Company,
        onViewJobClick: ClickCallback1<Company>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
    ): CompanySearchResultModelItem = CompanySearchResultModelItem(item, onViewJobClick, onSaveCompany)

    /**
     * Keeps only the first company for each hash of orgNo, so a repeated organization appears
     * once; the kept companies stay in their original order.
     */
    fun transformToItem(collection: List<Company>, onViewCompanyClick: ClickCallback1<Company>, onSaveCompany: (Company, () -> Unit) -> Unit): List<CompanySearchResultModelItem> {
        val dataMap = HashSet<Int>()
        return when {
            collection.isNotEmpty() -> collection.filter {
                val hash = Objects.hash(it.orgNo)
                if (!dataMap.contains(hash)) {
                    dataMap.add(hash)
                } else {
                    return@filter false
                }
                return@filter true
            }.map { transformToItem(it, onViewCompanyClick, onSaveCompany) }
            else -> listOf()
        }
    }

    /**
     * Builds an item with a subscribe callback but no view-click callback; it is reached only from
     * the Collection overload below.
     */
    private fun transformToItem(
        item: Company,
        onSubscribeClick: TwoWayClickCallback<Company, CharSequence>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
    ): IFlexible<*> = CompanySearchResultModelItem(item, onSubscribeClick, onSaveCompany)

    private fun transformToItem(
        item: Company,
        onViewCompanyClick: ClickCallback1<Company>,
        onSubscribeClick: TwoWayClickCallback<Company, CharSequence>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
    ): IFlexible<*> = CompanySearchResultModelItem(item, onViewCompanyClick, onSubscribeClick, onSaveCompany)

    /**
     * This overload is picked by callback type: it takes a TwoWayClickCallback, unlike the
     * ClickCallback1 of the deduplicating List overload, and it removes no duplicates.
     */
    fun transformToItem(
        collection: Collection<Company>,
        onSubscribeClick: TwoWayClickCallback<Company, CharSequence>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
    ): List<IFlexible<*>> = when {
        collection.isEmpty() -> listOf()
        else -> collection.map { transformToItem(it, onSubscribeClick, onSaveCompany) }
    }

    fun transformToItem(
        collection: Collection<Company>,
        onViewJobClick: ClickCallback1<Company>,
        onSubscribeClick: TwoWayClickCallback<Company, CharSequence>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
    ): List<IFlexible<*>> = when {
        collection.isEmpty() -> listOf()
        else -> collection.map { transformToItem(it, onViewJobClick, onSubscribeClick, onSaveCompany) }
    }

    /**
     * Builds the deduplicated company items, then inserts ads in list order, with each insert
     * shifting later positions. Example: three companies with index [1, 5] put the first ad at 0,
     * giving size 4, and the second ad is appended at 4.
     */
    fun transformToItem(
        collection: List<Company>, adList: AdList?,
        listView: SearchOrgResultContract.View?,
        onViewCompanyClick: ClickCallback1<Company>,
        onSaveCompany: (Company, () -> Unit) -> Unit,
        viewCallback: (BaseAdModel) -> Unit,
    ): List<IFlexible<*>> =
        transformToItem(collection, onViewCompanyClick, onSaveCompany).toMutableList<IFlexible<*>>().apply {
            adList?.adList?.let {
                // Pairs positions and ads by their place in each list; extra entries in the longer
                // list are ignored.
                val minSize = minOf(adList.index.size, it.size)
                for (i in 0 until minSize) {
                    // Positions are 1-based; values of 0 or below are clamped to the top.
                    var index = adList.index[i].toInt() - 1
                    if (index < 0) index = 0
                    val adData = it[i]
                    // A position past the end is skipped, while one equal to size appends.
                    if (index > size) continue
                    // let returns Unit, which is non-null, so the elvis branch runs only when
                    // listView is null; the header comes from the view when there is one.
                    listView?.let { view ->
                        add(
                            index,
                            CompanyListAdItemViewModel(adData, view.getHeaderFor(null as Company?), viewCallback)
                        )
                    } ?: add(index, CompanyListAdItemViewModel(adData, null, viewCallback))
                }
            }
        }
}
