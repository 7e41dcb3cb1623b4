/*
 * Declares the plain-text and HTML length limits a text field reports.
 */
package com.m104.presentation.feature.c_profile.config.html

interface IHtmlField {

	fun plainTextMaxLength(): Int
	fun htmlTextMaxLength(): Int
}
