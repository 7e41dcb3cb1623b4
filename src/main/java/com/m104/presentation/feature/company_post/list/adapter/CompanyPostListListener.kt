/*
 * Callbacks the adapter's holders invoke: footer clicks, plus per-post more, tag and photo clicks
 * carrying the item position or its data.
 */
package com.m104.presentation.feature.company_post.list.adapter

import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag

interface CompanyPostListListener {
    fun onFooterClick()
    fun onItemMoreClick(position: Int, data: CompanyPostListResult.Data)
    fun onItemTagClick(tag: CompanyPostTag)
    fun onItemPhotoClick(position: Int, file: CompanyPostFile)
}
