/*
 * The link preview (Open Graph data) of a url in a chat message: title, description, image url
 * and the page url.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class OgMetaEntity(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val url: String? = null,
)
