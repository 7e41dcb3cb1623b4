/*
 * Lists the kinds of recommended job list the presenter can show.
 */
package com.m104.presentation.feature.recommend.job

enum class RecommendJobListType {
    RECOMMEND,
    RECENT,
    HIGH_REPLY
}
