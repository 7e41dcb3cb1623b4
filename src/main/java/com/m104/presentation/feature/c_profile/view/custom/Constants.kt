/*
 * Holds the argument key for the custom section edit page's data.
 */
package com.m104.presentation.feature.c_profile.view.custom

object Constants {

    /** 客製自訂區編輯頁資料 */
    const val ARGS_DATA = "data"
}
