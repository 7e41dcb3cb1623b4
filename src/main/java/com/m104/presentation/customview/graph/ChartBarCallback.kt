/*
 * Callbacks from the bar card: a label tap with URL, and login.
 */
package com.m104.presentation.customview.graph

interface ChartBarCallback {

    fun onClickNabiLabel(webViewUrl: String)

    fun onClickLogin()

}
