/*
 * Extension form of join; the receiver string is never used.
 */
@file:JvmName("StringExternalUtilKt")

package com.m104.presentation.util.utilities

fun String.join(strlist: List<String>?, delimiter: String): String {
    return StringExternalUtil.join(strlist, delimiter)
}
