/*
 * Holds one singleton per profile text field, and each reports two limits through IHtmlField: one
 * for plain text and one for HTML text. In every field the HTML limit is larger than the plain
 * limit, usually by a factor of two.
 */
package com.m104.presentation.feature.c_profile.config.html

class InputField {

    /**
     * PersonalIntro, ShortResumePersonalIntro and SkillDesc share the same limits: 1000 plain and
     * 2000 HTML.
     */
    object PersonalIntro : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 1000
        }

        override fun htmlTextMaxLength(): Int {
            return 2000
        }
    }

    object ShortResumePersonalIntro : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 1000
        }

        override fun htmlTextMaxLength(): Int {
            return 2000
        }
    }

    /**
     * Twice the plain limit again: 4000 plain gives 8000 HTML.
     */
    object AutobiographyChinese : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 4000
        }

        override fun htmlTextMaxLength(): Int {
            return 8000
        }
    }

    /**
     * The only field whose HTML limit is not double its plain limit: 8000 plain, 10000 HTML.
     */
    object AutobiographyEnglish : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 8000
        }

        override fun htmlTextMaxLength(): Int {
            return 10000
        }
    }

    object SkillDesc : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 1000
        }

        override fun htmlTextMaxLength(): Int {
            return 2000
        }
    }

    /**
     * ExperienceJobDesc, AchievementContentDesc, DemandJobContent and CustomContent share 2000
     * plain and 4000 HTML.
     */
    object ExperienceJobDesc : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 2000
        }

        override fun htmlTextMaxLength(): Int {
            return 4000
        }
    }

    object AchievementContentDesc : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 2000
        }

        override fun htmlTextMaxLength(): Int {
            return 4000
        }
    }

    object DemandJobContent : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 2000
        }

        override fun htmlTextMaxLength(): Int {
            return 4000
        }
    }
    object CustomContent : IHtmlField {

        override fun plainTextMaxLength(): Int {
            return 2000
        }

        override fun htmlTextMaxLength(): Int {
            return 4000
        }
    }
}
