/*
 * Builds the fixed list of custom layout choices, each pairing a localized name and a selector
 * drawable with the crop sizes its picture needs. Each nested subclass reports its layout through
 * getValue, which returns the string form of the matching CustomLayoutType value.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig.custom

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.view.layoutconfig.ImageCropShape
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity

/**
 * Custom layout config.
 *
 */
object CustomLayoutConfig {

    /**
     * Get layout configs.
     * @param context context
     */
    fun getConfigs(context: Context?): List<LayoutConfigEntity> {
        // Without a context the names can't be resolved, so an empty mutable list is returned
        // rather than null.
        if (context == null) return ArrayList()

        // The list order is Classic, LargeBanner, PlainText, PurePicture, MagazineStyle. Every
        // crop shape is a rectangle, for example 704, 396 for Classic. PlainText gets no crop step
        // at all.
        return listOf(Classic(context.getString(R.string.cp_layout_config_type_custom_classic), R.drawable.cp_resume_pic_custom_classic_selector).withCropImage(LayoutConfigEntity.CropImageEntity(704, 396).setCropShape(ImageCropShape.RECTANGLE))
                , LargeBanner(context.getString(R.string.cp_layout_config_type_custom_large_banner), R.drawable.cp_resume_pic_custom_banner_selector).withCropImage(LayoutConfigEntity.CropImageEntity(1872, 400).setCropShape(ImageCropShape.RECTANGLE))
                , PlainText(context.getString(R.string.cp_layout_config_type_custom_plain_text), R.drawable.cp_resume_pic_custom_text_selector)
                , PurePicture(context.getString(R.string.cp_layout_config_type_custom_pure_picture), R.drawable.cp_resume_pic_custom_image_selector).withCropImage(LayoutConfigEntity.CropImageEntity(636, 636).setCropShape(ImageCropShape.RECTANGLE))
                .withCropImage(LayoutConfigEntity.CropImageEntity(1188, 636).setCropShape(ImageCropShape.RECTANGLE))
                , MagazineStyle(context.getString(R.string.cp_layout_config_type_custom_magazine_style), R.drawable.cp_resume_pic_custom_magzine_selector).withCropImage(LayoutConfigEntity.CropImageEntity(1188, 636).setCropShape(ImageCropShape.RECTANGLE)))
    }

    class Classic(layoutName: String, drawableResId: Int) : LayoutConfigEntity(layoutName, drawableResId) {
        /**
         * getValue converts the enum's numeric value to a String. The other subclasses follow the
         * same pattern, each with its own CustomLayoutType.
         */
        override fun getValue() = CustomLayoutType.Classic.value.toString()
    }

    class LargeBanner(layoutName: String, drawableResId: Int) : LayoutConfigEntity(layoutName, drawableResId) {
        override fun getValue() = CustomLayoutType.LargeBanner.value.toString()
    }

    class PlainText(layoutName: String, drawableResId: Int) : LayoutConfigEntity(layoutName, drawableResId) {
        override fun getValue() = CustomLayoutType.PlainText.value.toString()

    }

    class PurePicture(layoutName: String, drawableResId: Int) : LayoutConfigEntity(layoutName, drawableResId) {
        override fun getValue() = CustomLayoutType.PurePicture.value.toString()

    }

    class MagazineStyle(layoutName: String, drawableResId: Int) : LayoutConfigEntity(layoutName, drawableResId) {
        override fun getValue() = CustomLayoutType.MagazineStyle.value.toString()

    }
}
