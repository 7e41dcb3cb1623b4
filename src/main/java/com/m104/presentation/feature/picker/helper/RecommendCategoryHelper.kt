/*
 * Builds recommendation-category parameters from a search history's query map and from the current
 * value of the user's recommended resume categories. Keyword and ref-id parameters are read from
 * query keys, with ref ids split on commas into a list. The Display getters read the category
 * stream with a blocking call, so they wait on the calling thread until it emits. Filter helpers
 * strip one parameter kind from a list.
 */
package com.m104.presentation.feature.picker.helper

import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.model.company.OrgTagEntry
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import kotlin.jvm.JvmStatic

object RecommendCategoryHelper {

    @JvmStatic
    fun getRecommendCategoryParamBySearchHistory(
        searchHistory: SearchHistory,
        paramsKey: String
    ): List<RecommendCategoryParam> =
        mutableListOf<RecommendCategoryParam>().apply {
            // The keyword entry always reads the fixed keyword key, while ref ids read the
            // caller's key, so the result always holds exactly two entries, keyword first.
            add(
                getKeywordRecommendCategoryParam(
                    FilterType.Type.Keyword.key(),
                    searchHistory.queryString
                )
            )
            add(
                getRefIdsRecommendCategoryParam(
                    paramsKey,
                    searchHistory.queryString
                )
            )
        }

    @JvmStatic
    fun getKeywordRecommendCategoryParam(
        paramsKey: String,
        queryParams: Map<String, String>
    ) = getKeywordRecommendCategoryParam(queryParams.getOrDefault(paramsKey, ""))

    @JvmStatic
    fun getKeywordRecommendCategoryParam(param: String?) =
        RecommendCategoryParam.Keyword(param ?: "")

    @JvmStatic
    fun getRefIdsRecommendCategoryParam(
        paramsKey: String,
        queryParams: Map<String, String>
    ) = RecommendCategoryParam.RefIds(
        queryParams.getOrDefault(paramsKey, "").run {
            // E.g. "1,2," gives ["1","2"], since trailing empties are dropped, but "1,,2" keeps
            // its middle empty; a missing key gives an empty list.
            if (isNotEmpty()) split(",".toRegex()).dropLastWhile(String::isEmpty)
                .toTypedArray()
                .toList()
            else mutableListOf()
        }
    )

    /**
     * Removes Keyword entries and keeps all others in order; the next method does the same for
     * RefIds.
     */
    fun filterRecommendCategoryKeywordParam(params: List<RecommendCategoryParam>): List<RecommendCategoryParam> =
        params.filter { param ->
            param !is RecommendCategoryParam.Keyword
        }.toList()

    fun filterRecommendCategoryRefIdsParam(params: List<RecommendCategoryParam>): List<RecommendCategoryParam> =
        params.filter { param ->
            param !is RecommendCategoryParam.RefIds
        }.toList()

    /**
     * A null stream value or null list gives an empty list.
     */
    fun getExcludeCompanyRecommendCategoryParam(): List<OrgTagEntry> =
        UserManager.getInstance().recommendResumeCategoryBus.blockingFirst()?.excludeCompanyList
            ?: listOf()

    @JvmStatic
    fun getMajorRecommendCategoryParam(): List<RecommendCategoryParam> =
        UserManager.getInstance().recommendResumeCategoryBus.blockingFirst()?.run {
            // Wraps the whole list in one Display entry, or gives an empty list when the value or
            // field is null; the next three getters follow this pattern.
            majorNoList?.let { majorNoList ->
                listOf(RecommendCategoryParam.Display(majorNoList))
            }
        } ?: listOf()

    @JvmStatic
    fun getExcludeIndustryRecommendCategoryParam(): List<RecommendCategoryParam> =
        UserManager.getInstance().recommendResumeCategoryBus.blockingFirst()?.run {
            excludeIndustryNoList?.let { excludeIndustryNoList ->
                listOf(RecommendCategoryParam.Display(excludeIndustryNoList))
            }
        } ?: listOf()

    @JvmStatic
    fun getIndustryRecommendCategoryParam(): List<RecommendCategoryParam> =
        UserManager.getInstance().recommendResumeCategoryBus.blockingFirst()?.run {
            industryNoList?.let { industryNoList ->
                listOf(RecommendCategoryParam.Display(industryNoList))
            }
        } ?: listOf()

    @JvmStatic
    fun getIndustryAreaRecommendCategoryParam(): List<RecommendCategoryParam> =
        UserManager.getInstance().recommendResumeCategoryBus.blockingFirst()?.run {
            scienceParkNoList?.let { scienceParkNoList ->
                listOf(RecommendCategoryParam.Display(scienceParkNoList))
            }
        } ?: listOf()
}
