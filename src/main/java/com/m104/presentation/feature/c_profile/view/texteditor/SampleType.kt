/*
 * Maps each text-editor sample scene to the string sent under the shared sampleType key. The
 * argument classes in ScenesArgs build their parameter maps from these values.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

enum class SampleType(val type: String) {
    DEFAULT(""),
    PROFILE_INTRO("info-bio"),
    SHORT_PROFILE_INTRO("info-bio-simple"),
    EXPERIENCE_DESCRIPTION("experience-description"),
    JOB_CONDITION_JOB_CONTENT("jobCondition-preferJobContent"),
    SKILL_DESCRIPTION("skill-description"),
    BIO_CHINESE("bio-chinese"),
    BIO_ENGLISH("bio-english"),
    PROJECT_DESCRIPTION("project-description"),
    CUSTOM_DESCRIPTION("custom-description");

    companion object {
        val key = "sampleType"
    }
}
