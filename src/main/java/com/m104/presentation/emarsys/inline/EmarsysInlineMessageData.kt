/*
 * What an Emarsys inline message asks the app to open: the deep link url ("" when the message
 * gave none).
 */
package com.m104.presentation.emarsys.inline

data class EmarsysInlineMessageData(
    val url: String
)
