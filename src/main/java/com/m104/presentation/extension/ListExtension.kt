/*
 * List helpers: null in place of -1 for no match, and an ArrayList copy.
 */
package com.m104.presentation.extension

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
  indexOfFirst(predicate).let {
    if (it != -1) it
    else null
  }

fun <T> List<T>.toArrayList() = ArrayList(this)
