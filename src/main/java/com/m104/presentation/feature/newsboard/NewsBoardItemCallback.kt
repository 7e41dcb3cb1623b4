/*
 * Passes a tapped item's ad model and type from a row to its owner.
 */
package com.m104.presentation.feature.newsboard

import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.model.BaseAdModel

interface NewsBoardItemCallback {
    fun onClickItem(baseAdModel: BaseAdModel, type: NewsBoardItemType)
}
