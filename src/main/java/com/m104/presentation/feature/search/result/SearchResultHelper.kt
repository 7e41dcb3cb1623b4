/*
 * Converts sort option identifiers into repository sort values and display labels. The job and
 * company option maps are read once from string-array resources through XmlStringArrayHelper and
 * cached in this object's properties, so the first call needs a Context and later calls reuse the
 * cache whatever Context they pass. Option keys join an order id and an ascending id with an
 * underscore, such as "2_1". The helpers split these keys to find an entry, a list index, or a
 * JobSearchOrderBy, CompanySearchOrderBy or CompanyJobsSortType value. Ids that do not parse as
 * integers fall back to 0.
 */
package com.m104.presentation.feature.search.result

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.util.helpers.XmlStringArrayHelper

object SearchResultHelper {

    /**
     * Shared cache that is filled on the first getJobListOrderOption call; because it is a public
     * var, any assignment changes what later calls return.
     */
    var jobFilterOptions: Map<String, String>? = null
    var orgFilterOptions: Map<String, String>? = null

    @JvmStatic
    fun getJobListOrderOption(mContext: Context): Map<String, String>? {
        if (jobFilterOptions == null) {
            jobFilterOptions = XmlStringArrayHelper.getValueLabelMap(mContext.resources, R.array.job_list_order_list)
        }
        // If the loader returned null, an empty map is cached so the resource is not read again,
        // and this call never actually returns null.
        return jobFilterOptions ?: mutableMapOf<String, String>().also { jobFilterOptions = it }
    }

    @JvmStatic
    fun getOrgListOrderOption(mContext: Context): Map<String, String>? {
        if (orgFilterOptions == null) {
            orgFilterOptions = XmlStringArrayHelper.getValueLabelMap(mContext.resources, R.array.org_list_order_list)
        }
        return orgFilterOptions ?: mutableMapOf<String, String>().also { orgFilterOptions = it }
    }

    @JvmStatic
    fun getOrgListFiltersValue(mContext: Context, orderId: String?): String {
        // Returns "" when the map has no such key, including when orderId is null.
        return getOrgListOrderOption(mContext)?.let { if (it.containsKey(orderId)) it[orderId] else "" } ?: ""
    }

    @JvmStatic
    fun transformJobSearchOrderByForFilterId(filterId: String?) : JobInfoRepository.JobSearchOrderBy {
        // "3_0" gives orderId "3" and ascId "0"; text without an underscore leaves ascId null; a
        // null filterId leaves both null, which yields RELEVANCE.
        val filterIds = filterId?.split("_")
        val orderId = filterIds?.getOrNull(0)
        val ascId = filterIds?.getOrNull(1)

        return transformJobSearchOrderBy(orderId, ascId)
    }

    @JvmStatic
    fun transformJobSearchOrderBy(orderId: String?, ascId: String?): JobInfoRepository.JobSearchOrderBy {
        var jobSearchOrderBy = JobInfoRepository.JobSearchOrderBy.RELEVANCE
        orderId?.let {
            // An order id that is not numeric is looked up as 0.
            jobSearchOrderBy = JobInfoRepository.JobSearchOrderBy.findOrder(orderId.toIntOrNull() ?: 0)
            // The sort is applied only when an ascending id is present; a non-numeric one is
            // looked up as 0.
            ascId?.let {
                (jobSearchOrderBy).sort = JobInfoRepository.JobSearchAsc.findSort(ascId.toIntOrNull() ?: 0)
            }
        }
        return jobSearchOrderBy
    }

    @JvmStatic
    fun getJobListFiltersEntity(mContext: Context, orderId: String?, ascId: String?): Map.Entry<String, String>? {
        val filterOption = getJobListOrderOption(mContext)
        // Starts from the first option, so an unmatched pair still gets a label; the result is
        // null only when there are no options.
        var filterEntity = filterOption?.entries?.firstOrNull()

        // Every entry is checked and the last match wins. Key "1_0" matches orderId "1" with ascId
        // "0", while a key without an underscore never matches.
        filterOption?.entries?.forEach { mapEntry ->
            val keys = mapEntry.key.split("_")

            if (keys.isNotEmpty()
                    && keys[0] == orderId
                    && keys.size > 1 && keys[1] == ascId) {
                filterEntity = mapEntry
            }
        }

        return filterEntity
    }

    @JvmStatic
    fun findFilterOptionsIndex(filterOptions: Map<String, String>?, orderId: String?, ascId: String?): Int {
        // Null ids become the text "null", so orderId "4" with a null ascId looks for "4_null" and
        // falls back to index 0.
        return findFilterOptionsIndex(filterOptions , "${orderId}_${ascId}")
    }

    @JvmStatic
    fun findFilterOptionsIndex(filterOptions: Map<String, String>?, filterId: String?): Int {
        // Stays 0 when the map is null or no key equals filterId; otherwise it is the entry's
        // position in the map's iteration order.
        var selectedIndex = 0
        filterOptions?.entries?.forEachIndexed {
            index, mapEntry ->
            if (filterId == mapEntry.key) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }

    @JvmStatic
    fun getJobListFiltersValue(mContext: Context, orderId: String?, ascId: String?): String {
        return getJobListFiltersEntity(mContext, orderId, ascId)?.value ?: ""
    }

    @JvmStatic
    fun transformCompanySearchOrderBy(orderId: String?): CompanyRepository.CompanySearchOrderBy {
        var companySearchOrderBy = CompanyRepository.CompanySearchOrderBy.RELEVANCE
        orderId?.let {
            companySearchOrderBy = CompanyRepository.CompanySearchOrderBy.Companion.findOrder(it.toIntOrNull() ?: 0)
        }
        return companySearchOrderBy
    }

    @JvmStatic
    fun transformOrgJobListOrderBy(filterId: String): CompanyJobsSortType {
        // "5" parses to order 5 and sort 0, and an empty string parses to 0 and 0.
        val filterIds = filterId.split("_")

        val orderId = filterIds.getOrNull(0)

        val intOrderId: Int = orderId?.toIntOrNull() ?: 0

        val ascId = filterIds.getOrNull(1)

        val intAscId: Int = ascId?.toIntOrNull() ?: 0

        return CompanyJobsSortType.getByOrderIdAndSort(intOrderId, intAscId)
    }

}
