/*
 * Result of the news board list use case, with its NewsBoardItem entries held in a Data list
 * inside the UseCaseResult wrapper.
 */
package com.m104.presentation.domain.function.notify.interactor.model

import com.m104.presentation.domain.model.notify.NewsBoardItem
import com.m104.presentation.model.UseCaseResult

class GetNewsBoardListResult : UseCaseResult<GetNewsBoardListResult.Data>() {

    data class Data(
            val list: List<NewsBoardItem>
    )

}
