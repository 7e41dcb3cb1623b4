/*
 * Pairs a SocialMedia type with the URL that its link opens.
 */
package com.m104.presentation.model.org

data class SocialLinkModel(
    val type: SocialMedia,
    val linkUrl: String
)
