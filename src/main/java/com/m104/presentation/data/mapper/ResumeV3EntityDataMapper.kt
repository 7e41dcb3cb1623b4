/*
 * Turns a synced master resume API result into the recommendation-category result, and fills in
 * default lists from RecommendCategoryManager wherever the resume gives nothing to use.
 * transformRecommendCategoryResult is the entry point: it marks the result OK or failed, and on
 * success hands the data to transformResumeRecommendCategoryResult. Each payload field is built by
 * its own private helper, and each helper falls back to a default list when its input is null or
 * ends up empty. City categories are split into high-priority codes, which contribute every
 * address of their area, and other codes, which contribute only the first filter of their area.
 */
package com.m104.presentation.data.mapper

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.resumev3.entity.SyncMasterResumeEducationEntity
import com.m104.cac.m104v2api.api.resumev3.entity.SyncMasterResumeEntity
import com.m104.cac.m104v2api.api.resumev3.entity.SyncMasterResumeJobConditionEntity
import com.m104.cac.m104v2api.api.resumev3.entity.SyncMasterResumeJobEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.SearchFilter
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.model.company.OrgTagEntry
import com.m104.presentation.feature.search.helper.SearchFilterHelper
import com.m104.presentation.manager.RecommendCategoryManager
import com.m104.presentation.model.ResumeType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResumeV3EntityDataMapper @Inject constructor() {
    fun defaultRecommendCategoryResult(): ResumeRecommendCategoryResult {
        return ResumeRecommendCategoryResult().apply {
            setOK()
            payload = ResumeRecommendCategoryResult.Data(
                excludeCompanyList = emptyList(),
                excludeIndustryNoList = transformRecommendExcludeIndustryNoList(),
                scienceParkNoList = defaultRecommendScienceParkNoList(),
                industryNoList = defaultRecommendIndustryNoList(),
                majorNoList = emptyList(),
                jobCategory = emptyList()
            )
        }
    }

    fun transformRecommendCategoryResult(
        entity: ApiResultEntity<SyncMasterResumeEntity>,
        industryAreaMap: Map<String, List<SearchFilter>>
    ): ResumeRecommendCategoryResult {
        // A successful response with null data still reports OK and carries the default payload
        // instead of an error.
        return ResumeRecommendCategoryResult().apply {
            if (entity.success) {
                setOK()
                payload = entity.data?.let {
                    transformResumeRecommendCategoryResult(it, industryAreaMap)
                } ?: defaultRecommendCategoryResult().payload
            } else {
                setFail()
                error = Api.newErrorModelFromEntity(entity)
            }
        }
    }

    private fun transformResumeRecommendCategoryResult(
        entity: SyncMasterResumeEntity,
        industryAreaMap: Map<String, List<SearchFilter>>
    ): ResumeRecommendCategoryResult.Data {
        // When the resume type maps to UNDEFINED, the science park and industry lists ignore the
        // condition and use the defaults, while the company, major and job category lists are
        // still read from the resume.
        val isTypeUndefined = ResumeType.transform(entity.type) == ResumeType.UNDEFINED

        return ResumeRecommendCategoryResult.Data(
            excludeCompanyList = entity.jobs?.let { transformRecommendExcludeCompanyList(it) } ?: emptyList(),
            excludeIndustryNoList = transformRecommendExcludeIndustryNoList(),
            scienceParkNoList = if (isTypeUndefined) {
                defaultRecommendScienceParkNoList()
            } else {
                entity.condition?.let { transformRecommendScienceParkNoList(it, industryAreaMap) } ?: defaultRecommendScienceParkNoList()
            },
            industryNoList = if (isTypeUndefined) {
                defaultRecommendIndustryNoList()
            } else {
                entity.condition?.let { transformRecommendIndustryNoList(it) } ?: defaultRecommendIndustryNoList()
            },
            majorNoList = entity.educations?.let { transformRecommendMajorNoList(it) } ?: emptyList(),
            jobCategory = entity.condition?.jobCategory ?: emptyList()
        )
    }

    /**
     * 履歷工作經歷中的公司列表（去重，最多 10 筆）
     */
    private fun transformRecommendExcludeCompanyList(entity: List<SyncMasterResumeJobEntity>): List<OrgTagEntry> {
        // Jobs missing either custNo or companyName are dropped before mapping, so the
        // empty-string fallbacks are never used; repeats are removed by OrgTagEntry equality and
        // at most 10 are kept, in job order.
        return entity
            .asSequence()
            .filter { !it.custNo.isNullOrEmpty() && !it.companyName.isNullOrEmpty() }
            .map { OrgTagEntry(it.custNo ?: "", it.companyName ?: "") }
            .distinct()
            .take(MAX_RECOMMEND_EXCLUDE_COMPANY_SIZE)
            .toList()
    }

    /**
     * 排除產業列表
     */
    private fun transformRecommendExcludeIndustryNoList(): List<String> {
        return RecommendCategoryManager.getRecommendExcludeIndustryData().map { it.code }
    }

    /**
     * 推薦地址列表
     *
     * 預設值，取預設區域的所有地址
     */
    private fun defaultRecommendScienceParkNoList(): List<String> {
        // Keeps only the areas whose key is in defaultRecommendAreaCategoryList and joins their
        // address lists in the map's iteration order.
        val filterAreaCategoryList = defaultRecommendAreaCategoryList
        return RecommendCategoryManager.getRecommendIndustryAreaData()
            .filter { filterAreaCategoryList.contains(it.key) }
            .flatMap { it.value }
    }

    /**
     * 推薦地址列表
     *
     * 1. 如果是屬於第一順位的區域的時候，直接拿該第一優先順位的所有地址列表
     * 2. 如果是其他縣市地區的時候，直接拿第一個地址
     *
     * 取前 5 個
     */
    private fun transformRecommendScienceParkNoList(
        entity: SyncMasterResumeJobConditionEntity,
        industryAreaMap: Map<String, List<SearchFilter>>
    ): List<String> {
        // Example: with cityCategory [A high, B other, C other], the result is every address of
        // A's medium category from the manager data, then the first filter id for B and for C from
        // industryAreaMap, cut to 5. If that comes out empty, or cityCategory is null, the
        // defaults are used.
        return entity.cityCategory?.let { cityCategoryList ->
            val highPriorityList = transformHighPriorityIndustryCategoryList(
                cityCategoryList = cityCategoryList,
                industryAreaMap = RecommendCategoryManager.getRecommendIndustryAreaData()
            )
            val lowPriorityList = transformLowPriorityIndustryCategoryList(
                cityCategoryList = cityCategoryList,
                industryAreaMap = industryAreaMap
            )

            listOf(highPriorityList, lowPriorityList)
                .flatten()
                .take(MAX_RECOMMEND_CATEGORY_SIZE).let { resultCategoryList ->
                    resultCategoryList.ifEmpty { defaultRecommendScienceParkNoList() }
                }
        } ?: defaultRecommendScienceParkNoList()
    }

    private fun transformHighPriorityIndustryCategoryList(
        cityCategoryList: List<String>,
        industryAreaMap: Map<String, List<String>>
    ): List<String> {
        // Codes are converted to their medium category and deduplicated before lookup, so an area
        // named twice adds its addresses once; unknown areas add nothing.
        return cityCategoryList.asSequence()
            .filter { isHighPriorityCase(it) }
            .map { SearchFilterHelper.tranMediumCategory(it) }
            .distinct()
            .flatMap { industryAreaMap[it] ?: emptyList() }
            .toList()
    }

    private fun transformLowPriorityIndustryCategoryList(
        cityCategoryList: List<String>,
        industryAreaMap: Map<String, List<SearchFilter>>
    ): List<String> {
        // This step reads the caller's industryAreaMap rather than the manager data; areas that
        // are absent or have an empty list are skipped, and only the first filter's id is used.
        return cityCategoryList.asSequence()
            .filter { !isHighPriorityCase(it) }
            .map { SearchFilterHelper.tranMediumCategory(it) }
            .distinct()
            .mapNotNull { industryAreaMap[it]?.firstOrNull() }
            .map { it.id.toString() }
            .toList()
    }

    private fun defaultRecommendIndustryNoList(): List<String> {
        return RecommendCategoryManager.getRecommendIndustryData().map { it.code }
    }

    private fun transformRecommendIndustryNoList(entity: SyncMasterResumeJobConditionEntity): List<String> {
        // A null or empty indCategory falls back to the defaults; otherwise the resume's list is
        // returned unchanged and uncapped.
        return entity.indCategory?.let { industryList ->
            industryList.ifEmpty { defaultRecommendIndustryNoList() }
        } ?: defaultRecommendIndustryNoList()
    }

    /**
     * 先依 degreeLevel sort 後再 flat
     */
    private fun transformRecommendMajorNoList(entity: List<SyncMasterResumeEducationEntity>): List<String> {
        // Example: educations with degreeLevel 3 and majors [x, y], then degreeLevel 1 and majors
        // [y, z], become y, z, x. The sort runs ascending, repeats are dropped before the toString
        // step, and the first 5 are kept.
        return entity
            .asSequence()
            .sortedBy { it.degreeLevel }
            .map { it.major }
            .flatten()
            .distinct()
            .map { it.toString() }
            .take(MAX_RECOMMEND_CATEGORY_SIZE)
            .toList()
    }

    companion object {
        private const val AREA_CATEGORY_TPE = "6001001000"
        private const val AREA_CATEGORY_NWT = "6001002000"
        private const val AREA_CATEGORY_HSC = "6001006000"
        private const val AREA_CATEGORY_HSC2 = "6001006001"
        private const val AREA_CATEGORY_TXG = "6001008000"
        private const val AREA_CATEGORY_TNN = "6001014000"

        /**
         * Each access builds a new list, which is used as the filter for the default addresses.
         */
        val defaultRecommendAreaCategoryList: List<String>
            get() = listOf(
                AREA_CATEGORY_HSC,
                AREA_CATEGORY_TNN
            )

        private val highPriorityRecommendAreaCategoryList: List<String>
            get() = listOf(
                AREA_CATEGORY_TPE,
                AREA_CATEGORY_NWT,
                AREA_CATEGORY_HSC,
                AREA_CATEGORY_TXG,
                AREA_CATEGORY_TNN
            )

        /**
         * The HSC2 code counts as high priority even though it is not in the list above.
         */
        fun isHighPriorityCase(category: String): Boolean {
            return highPriorityRecommendAreaCategoryList.contains(category) || category == AREA_CATEGORY_HSC2
        }

        private const val MAX_RECOMMEND_CATEGORY_SIZE = 5

        private const val MAX_RECOMMEND_EXCLUDE_COMPANY_SIZE = 10
    }
}
