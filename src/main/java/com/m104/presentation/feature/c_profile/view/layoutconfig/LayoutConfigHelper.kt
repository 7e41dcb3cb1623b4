/*
 * Builds fixed lists of LayoutConfigEntity choices, one list per kind of section. Each choice
 * pairs a localized label and a drawable with a LayoutConfigConstant value stored as a string, and
 * image-based choices also get a rectangular crop size. Callers reach the builders through
 * LayoutConfigHelper.instance, which always returns the one ViewHolder made in its companion
 * object. Every builder takes a nullable Context to resolve labels from, and returns an empty list
 * when that Context is null. Each call constructs new entities, so nothing built here is cached or
 * shared between calls.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig

import android.content.Context
import com.m104.presentation.R

/**
 * Holds no state of its own; it only forwards to ViewHolder's shared instance.
 */
object LayoutConfigHelper {

    @JvmStatic
    val instance: ViewHolder
        get() = ViewHolder.instance

    /**
     * Groups the list builders. It declares no fields, so the single shared instance carries
     * nothing from one call to the next, and any caller can use it without setup.
     */
    class ViewHolder {

        /**
         * Returns the ten theme choices in the order written. Each entry's value is its
         * BasicThemeType constant's value converted with toString, so a value of 3 would be stored
         * as "3". Its crop entity copies that same constant's width and height and fixes the shape
         * to RECTANGLE. The crop proportions are therefore defined on the constant, not here, and
         * changing a theme's size means changing BasicThemeType.
         */
        fun getBasicLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            // A null Context yields an empty ArrayList rather than null, because every label needs
            // getString. The non-null branch returns a read-only listOf list, so callers cannot
            // count on being able to add to the result in both cases.
            return mContext?.let {
                // Adding a theme means adding one block with a matching string, drawable and
                // BasicThemeType entry. Keep the label, drawable and constant from the same theme
                // together, because nothing here checks that they match.
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_classic),
                        R.drawable.pic_resume_theme_classic
                    ).withValue(LayoutConfigConstant.BasicThemeType.CLASSIC.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.BasicThemeType.CLASSIC.width,
                                LayoutConfigConstant.BasicThemeType.CLASSIC.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_minimum),
                        R.drawable.pic_resume_theme_minimum
                    ).withValue(LayoutConfigConstant.BasicThemeType.MINIMUM.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.BasicThemeType.MINIMUM.width,
                                LayoutConfigConstant.BasicThemeType.MINIMUM.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_full),
                        R.drawable.pic_resume_theme_full
                    ).withValue(LayoutConfigConstant.BasicThemeType.FULL.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.BasicThemeType.FULL.width,
                            LayoutConfigConstant.BasicThemeType.FULL.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_magzine),
                        R.drawable.pic_resume_theme_magzine
                    ).withValue(LayoutConfigConstant.BasicThemeType.MAGZINE.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.BasicThemeType.MAGZINE.width,
                                LayoutConfigConstant.BasicThemeType.MAGZINE.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_morandi),
                        R.drawable.pic_resume_theme_morandi
                    ).withValue(LayoutConfigConstant.BasicThemeType.MORANDI.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.BasicThemeType.MORANDI.width,
                                LayoutConfigConstant.BasicThemeType.MORANDI.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_hipster),
                        R.drawable.pic_resume_theme_hipster
                    ).withValue(LayoutConfigConstant.BasicThemeType.HIPSTER.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.BasicThemeType.HIPSTER.width,
                                LayoutConfigConstant.BasicThemeType.HIPSTER.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_light),
                        R.drawable.pic_resume_theme_light
                    ).withValue(LayoutConfigConstant.BasicThemeType.LIGHT.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.BasicThemeType.LIGHT.width,
                            LayoutConfigConstant.BasicThemeType.LIGHT.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_dark),
                        R.drawable.pic_resume_theme_dark
                    ).withValue(LayoutConfigConstant.BasicThemeType.DARK.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.BasicThemeType.DARK.width,
                            LayoutConfigConstant.BasicThemeType.DARK.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_muji),
                        R.drawable.pic_resume_theme_muji
                    ).withValue(LayoutConfigConstant.BasicThemeType.MUJI.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.BasicThemeType.MUJI.width,
                            LayoutConfigConstant.BasicThemeType.MUJI.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_theme_type_video),
                        R.drawable.pic_resume_theme_video
                    ).withValue(LayoutConfigConstant.BasicThemeType.VIDEO.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.BasicThemeType.VIDEO.width,
                            LayoutConfigConstant.BasicThemeType.VIDEO.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    )
                )
            } ?: arrayListOf()
        }

        /**
         * Three choices. List and card take the ListType and CardType values, but the timeline
         * entry takes its value from ExpCardType. None of these entries sets a crop image, unlike
         * the theme and achievement builders.
         */
        fun getExpLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            // Same null rule as the theme builder: no Context, empty list.
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_list),
                        R.drawable.cp_resume_pic_multi_list_selector
                    ).withValue(LayoutConfigConstant.ListType.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_card),
                        R.drawable.cp_resume_pic_multi_card_selector
                    ).withValue(LayoutConfigConstant.CardType.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_timeline),
                        R.drawable.cp_resume_pic_multi_timeline_selector
                    ).withValue(LayoutConfigConstant.ExpCardType.VALUE.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * Two choices: the ListType value and DemandDualType. Its dual entry shares the
         * cp_layout_config_type_dual label with the portfolio and achievement builders but uses
         * its own drawable and value. A matching label therefore does not mean a matching stored
         * value.
         */
        fun getDemandLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_list),
                        R.drawable.cp_resume_pic_multi_list_selector
                    ).withValue(LayoutConfigConstant.ListType.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_dual),
                        R.drawable.cp_resume_pic_require_dual_selector
                    ).withValue(LayoutConfigConstant.DemandDualType.VALUE.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * Offers dual, triple and quad choices whose values all come from PortfilioType. This
         * builder has no list entry, so looking up the ListType value in this list finds nothing.
         * No crop sizes are attached here, even though the achievement builder attaches them to
         * its dual and triple entries.
         */
        fun getPortfolioLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_dual),
                        R.drawable.cp_resume_pic_file_dual_selector
                    ).withValue(LayoutConfigConstant.PortfilioType.Dual.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_triple),
                        R.drawable.cp_resume_pic_file_triple_selector
                    ).withValue(LayoutConfigConstant.PortfilioType.Triple.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_quad),
                        R.drawable.cp_resume_pic_file_quad_selector
                    ).withValue(LayoutConfigConstant.PortfilioType.Quad.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * Holds the same labels, drawables and values as the first two entries of
         * getExpLayoutConfigs, minus the timeline choice. Each call builds new objects rather than
         * reusing the other builder's.
         */
        fun getCommonLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_list),
                        R.drawable.cp_resume_pic_multi_list_selector
                    ).withValue(LayoutConfigConstant.ListType.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_card),
                        R.drawable.cp_resume_pic_multi_card_selector
                    ).withValue(LayoutConfigConstant.CardType.VALUE.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * On screen this matches getCommonLayoutConfigs, with the same labels and drawables, but
         * it stores SkillA and SkillB values instead of ListType and CardType. A stored skill
         * value must be matched against this list, not the common one.
         */
        fun getSkillLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_list),
                        R.drawable.cp_resume_pic_multi_list_selector
                    ).withValue(LayoutConfigConstant.SkillA.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_card),
                        R.drawable.cp_resume_pic_multi_card_selector
                    ).withValue(LayoutConfigConstant.SkillB.VALUE.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * Three choices whose values and crop sizes both come from AchievementType. Single, Dual
         * and Triple each supply their own width and height, and every crop shape is RECTANGLE,
         * following the same pattern as the basic themes.
         */
        fun getAchievementLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_single),
                        R.drawable.resume_pic_project_single_selector
                    ).withValue(LayoutConfigConstant.AchievementType.Single.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.AchievementType.Single.width,
                                LayoutConfigConstant.AchievementType.Single.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_dual),
                        R.drawable.resume_pic_project_dual_selector
                    ).withValue(LayoutConfigConstant.AchievementType.Dual.value.toString()).withCropImage(
                        LayoutConfigEntity.CropImageEntity(
                            LayoutConfigConstant.AchievementType.Dual.width,
                            LayoutConfigConstant.AchievementType.Dual.height
                        ).setCropShape(ImageCropShape.RECTANGLE)
                    ),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_triple),
                        R.drawable.resume_pic_project_triple_selector
                    ).withValue(LayoutConfigConstant.AchievementType.Triple.value.toString())
                        .withCropImage(
                            LayoutConfigEntity.CropImageEntity(
                                LayoutConfigConstant.AchievementType.Triple.width,
                                LayoutConfigConstant.AchievementType.Triple.height
                            ).setCropShape(ImageCropShape.RECTANGLE)
                        )
                )
            } ?: arrayListOf()
        }

        /**
         * Matches the common builder's list and card look, but values come from RefereeA and
         * RefereeB. As with skills, look up a stored value against this list.
         */
        fun getRefereeLayoutConfigs(mContext: Context?): List<LayoutConfigEntity> {
            return mContext?.let {
                listOf(
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_list),
                        R.drawable.cp_resume_pic_multi_list_selector
                    ).withValue(LayoutConfigConstant.RefereeA.VALUE.value.toString()),
                    LayoutConfigEntity(
                        it.getString(R.string.cp_layout_config_type_card),
                        R.drawable.cp_resume_pic_multi_card_selector
                    ).withValue(LayoutConfigConstant.RefereeB.VALUE.value.toString())
                )
            } ?: arrayListOf()
        }

        /**
         * Only holder of the shared ViewHolder; LayoutConfigHelper.instance reads it on every
         * access.
         */
        companion object {
            /**
             * Created once during ViewHolder's class initialization, which the JVM runs a single
             * time under its class-init lock, so concurrent first accesses still see one instance.
             * internal limits direct access to this module; elsewhere, LayoutConfigHelper.instance
             * is the way in.
             */
            internal val instance = ViewHolder()
        }
    }
}
