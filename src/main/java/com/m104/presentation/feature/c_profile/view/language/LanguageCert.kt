/*
 * Holds one language certificate option offered by the certificate picker.
 */
package com.m104.presentation.feature.c_profile.view.language

data class LanguageCert(
    val certNo: String,
    val name: String,
    val isSupportScore: Boolean
)
