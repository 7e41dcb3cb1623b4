/*
 * Lets a block layout ask whether each of five fixed view kinds is hidden or required, and
 * supplies the settings for cropping its image.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity

interface IBlockConfig {
    val cropConfig: LayoutConfigEntity.CropImageEntity?

    enum class View {
        IMAGE_DESC,
        INPUT_TITLE,
        BASIC_BLOCK,
        DATE_BLOCK,
        IMAGE_BLOCK,
    }

    /**
     * 判斷欄位是否需要被隱藏
     */
    fun isViewHidden(view: View?): Boolean

    /**
     * 判斷欄位是否為必填
     */
    fun isViewRequired(view: View?): Boolean
}
