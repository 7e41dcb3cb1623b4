/*
 * Describes the four layouts a shared dialog can take, varying by whether body text is shown and
 * whether one or two buttons appear. Each variant is Parcelable, so it can travel in a Bundle.
 */
package com.m104.presentation.view.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, an exhaustive when covers all four variants, and adding one forces
 * each such when to be updated.
 */
sealed class AppCommonDialogType : Parcelable {

    /**
     * 有標題與內文-雙按鈕
     */
    @Parcelize
    data class TwoButton(
        val title: String,
        val content: String,
        val leftButton: String,
        val rightButton: String,
    ) : AppCommonDialogType(), Parcelable

    /**
     * 有標題沒有內文-雙按鈕
     */
    @Parcelize
    data class TwoButtonWithoutContent(
        val title: String,
        val leftButton: String,
        val rightButton: String,
    ) : AppCommonDialogType(), Parcelable

    /**
     * 有標題與內文-單按鈕
     */
    @Parcelize
    data class OneButton(
        val title: String,
        val content: String,
        val buttonString: String,
    ) : AppCommonDialogType(), Parcelable

    /**
     * 有標題沒有內文-單按鈕
     */
    @Parcelize
    data class OneButtonWithoutContent(
        val title: String,
        val buttonString: String,
    ) : AppCommonDialogType(), Parcelable
}
