/*
 * User actions sent as select-content events; the entry name is the value sent.
 */
package com.m104.presentation.feature.firebase_analytics

@Suppress("EnumEntryName")
enum class FAAction {
    Nav_bar_popup_menu_btn_6_refresh,
    Nav_bar_popup_menu_btn_8_share,
    Nav_bar_popup_menu_btn_10_copy_url,
    Nav_bar_popup_menu_btn_13_open_browser
}
