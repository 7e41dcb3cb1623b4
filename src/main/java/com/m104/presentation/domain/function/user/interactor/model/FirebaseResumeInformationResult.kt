/*
 * Carries a resume summary as the payload of a UseCaseResult: a persona, a progress number, an age
 * pair, and lists of roles, categories, industries, areas and experience categories.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class FirebaseResumeInformationResult :
    UseCaseResult<FirebaseResumeInformationResult.Data>() {
    data class Data(
        val persona: String,
        val progress: Int,
        val age: IdValueData,
        val roles: List<IdValueData>,
        val jobCategories: List<IdValueData>,
        val industries: List<IdValueData>,
        val jobAreas: List<IdValueData>,
        val jobExperineceCategories: List<IdValueData>
    ) {
        companion object {
            @JvmStatic
            fun generate() = Data(
                persona = "",
                progress = 0,
                age = IdValueData.generate(),
                roles = emptyList(),
                jobCategories = emptyList(),
                industries = emptyList(),
                jobAreas = emptyList(),
                jobExperineceCategories = emptyList()
            )
        }
    }
}
