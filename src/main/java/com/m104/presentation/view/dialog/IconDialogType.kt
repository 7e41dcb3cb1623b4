/*
 * Describes the four layouts an icon dialog can take, each carrying its icon, title and button
 * labels, all Parcelable so a chosen layout can be put in a Bundle.
 */
package com.m104.presentation.view.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over this type must handle exactly these four cases.
 */
sealed class IconDialogType() : Parcelable {

    @Parcelize
    data class OneButtonWithIcon(
        val iconRes: Int,
        val title: String,
        val content: String,
        val buttonText: String,
    ) : IconDialogType(), Parcelable

    @Parcelize
    data class OneButtonWithIconNoContent(
        val iconRes: Int,
        val title: String,
        val buttonText: String,
    ) : IconDialogType(), Parcelable

    /**
     * Two-button variants label left and right buttons separately; NoContent variants drop the
     * body text.
     */
    @Parcelize
    data class TwoButtonWithIcon(
        val iconRes: Int,
        val title: String,
        val content: String,
        val leftButton: String,
        val rightButton: String,
    ) : IconDialogType(), Parcelable

    @Parcelize
    data class TwoButtonWithIconNoContent(
        val iconRes: Int,
        val title: String,
        val leftButton: String,
        val rightButton: String,
    ) : IconDialogType(), Parcelable
}
