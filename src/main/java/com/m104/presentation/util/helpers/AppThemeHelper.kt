/*
 * Decides whether the app should use the light or dark theme: a stored user choice wins, otherwise
 * the system or AppCompat night mode decides, with light as the default.
 */
package com.m104.presentation.util.helpers

import android.app.UiModeManager
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.m104.presentation.feature.dark_mode.model.DarkModeDataState
import com.m104.presentation.model.AppThemeEnum

object AppThemeHelper {

    /**
     * 取得 APP 當前的模式(亮色主題|暗色主題)
     */
    @JvmStatic
    fun getAppCurrentThemeMode(mContext: Context): AppThemeEnum {
        val uiModeManager = mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Light is the result when the stored flag matches neither state and neither night-mode
        // source reports yes.
        var mAppThemeEnum = AppThemeEnum.LIGHT

        val mode = SharedPreferenceHelper.getDarkModeFlag(mContext)
        // 判斷是否有 SharePreference 的設定，有的話就讓使用者統一選擇色彩模式
        if (mode == DarkModeDataState.MODE_NIGHT_OPEN.status) {
            mAppThemeEnum = AppThemeEnum.DARK
        } else if (mode == DarkModeDataState.MODE_NIGHT_CLOSE.status) {
            mAppThemeEnum = AppThemeEnum.LIGHT
        } else {
            // 若使用者沒有設定 SharePreference 的話，則再判斷其系統層級
            if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES ||
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            ) {
                // Either source set to yes is enough; any other value, such as auto or
                // follow-system, leaves the theme light.
                mAppThemeEnum = AppThemeEnum.DARK
            }
        }
        return mAppThemeEnum
    }
}
