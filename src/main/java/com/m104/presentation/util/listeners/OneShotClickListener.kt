/*
 * Click listener that calls onFirstClick only on the first click, and then calls onClick on every
 * click, including the first.
 */
package com.m104.presentation.util.listeners

import android.view.View

abstract class OneShotClickListener : View.OnClickListener {

    private var isClicked: Boolean = false


    override fun onClick(v: View?) {
        if (!isClicked) {
            onFirstClick()
            isClicked = true
        }

        onClick()
    }

    abstract fun onClick()

    abstract fun onFirstClick()

}
