/*
 * A shortcut with left and right integer values and a mutable selected flag.
 */
package com.m104.presentation.customview.entity

data class SalaryOptionShortcut(val label: String,
                                val leftValue: Int,
                                val rightValue: Int,
                                var isSelected: Boolean)
