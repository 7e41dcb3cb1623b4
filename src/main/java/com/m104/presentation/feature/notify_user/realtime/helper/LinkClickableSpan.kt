/*
 * A clickable text span that passes its fixed URL string to a callback when tapped, and draws the
 * text underlined in the app's link_blue color.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.m104.presentation.R

class LinkClickableSpan(
    private val linkClickCallback: (String) -> Unit,
    private val url: String?,
    private val context: Context
): ClickableSpan() {
    override fun onClick(widget: View) {
        linkClickCallback(url!!)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the base link styling and then overrides only the color and the underline.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.link_blue)
        ds.isUnderlineText = true
    }
}
