/*
 * Use-case result whose payload holds the popular-condition entries as a list under topic.
 */
package com.m104.presentation.domain.function.search.interactor.model

import com.m104.presentation.feature.popular_condition.PopularConditionData
import com.m104.presentation.model.UseCaseResult

class PopularConditionsResult : UseCaseResult<PopularConditionsResult.Data>() {
    data class Data(
            val topic: List<PopularConditionData>
    )
}
