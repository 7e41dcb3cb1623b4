/*
 * Enumerates the scenes a filter picker serves; the extension checks fold them into groups such as
 * any job search or any of the three salary scenes.
 */
package com.m104.presentation.feature.picker.model

// 篩選器的使用情境
enum class SceneType {
    // 找工作 全職
    SearchJobFullTimeAll,

    // 找工作 兼職 打工
    SearchJobPartTimeAll,

    // 找公司
    SearchCompanyAll,

    // 配對條件
    MatchCondition,

    // 薪資搜尋
    SalarySearch,

    // 薪資配對條件
    SalaryMatch,

    // 履歷期望待遇
    SalaryResume
}

/**
 * True for both full-time and part-time job search.
 */
fun SceneType.isSearchJobAll() =
    (this == SceneType.SearchJobFullTimeAll || this == SceneType.SearchJobPartTimeAll)

fun SceneType.isSearchCompanyAll() = (this == SceneType.SearchCompanyAll)

fun SceneType.isSalary() = (this == SceneType.SalarySearch || this == SceneType.SalaryMatch || this == SceneType.SalaryResume)

fun SceneType.isMatchCondition() = (this == SceneType.MatchCondition)
