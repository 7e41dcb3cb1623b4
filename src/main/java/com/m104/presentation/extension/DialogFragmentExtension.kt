/*
 * Adds the dialog in its own transaction committed with commitAllowingStateLoss, so it can be
 * shown after the host's state is saved without throwing.
 */
package com.m104.presentation.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager, tag: String?) {
    val transaction = fragmentManager.beginTransaction()
    transaction.add(this, tag)
    transaction.commitAllowingStateLoss()
}
