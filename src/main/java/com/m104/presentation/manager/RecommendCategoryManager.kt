/*
 * Supplies fixed recommendation tables stored as JSON strings: a map from industry codes to area
 * codes, a list of excluded industries and a list of recommended industries. Each getter parses
 * its string with a shared, lazily created Gson on every call. If parsing throws, the getter logs
 * the error and returns an empty collection, so callers never receive null.
 */
package com.m104.presentation.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import timber.log.Timber

object RecommendCategoryManager {
    /**
     * Created on first use and then reused by all three getters.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * 推薦產業與地區對應
     */
    private const val recommendIndustryAreaData = """{
    "6001001000": ["8001000000", "8002000000"],
    "6001002000": ["8107000000"],
    "6001003000": ["8008000000"],
    "6001004000": ["8007000000"],
    "6001005000": ["8010000000"],
    "6001006000": ["8020000000"],
    "6001006001": ["8020000000"],
    "6001007000": ["8021000000"],
    "6001008000": ["8035000000"],
    "6001010000": ["8036000000"],
    "6001011000": ["8042000000"],
    "6001012000": ["8044000000"],
    "6001013000": ["8051000000"],
    "6001014000": ["8061000000"],
    "6001016000": ["8061000000"],
    "6001018000": ["8073000000"],
    "6001019000": ["8076000000"],
    "6001020000": ["8077000000"]
}"""

    /**
     * 推薦產業(排除)
     */
    private const val recommendExcludeIndustryData = """[
    {"code":"1016000000","description":"住宿／餐飲服務業"},
    {"code":"1011004001","description":"不動產經營業"},
    {"code":"1009001000","description":"人力仲介代徵／派遣"},
    {"code":"1003003001","description":"傳直銷相關業"}
]"""

    /**
     * 推薦產業
     */
    private const val recommendIndustryData = """[
    {"code":"1001000000","description":"電子資訊／軟體／半導體相關業"},
    {"code":"1002000000","description":"一般製造業"},
    {"code":"1003000000","description":"批發／零售／傳直銷業"},
    {"code":"1001001000","description":"軟體及網路相關業"},
    {"code":"1007000000","description":"旅遊／休閒／運動業"}
]"""

    fun getRecommendExcludeIndustryData(): List<CategoryModel> {
        return try {
            // The anonymous TypeToken subclass keeps the generic type List<CategoryModel> at
            // runtime, so Gson builds CategoryModel elements rather than generic maps.
            gson.fromJson(recommendExcludeIndustryData, object : TypeToken<List<CategoryModel>>() {}.type)
        } catch (e: Throwable) {
            Timber.d(e)
            emptyList()
        }
    }

    fun getRecommendIndustryData(): List<CategoryModel> {
        return try {
            gson.fromJson(recommendIndustryData, object : TypeToken<List<CategoryModel>>() {}.type)
        } catch (e: Throwable) {
            Timber.d(e)
            emptyList()
        }
    }

    fun getRecommendIndustryAreaData(): Map<String, List<String>> {
        return try {
            // Each key maps to a list of one or more area codes; the first entry, for example,
            // yields a two-element list.
            gson.fromJson(recommendIndustryAreaData, object : TypeToken<Map<String, List<String>>>() {}.type)
        } catch (e: Throwable) {
            Timber.d(e)
            emptyMap()
        }
    }

    /**
     * Gson fills these fields by reflection, matching the JSON names "code" and "description".
     */
    data class CategoryModel(
            val code: String,
            val description: String
    )
}
