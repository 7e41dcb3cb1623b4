/*
 * A selectable TextView for list rows: a recycled row loses the selectable state, so it is set
 * again each time the view is attached to the window.
 */
package com.m104.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextSelectionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isTextSelectable) {
            setTextIsSelectable(false)
            setTextIsSelectable(true)
        }
    }
}
