/*
 * Callback that receives the clicked view and its message when resend is tapped.
 */
package com.m104.presentation.customview.chat_ui.model

import android.view.View

/**
 * Interface for the callbacks after a resend button clicked.
 */
interface ResendClickCallback {
    fun invoke(v: View, m: IMessage)
}
