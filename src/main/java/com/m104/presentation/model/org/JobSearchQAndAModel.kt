/*
 * Holds one question-and-answer item with a mutable expanded flag, false by default.
 */
package com.m104.presentation.model.org

data class JobSearchQAndAModel(
    val id: Int,
    val title: String,
    val content: String,
    var isExpanded: Boolean = false // 控制是否展開
)
