/*
 * Crop outline choices, paired with a ratio in CropImageEntity.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

public enum ImageCropShape {
    RECTANGLE, //長方形
    OVAL, //圓形
    FULL, //全圖
}
