/*
 * Supports search filters by turning selected entries into key lists and excluded companies into
 * number-to-name entries. It also maps a category id to its parent medium or large category id by
 * zeroing trailing digits.
 */
package com.m104.presentation.feature.search.helper

import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.extension.toMapEntry

object SearchFilterHelper {

    private const val MEDIUM_CATEGORY_SUFFIX = "000"

    private const val LARGE_CATEGORY_SUFFIX = "000000"

    @JvmStatic
    fun toList(selected: List<Map.Entry<String, String>>): List<String> = selected.map { it.key }.toList()

    @JvmStatic
    fun isMediumCategory(id: String) = id.endsWith(MEDIUM_CATEGORY_SUFFIX)

    @JvmStatic
    fun tranMediumCategory(id: String): String =
        id.substring(0, id.length - 3) + MEDIUM_CATEGORY_SUFFIX

    @JvmStatic
    fun isLargeCategory(id: String) = id.endsWith(LARGE_CATEGORY_SUFFIX)

    @JvmStatic
    fun tranLargeCategory(id: String): String =
        id.substring(0, id.length - 6) + LARGE_CATEGORY_SUFFIX

    @JvmStatic
    fun transformMapEntryList(list: List<ExcludeCompanyData>): List<Map.Entry<String, String>> =
        list.map {
            (it.companyNo to it.companyName).toMapEntry()
        }
}
