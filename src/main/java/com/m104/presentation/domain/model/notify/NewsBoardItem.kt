/*
 * Pairs a news board ad model with its item type and date string.
 */
package com.m104.presentation.domain.model.notify

import com.m104.presentation.model.BaseAdModel

data class NewsBoardItem(
    val type: NewsBoardItemType, val date: String, val baseAdModel: BaseAdModel
)
