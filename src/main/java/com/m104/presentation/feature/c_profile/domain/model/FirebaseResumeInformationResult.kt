/*
 * Declares a use-case result whose payload is a resume profile summary: persona text, a progress
 * number, an age entry, several lists of IdValueData selections and graduation text.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.model.UseCaseResult

class FirebaseResumeInformationResult : UseCaseResult<FirebaseResumeInformationResult.Data>() {

    data class Data(
        val persona: String,
        val progress: Int,
        val age: IdValueData,
        val roles: List<IdValueData>,
        val jobCategories: List<IdValueData>,
        val industries: List<IdValueData>,
        val jobAreas: List<IdValueData>,
        val jobExperineceCategories: List<IdValueData>,
        val resumeGraduation: String
    ) {
        companion object {
            /**
             * Builds an empty Data with blank strings, zero progress, empty lists and
             * IdValueData.generate() for age, so callers get a non-null value without real input.
             */
            @JvmStatic
            fun generate(): Data = Data("", 0, IdValueData.generate(), listOf(), listOf(), listOf(), listOf(), listOf(), "")
        }
    }

}
