/*
 * Keeps the screen height set through initScreenHeight; it reads 0 until that call.
 */
package com.m104.presentation.util.utilities

object ScreenUtil {

    var screenHeight: Int = 0
        private set

    fun initScreenHeight(height: Int) {
        ScreenUtil.screenHeight = height
    }
}
