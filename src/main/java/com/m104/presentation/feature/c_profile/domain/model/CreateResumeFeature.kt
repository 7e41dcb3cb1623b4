/*
 * Maps feature flags received as API strings onto enum values for resume creation.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class CreateResumeFeature(val apiValue: String) {
    /** 使用短類別模式 */
    USE_SHORT_CATEGORY("USE_SHORT_CATEGORY"),

    /** 使用 pdf 上傳 */
    USE_PDF_UPLOAD("USE_PDF_UPLOAD");

    companion object {
        /**
         * 依 API 值轉換為對應的 enum 列表, 無對應的值會略過
         */
        @JvmStatic
        fun getByApiList(apiList: List<String>): List<CreateResumeFeature> {
            // Keeps the input order and any duplicates while skipping unknown strings, so
            // ["USE_PDF_UPLOAD", "X"] gives [USE_PDF_UPLOAD] and an empty list gives an empty
            // list.
            val featureList = mutableListOf<CreateResumeFeature>()
            apiList.forEach { apiValue ->
                CreateResumeFeature.values().find { it.apiValue == apiValue }?.let {
                    featureList.add(it)
                }
            }
            return featureList
        }
    }
}
