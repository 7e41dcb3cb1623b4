/*
 * Blog recommendation sources, each holding the string value sent to the API.
 */
package com.m104.presentation.domain.constant

enum class RecommendBlogType(val apiValue: String) {
    News("news"),
    Company("company")
}
