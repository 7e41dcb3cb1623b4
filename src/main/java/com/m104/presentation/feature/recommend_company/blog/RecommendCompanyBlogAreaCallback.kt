/*
 * Receives blog tab selection and the taps that open a web view URL.
 */
package com.m104.presentation.feature.recommend_company.blog

interface RecommendCompanyBlogAreaCallback {
    fun selectedBlogTab(blogTab: BlogTab)

    fun onClickLookMore(webViewUrl: String)

    fun onClickBlog(webViewUrl: String)
}
