/*
 * Holds a job's details as the payload of a UseCaseResult typed to its nested Data. Data combines
 * plain strings, IdValueData pairs, lists of pairs and a RecruitmentEnthusiasm tag. It decides
 * whether a job is high-end from the role's name alone. generate() gives an all-empty starting
 * value.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.UseCaseResult

class FirebaseJobInformationResult : UseCaseResult<FirebaseJobInformationResult.Data>() {
    data class Data(
        val jobNo: String,
        val custNo: String,
        val companyName: String,
        val jobName: String,
        val role: IdValueData,
        val companyIndustry: IdValueData,
        val jobArea: IdValueData, //上班地點
        val jobCategories: List<IdValueData>,
        val hrActiveTag: RecruitmentEnthusiasm,
        val languages: List<IdValueData>,
        val pcsSkills: List<IdValueData>,
        val jobSkills: List<IdValueData>,
        val certs: List<IdValueData>
    ) {
        /**
         * True only when role.name equals HIGH_END_JOB_NAME exactly, with no trimming or case
         * folding, so any other spelling counts as not high-end.
         */
        fun isHighEndJob() = HIGH_END_JOB_NAME == role.name

        companion object {

            private const val HIGH_END_JOB_NAME = "高階"

            @JvmStatic
            fun generate() = Data(
                jobNo = "",
                custNo = "",
                companyName = "",
                jobName = "",
                role = IdValueData.generate(),
                companyIndustry = IdValueData.generate(),
                jobArea = IdValueData.generate(),
                jobCategories = emptyList(),
                hrActiveTag = RecruitmentEnthusiasm.NONE,
                languages = emptyList(),
                pcsSkills = emptyList(),
                jobSkills = emptyList(),
                certs = emptyList(),
            )
        }
    }
}
