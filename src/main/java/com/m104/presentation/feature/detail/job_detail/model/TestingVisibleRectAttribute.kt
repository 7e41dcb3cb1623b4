/*
 * Enumerates five labels for job-detail lists and ad blocks; no attached data.
 */
package com.m104.presentation.feature.detail.job_detail.model

enum class TestingVisibleRectAttribute {
    SimilarJobList,
    LangAd,
    SkillAd,
    CertAd,
    AdDiamondList,
}
