/*
 * Encodes a Boolean as an Int for API values: true gives 1 and false gives 0.
 */
package com.m104.presentation.extension

fun Boolean.toApiValue(): Int = if (this) 1 else 0
