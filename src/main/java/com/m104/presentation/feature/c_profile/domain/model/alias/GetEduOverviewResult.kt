/*
 * Carries the education entries together with the features turned off for them. Create, delete and
 * layout flags are derived from that list on each read rather than stored.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.EduDisableFeature
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.model.UseCaseResult

class GetEduOverviewResult : UseCaseResult<GetEduOverviewResult.Data>() {

    data class Data(
        val eduList: List<EduEntry>,
        val disableList: List<EduDisableFeature>
    ) {
        /**
         * Each flag is a membership test on disableList, so an empty list enables everything and
         * duplicate entries change nothing.
         */
        val isCreateDisable: Boolean
            get() = EduDisableFeature.DISABLE_CREATE in disableList
        val isDeleteDisable: Boolean
            get() = EduDisableFeature.DISABLE_DELETE in disableList
        val isLayoutDisable: Boolean
            get() = EduDisableFeature.DISABLE_LAYOUT in disableList

    }
}
