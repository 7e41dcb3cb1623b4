/*
 * Lists the kinds of badge that can be updated, with no data or behavior on the constants.
 */
package com.m104.presentation.domain.function.user.interactor.model

enum class UpdateBadgeType {
    RECOMMEND_BADGE,
    NOTICED_LIST_BADGE,
    BROWSED_LIST_BADGE,
    SUBSCRIBED_LIST_BADGE,
    MATCHED_LIST_BADGE_1,
    MATCHED_LIST_BADGE_2,
    MATCHED_LIST_BADGE_3,
    MATCHED_LIST_BADGE_4,
    MATCHED_LIST_BADGE_5,
    INTERVIEW_BADGE,
    NO_SHOW_BADGE
}
