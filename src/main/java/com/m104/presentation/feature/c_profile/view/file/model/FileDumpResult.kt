/*
 * Holds the name, MIME type and byte size of a file.
 */
package com.m104.presentation.feature.c_profile.view.file.model

data class FileDumpResult(
        val fileName: String,
        val fileMimeType: String,
        val fileSize: Long
)
