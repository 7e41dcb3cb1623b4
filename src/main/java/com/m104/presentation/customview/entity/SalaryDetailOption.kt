/*
 * One salary choice made of a display label, a tag and an integer value.
 */
package com.m104.presentation.customview.entity

data class SalaryDetailOption(val displayLabel: String,
                              val tag: String,
                              val value: Int)
