/*
 * Holds a response code, a size and an etag as one immutable value.
 */
package com.m104.presentation.feature.c_profile.domain.model

data class ResumePhotoResponseHeader(
    val code: Int,
    val size: Int,
    val etag: String
)
