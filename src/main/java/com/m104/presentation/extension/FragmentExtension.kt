/*
 * Fragment wrappers forward to the Context snackbar helpers of the same names and do nothing when
 * the fragment has no context.
 */
package com.m104.presentation.extension

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.showRoundSnackBar(
    view: View,
    message: String,
    anchorView: View? = null,
    onDismiss: () -> Unit = {}
) {
    context?.showRoundSnackBar(view, message, anchorView, onDismiss)
}

fun Fragment.showRoundActionSnackBar(
    parentView: View,
    message: CharSequence,
    actionTitle: String,
    anchorView: View? = null,
    action: () -> Unit
) {
    context?.showRoundActionSnackBar(parentView, message, actionTitle, anchorView, action)
}

/**
 * Unlike the other two, this returns a value: the Context helper's result, or a long Snackbar when
 * there is no context or the helper yields null. That fallback is created but not shown here, and
 * its action and onDismiss are never attached.
 */
fun Fragment.showRoundActionWithDismissEventSnackBar(
    parentView: View,
    message: CharSequence,
    actionTitle: String,
    anchorView: View? = null,
    action: () -> Unit,
    onDismiss: () -> Unit
) = context?.showRoundActionWithDismissEventSnackBar(parentView, message, actionTitle, anchorView, action, onDismiss)
    ?: Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
