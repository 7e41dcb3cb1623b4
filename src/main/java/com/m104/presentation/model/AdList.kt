/*
 * Pairs a list of integer indexes with a list of ad models.
 */
package com.m104.presentation.model

data class AdList(
    var index: List<Int> = emptyList(),
    var adList: List<BaseAdModel> = ArrayList()
)
