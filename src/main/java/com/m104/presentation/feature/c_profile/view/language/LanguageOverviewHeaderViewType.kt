/*
 * Names the three header sections: foreign languages, dialects, language certifications.
 */
package com.m104.presentation.feature.c_profile.view.language

enum class LanguageOverviewHeaderViewType {
    FOREIGN_LANGUAGE, DIALECT, LANGUAGE_CERTIFICATION
}
