/*
 * Immutable profile option row with an icon, texts, a badge and flags for enabled state and new
 * updates.
 */
package com.m104.presentation.domain

import com.m104.presentation.model.base.BaseModel

data class MyProfileOption(
    val type: MyProfileOptionType,
    val iconResId: Int,
    val optionTitle: String,
    val optionDesc: String = "",
    val optionBadge: String = "",
    val isEnable: Boolean = true,
    val hasNewUpdate: Boolean = false
) : BaseModel {

    /**
     * Taken from the enum constant's name, so all options of the same type share one id.
     */
    override fun getId(): String =
        type.toString()
}
