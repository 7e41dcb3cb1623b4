/*
 * A TextView that survives the framework's touch crashes on selectable or linked text (an index
 * out of the text's bounds during selection handling): such a touch is dropped instead of ending
 * the app.
 */
package com.m104.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import timber.log.Timber

class HackyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, "Touch on text dropped")
            false
        }
    }
}
