/*
 * These are the row kinds of the interview list: section titles, interview entries flagged when
 * last in their section, and one shared footer.
 */
package com.m104.presentation.feature.interview.list

import com.m104.presentation.domain.function.interview.interactor.model.InterviewItemData

sealed class MyIterViewListData {
    data class TitleHeader(
            val titleRes: Int
    ) : MyIterViewListData()

    data class InterviewItem(
            val data: InterviewItemData,
            val isLastItem: Boolean
    ) : MyIterViewListData()

    data object Footer : MyIterViewListData()
}
