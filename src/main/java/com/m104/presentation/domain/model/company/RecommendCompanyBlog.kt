/*
 * Plain value holding one blog entry's title, content, image URL and link URL.
 */
package com.m104.presentation.domain.model.company

data class RecommendCompanyBlog(
    val title: String,
    val content: String,
    val imageUrl: String,
    val linkUrl: String,
)
