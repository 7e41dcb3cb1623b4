/*
 * Builds preset BlockConfig instances for different block layouts. Each preset starts from a fresh
 * config, hides or requires certain views, and attaches the given crop setting.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity

object BlockConfigHelper {

    /**
     * Every call returns a new BlockConfig, so a caller can change the result without affecting
     * other presets.
     */
    fun getConfig(cropImageConfig: LayoutConfigEntity.CropImageEntity? = null): BlockConfig {
        return BlockConfig()
                .withCropConfig(cropImageConfig)
    }

    fun getPlainTextConfig(cropImageConfig: LayoutConfigEntity.CropImageEntity? = null): BlockConfig {
        return BlockConfig()
                .hideView(IBlockConfig.View.IMAGE_BLOCK)
                .withCropConfig(cropImageConfig)
    }

    /**
     * The image block is the only required view here; the other presets require none.
     */
    fun getPurePictureConfig(cropImageConfig: LayoutConfigEntity.CropImageEntity? = null): BlockConfig {
        return BlockConfig()
                .hideView(IBlockConfig.View.IMAGE_DESC)
                .hideView(IBlockConfig.View.INPUT_TITLE)
                .hideView(IBlockConfig.View.BASIC_BLOCK)
                .hideView(IBlockConfig.View.DATE_BLOCK)
                .requiredView(IBlockConfig.View.IMAGE_BLOCK)
                .withCropConfig(cropImageConfig)

    }

    fun getMagazineStyleConfig(cropImageConfig: LayoutConfigEntity.CropImageEntity? = null): BlockConfig {
        return BlockConfig()
                .hideView(IBlockConfig.View.INPUT_TITLE)
                .withCropConfig(cropImageConfig)
    }

}
