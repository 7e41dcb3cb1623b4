/*
 * Holds a title and a URL together; either one may be null.
 */
package com.m104.presentation.feature.c_profile.view.language.helper

data class LanguageLink(val title: String?, val url: String?)
