/*
 * Maps integer codes to job-recommendation tabs; getByType returns IDLE (-1) for any code with no
 * match, so getByType(5) yields IDLE.
 */
package com.m104.presentation.feature.recommend.main.entity

enum class RecommendJobTabType(val type: Int) {
    IDLE(-1),
    RECOMMEND(0),
    RECENT(1),
    HIGH_REPLY(2),
    ;

    companion object {
        fun getByType(type: Int): RecommendJobTabType =
            entries.find { it.type == type } ?: IDLE
    }
}
