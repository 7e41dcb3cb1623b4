/*
 * Holds the result of the resume recommend-category lookup as a Data of six lists, with static
 * helpers to build an all-empty Data and to test one for emptiness or equality. isEmpty negates
 * isNotEmpty, so both ignore jobCategory, as the static equals does. A Data with only jobCategory
 * filled therefore counts as empty.
 */
package com.m104.presentation.domain.function.resume.interactor.model

import com.m104.presentation.domain.model.company.OrgTagEntry
import com.m104.presentation.model.UseCaseResult

class ResumeRecommendCategoryResult : UseCaseResult<ResumeRecommendCategoryResult.Data>() {

    data class Data(
        /**
         * 可望排除的公司的[OrgTagEntry]清單
         */
        val excludeCompanyList: List<OrgTagEntry>,

        /**
         * 可望排除的產業
         */
        val excludeIndustryNoList: List<String>,

        /**
         * 徵才科學園
         */
        val scienceParkNoList: List<String>,

        /**
         * 產業
         */
        val industryNoList: List<String>,

        /**
         * 科系
         */
        val majorNoList: List<String>,

        /**
         * 我想要在此工作
         */
        val jobCategory: List<String>
    ) {
        companion object {
            @JvmStatic
            fun empty(): Data {
                // Arguments are positional in constructor order, so all six lists start empty,
                // jobCategory included.
                return Data(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            }

            // jobCategory is not taken into account
            @JvmStatic
            fun isNotEmpty(data: Data): Boolean {
                // This is true once any of the five lists has an element. For example, majorNoList
                // = ["x"] with the rest empty gives true, while only jobCategory = ["x"] gives
                // false.
                return !data.excludeCompanyList.isEmpty() ||
                        !data.excludeIndustryNoList.isEmpty() ||
                        !data.scienceParkNoList.isEmpty() ||
                        !data.industryNoList.isEmpty() ||
                        !data.majorNoList.isEmpty()
            }

            @JvmStatic
            fun isEmpty(data: Data): Boolean {
                return !isNotEmpty(data)
            }

            // Compares every list except jobCategory
            @JvmStatic
            fun equals(a: Data, b: Data): Boolean {
                // Lists compare element by element in order, so the same items in another order
                // are unequal. This differs from the data class's generated equals, which also
                // compares jobCategory.
                return a.excludeCompanyList == b.excludeCompanyList &&
                        a.excludeIndustryNoList == b.excludeIndustryNoList &&
                        a.scienceParkNoList == b.scienceParkNoList &&
                        a.industryNoList == b.industryNoList &&
                        a.majorNoList == b.majorNoList
            }
        }
    }
}
