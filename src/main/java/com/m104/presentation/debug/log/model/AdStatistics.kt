/*
 * Holds one ad's identifiers plus mutable view, click and last-update tracking values.
 */
package com.m104.presentation.debug.log.model

data class AdStatistics(
    val adId: String,
    val adBoardIdName: String,
    val adTitle: String,
    val adIconUrl: String,
    var viewCount: Int = 0,
    var clickCount: Int = 0,
    var lastUpdated: Long = System.currentTimeMillis()
)
