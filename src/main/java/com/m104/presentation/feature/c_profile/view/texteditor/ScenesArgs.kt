/*
 * Groups the per-scene argument classes for the text editor. Each one builds a fresh parameter map
 * every time params is read, and that map always holds the scene's SampleType string under the
 * sampleType key. Two scenes also add job-category data, and the companion holds the key names
 * shared by these maps.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

class ScenesArgs {
    /**個人簡介介紹*/
    class ProfileIntroArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.PROFILE_INTRO.type)
    }

    /**簡短自我介紹*/
    class ShortProfileIntroArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.SHORT_PROFILE_INTRO.type)
    }

    /**專業經歷內容*/
    class ExperienceDescriptionArgs(
        private val jobCat: String?,
        private val isJobTypeHigh: Boolean
    ) : IExtraArgs {
        /**
         * The explicit <String, Any?> type lets the map hold the Boolean added below. Example:
         * jobCat "A" with true gives sampleType, jobCat "A" and jobTypeIsHigh true. A null or
         * empty jobCat leaves jobCat out, but jobTypeIsHigh is always put.
         */
        override val params: Map<String, Any?>
            get() = mutableMapOf<String, Any?>(
                SampleType.key to SampleType.EXPERIENCE_DESCRIPTION.type
            ).apply {
                if (!jobCat.isNullOrEmpty()) {
                    put(KEY_JOB_CAT, jobCat)
                }
                put(KEY_JOB_TYPE_IS_HIGH, isJobTypeHigh)
            }
    }

    /**求職條件工作內容*/
    class JobConditionJobContentArgs(
        private val jobCats: List<String>?
    ) : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf<String, Any?>(
                SampleType.key to SampleType.JOB_CONDITION_JOB_CONTENT.type
            ).apply {
                // Categories are joined with commas, so ["a", "b"] becomes "a,b". A null or empty
                // list leaves jobCat out, so the map holds only sampleType.
                if (!jobCats.isNullOrEmpty()) {
                    put(KEY_JOB_CAT, jobCats.joinToString(","))
                }
            }
    }

    /**技能內容*/
    class SkillDescriptionArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.SKILL_DESCRIPTION.type)
    }

    /**bio-chinese*/
    class BioChineseArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.BIO_CHINESE.type)
    }

    /**bio-english*/
    class BioEnglishArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.BIO_ENGLISH.type)
    }

    /**專案描述*/
    class ProjectDescriptionArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.PROJECT_DESCRIPTION.type)
    }

    /**自訂欄位*/
    class CustomDescriptionArgs : IExtraArgs {
        override val params: Map<String, Any?>
            get() = mutableMapOf(SampleType.key to SampleType.CUSTOM_DESCRIPTION.type)
    }

    companion object {
        const val KEY_HTML_MAX_LENGTH = "htmlMaxLength"
        const val KEY_MAX_LENGTH = "maxLength"
        const val KEY_DARK_MODE = "darkMode"
        const val KEY_SAMPLE_IS_SHOW = "sampleIsShow"
        const val KEY_ENABLE_RESUME_TEMPLATE_LINK_EVENT = "enableResumeTemplateLinkEvent"
        /**
         * Used by both the experience and job-condition scenes, so the category sits under the
         * same key in either map.
         */
        const val KEY_JOB_CAT = "jobCat"
        const val KEY_JOB_TYPE_IS_HIGH = "jobTypeIsHigh"
    }
}
