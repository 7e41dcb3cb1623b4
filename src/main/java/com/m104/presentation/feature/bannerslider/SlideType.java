/*
 * Kind of view a slide is shown in: a plain image, or an image whose top edge is mirrored into the
 * space above it (TopMirrorImageView).
 */
package com.m104.presentation.feature.bannerslider;

public enum SlideType {
    IMAGE,
    IMAGE_TOP_MIRROR
}
