/*
 * A UseCaseResult carrying a Data that wraps a list of Major entries.
 */
package com.m104.presentation.domain.function.category.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetSchoolMajorsResult : UseCaseResult<GetSchoolMajorsResult.Data>(){

    data class Data(
        val majorList : List<Major>
    )

}
