/*
 * Gives a Snackbar rounded corners. It clears the outer view's background and puts the bg_snackbar
 * drawable on the first child. When the view is not a ViewGroup or has no children, the drawable
 * goes on the view itself.
 */
package com.m104.presentation.app_core.view.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.extension.takeDrawable

object RoundSnackBarHelper {

    @JvmStatic
    fun configSnackBar(context: Context, snack: Snackbar) {
        setRoundBordersBg(context, snack)
    }

    private fun getSnackBarView(snackBar: Snackbar): View {
        return if (snackBar.view is ViewGroup) {
            val viewGroup = snackBar.view as ViewGroup
            if (viewGroup.childCount != 0) {
                (snackBar.view as ViewGroup).getChildAt(0)
            } else {
                snackBar.view
            }
        } else {
            snackBar.view
        }
    }

    /**
     * 設置圓角drawable
     */
    private fun setRoundBordersBg(context: Context, snackBar: Snackbar) {
        // The outer view is made transparent so that only the inner rounded drawable shows.
        snackBar.view.setBackgroundResource(android.R.color.transparent)
        getSnackBarView(snackBar).background =context.takeDrawable(R.drawable.bg_snackbar)
    }
}
