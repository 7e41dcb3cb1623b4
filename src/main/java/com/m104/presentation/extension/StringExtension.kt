/*
 * String helpers for lenient number and boolean parsing, link extraction, whitespace checks and
 * HTML rendering. The cast functions never throw and fall back to zero, false or null.
 */
package com.m104.presentation.extension

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Patterns
import java.util.regex.Matcher
import timber.log.Timber

/**
 * Null or unparsable text gives 0, so "12a" and " 5" both yield 0.
 */
fun String?.castInt(): Int {
  return this?.toIntOrNull() ?: 0
}

fun String?.castIntOrNull() = this?.toIntOrNull()

fun String?.castFloat(): Float {
  return this?.toFloatOrNull() ?: 0f
}

fun String?.castFloatOrNull() = this?.toFloatOrNull()

fun String?.castLong(): Long {
  return this?.toLongOrNull() ?: 0
}

fun String?.castLongOrNull() = this?.toLongOrNull()

fun String?.castDouble(): Double {
  return this?.toDoubleOrNull() ?: 0.0
}

fun String?.castDoubleOrNull() = this?.toDoubleOrNull()

/**
 * Only "true" in any letter case gives true; everything else, "1" included, gives false.
 */
fun String?.castBoolean(): Boolean {
  if (this != null)
    return this.toBoolean()
  else
    return false
}

fun String?.checkIsNullOrEmpty(): Boolean {
  return isNullOrEmpty()
}

fun String?.castNullOrEmpty(): String {
  return this ?: ""
}

/**
 * Collects every match of the platform WEB_URL pattern in order of appearance and logs each one.
 */
fun String.extractLinks(): Array<String> {
  val linkMatcher: Matcher = Patterns.WEB_URL.matcher(this)
  val links: ArrayList<String> = ArrayList()

  while (linkMatcher.find()) {
    val urlStr: String? = linkMatcher.group()
    Timber.d("URL extracted: $urlStr")
    links.add(urlStr!!)
  }
  return links.toTypedArray()
}

/**
 * True only for non-empty strings made entirely of whitespace: "  " gives true and "" gives false.
 */
fun String.hasOnlyWhitespace() = isNotEmpty() && isBlank()

fun String.toHtmlSpanned(): Spanned {
  if (isEmpty()) return SpannableString("")
  // CRLF pairs are replaced first, so "a\r\nb" becomes "a<br/>b" and no stray carriage return is
  // left before the break.
  val content = replace("\r\n", "<br/>")
      .replace("\n", "<br/>")
  return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
}
