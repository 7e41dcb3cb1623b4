/*
 * Extends Glide so an InputStream is decoded by SvgDecoder into an SVG, which
 * SvgDrawableTranscoder then turns into a drawable PictureDrawable.
 */
package com.m104.presentation.util.glide

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG

import java.io.InputStream

// 使用 Glide 註冊，才能成功使用 Svg Image
fun Glide.registerSvg() {
    registry
        .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        .append(InputStream::class.java, SVG::class.java, SvgDecoder())
}
