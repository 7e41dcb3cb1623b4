/*
 * Result of the news board marquee use case, with its NewsBoardMarquee entries held in a Data list
 * inside the UseCaseResult wrapper.
 */
package com.m104.presentation.domain.function.notify.interactor.model

import com.m104.presentation.domain.model.notify.NewsBoardMarquee
import com.m104.presentation.model.UseCaseResult

class GetNewsBoardMarqueeListResult : UseCaseResult<GetNewsBoardMarqueeListResult.Data>() {

    data class Data(
            val list: List<NewsBoardMarquee>
    )

}
