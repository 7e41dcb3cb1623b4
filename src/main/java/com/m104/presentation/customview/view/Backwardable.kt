/*
 * Lets a screen step back and report whether it is already at its root.
 */
package com.m104.presentation.customview.view

interface Backwardable {
    fun goBack()

    fun isRoot(): Boolean
}
