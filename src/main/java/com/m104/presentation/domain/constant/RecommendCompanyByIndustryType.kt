/*
 * Industry category IDs for company recommendations; two of the constants both map to the
 * semiconductor group.
 */
package com.m104.presentation.domain.constant

/**
 * 公司產業 ID
 */
enum class RecommendCompanyByIndustryType(val intCat: String) {
    IC("1001006001"),// 資訊/網際網路 －> 科技
    SEMICONDUCTOR("1001006002"),// 半導體 -> 半導體
    OTHER_SEMICONDUCTOR("1001006003") // 其他電子及資訊 -> 半導體
}
