/*
 * Declares the contract between view and presenter for the exclude keyword screen. The presenter
 * owns the keyword list and checks submissions. The view renders the list, the over-limit warning
 * and the apply button state, and reports the input field's maximum length for validation.
 */
package com.m104.presentation.feature.matched.edit

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.feature.matched.edit.model.TagItem
import com.m104.presentation.presenter.BasePresenter

interface ExcludeKeywordContact {

    interface View : AndroidViewInterface {
        fun clearExcludeKeywordField()

        fun updateKeywords(keywords: List<TagItem>)

        fun renderOverMaxSize(maxSize: Int)

        fun getKeywordFieldMaxLength(): Int

        fun renderApplyButtonStatus(isEnable: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun addExcludeKeyword(keyword: String)

        fun addExcludeKeyword(tag: TagItem)

        fun removeExcludeKeyword(tag: TagItem)

        fun clearExcludeKeywords()

        fun getExcludeKeywords(): List<TagItem>

        fun submitKeyword(keyword: String)
    }
}
