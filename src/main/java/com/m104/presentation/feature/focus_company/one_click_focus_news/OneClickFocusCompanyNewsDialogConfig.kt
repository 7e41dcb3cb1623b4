/*
 * Holds the dialog title, body and two button labels, mapped by Gson's SerializedName from keys
 * including button_name1 and button_name2.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news

import com.google.gson.annotations.SerializedName

data class OneClickFocusCompanyNewsDialogConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("button_name1")
    val focusText: String,
    @SerializedName("button_name2")
    val unFocusText: String
)
