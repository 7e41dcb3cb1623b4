/*
 * Holds the user's resume visibility settings as mutable use case data: the open status, the
 * active resume, per-industry choices, completed resumes and the phone contact setting.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus
import com.m104.presentation.model.UseCaseResult
import java.util.Locale

class GetResumeSettingResult : UseCaseResult<GetResumeSettingResult.Data>() {
    /**
     * Only status and phoneSettingStatus lack defaults; since phoneSettingStatus comes after
     * defaulted parameters, callers pass it by name or supply every earlier argument. Insurance,
     * marketing and funeral default to INDUSTRY_IND_CLOSE (2), and jobJournal to
     * INDUSTRY_IND_ONLY_104 (1).
     */
    data class Data(
        @JvmField var status: ResumeOpenStatus,
        @JvmField var activeResumeModel: AvailableResume = AvailableResume(),
        @JvmField var insuranceChoice: Int = INDUSTRY_IND_CLOSE,
        @JvmField var marketingChoice: Int = INDUSTRY_IND_CLOSE,
        @JvmField var funeralChoice: Int = INDUSTRY_IND_CLOSE,
        @JvmField var jobJournalChoice: Int = INDUSTRY_IND_ONLY_104,
        @JvmField var completeResumes: List<ResumeBaseModel> = listOf(),

        var phoneSettingStatus: ResumeContactSettingStatus
    ) {
        /**
         * Formats with Locale.TAIWAN and joins completeResumes with joinToString's default ", "
         * separator.
         */
        override fun toString(): String {
            return String.format(
                Locale.TAIWAN,
                "{visibility: %s, insurance: %d, marketing: %d, funeral: %d, jobJournal: %d, completeResumes: %s}",
                status,
                insuranceChoice,
                marketingChoice,
                funeralChoice,
                jobJournalChoice,
                completeResumes.joinToString { it.toString() }
            )

        }

        /**
         * The INDUSTRY codes are the values the four choice fields hold; for example, a default
         * funeralChoice is 2.
         */
        companion object {
            const val INDUSTRY_OPEN = 0
            const val INDUSTRY_IND_ONLY_104 = 1
            const val INDUSTRY_IND_CLOSE = 2

            const val VISITED_OPEN = 1
            const val VISITED_CLOSE = 0
        }
    }
}
