package com.m104.presentation.customview.chat_ui.model

import java.io.Serializable

/**
 * Defines a link
 */
class Link(val uri: String, val label: String, val iconRes: Int = 0, val extension: String = "", val size: String = "") : Serializable
