/*
 * Exposes the app's palette as top-level Compose colors, each a getter that looks up an Android
 * color resource by id instead of storing a value. Because every getter is @Composable and calls
 * colorResource, these colors can only be read during composition. Theme.kt maps several of them
 * into a Material 3 scheme, and the rest are read directly by composables.
 */
package com.m104.presentation.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.m104.presentation.R

// 主色調系統
val PumpkinOrange: Color
    /**
     * There is no backing field, so each read does a fresh lookup that follows whatever the
     * resource files define for the active configuration.
     */
    @Composable get() = colorResource(id = R.color.pumpkin_orange)

val SunOrange: Color
    @Composable get() = colorResource(id = R.color.sun_orange)

val NavTabGray: Color
    @Composable get() = colorResource(id = R.color.navtab_gray)

val PrimaryGray: Color
    @Composable get() = colorResource(id = R.color.primary_gray)

val SecondaryGray: Color
    @Composable get() = colorResource(id = R.color.secondary_gray)

val ThirdGray: Color
    @Composable get() = colorResource(id = R.color.third_gray)

val CardGray: Color
    @Composable get() = colorResource(id = R.color.card_gray)

val TagGray: Color
    @Composable get() = colorResource(id = R.color.tag_gray)

val BgGray: Color
    @Composable get() = colorResource(id = R.color.bg_gray)

val FieldGray: Color
    @Composable get() = colorResource(id = R.color.field_gray)

// 功能顏色
val DarkishPink: Color
    @Composable get() = colorResource(id = R.color.darkish_pink)

val HoneyYellow: Color
    @Composable get() = colorResource(id = R.color.honey_yellow)

val GrassGreen: Color
    @Composable get() = colorResource(id = R.color.grass_green)

val AppleGreen: Color
    @Composable get() = colorResource(id = R.color.apple_green)

// 邊框與分隔線
val SeparateGray: Color
    @Composable get() = colorResource(id = R.color.separate_gray)

val SeparateDarkGray: Color
    @Composable get() = colorResource(id = R.color.separate_dark_gray)

val EntranceBorder: Color
    @Composable get() = colorResource(id = R.color.entrance_border)

// 基礎顏色
val LinkBlue: Color
    @Composable get() = colorResource(id = R.color.link_blue)

/**
 * This reads a resource, unlike Color.White, which Theme.kt uses for its on-colors. The two match
 * only if the resource holds pure white.
 */
val White: Color
    @Composable get() = colorResource(id = R.color.white)

val Transparent: Color
    @Composable get() = colorResource(id = R.color.transparent)

// 冷灰色調
val CoolGray01: Color
    @Composable get() = colorResource(id = R.color.cool_gray_01)

val CoolGray02: Color
    @Composable get() = colorResource(id = R.color.cool_gray_02)

val CoolGray03: Color
    @Composable get() = colorResource(id = R.color.cool_gray_03)

val CoolGray04: Color
    @Composable get() = colorResource(id = R.color.cool_gray_04)

val CoolGray05: Color
    @Composable get() = colorResource(id = R.color.cool_gray_05)

val CoolGray06: Color
    @Composable get() = colorResource(id = R.color.cool_gray_06)

val ApplicationProgressIcon: Color
    @Composable get() = colorResource(id = R.color.application_progress_icon)

/**
 * A new color must first be declared in the resource files, because R.color ids are generated from
 * them and the getter will not compile without one.
 */
val DialogGray: Color
    @Composable get() = colorResource(id = R.color.dialog_gray)

