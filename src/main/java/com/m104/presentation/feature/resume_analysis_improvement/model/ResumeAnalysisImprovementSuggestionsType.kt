/*
 * Lists the resume sections that improvement suggestions are grouped by.
 */
package com.m104.presentation.feature.resume_analysis_improvement.model

enum class ResumeAnalysisImprovementSuggestionsType {
    APPLICATION_CATEGORY,
    WORK_EXPERIENCE,
    SPECIAL_SKILL,
    AUTOBIOGRAPHY;
}
