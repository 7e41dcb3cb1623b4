/*
 * Builds a Material 3 light color scheme from the palette getters and hands it to MaterialTheme,
 * so content wrapped in M104Theme reads these colors through MaterialTheme.colorScheme.
 */
package com.m104.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Must run in composition because every palette getter it reads is composable. Several roles share
 * one color: SunOrange fills both primaryContainer and errorContainer, and CardGray fills both
 * background and surface.
 */
@Composable
private fun getM104ColorScheme(): ColorScheme = lightColorScheme(
    // Primary colors
    primary = PumpkinOrange,
    onPrimary = Color.White,
    primaryContainer = SunOrange,
    onPrimaryContainer = PrimaryGray,

    // Secondary colors
    secondary = SecondaryGray,
    onSecondary = Color.White,
    secondaryContainer = BgGray,
    onSecondaryContainer = PrimaryGray,

    // Tertiary colors
    tertiary = ThirdGray,
    onTertiary = Color.White,

    // Error colors
    error = DarkishPink,
    onError = Color.White,
    errorContainer = SunOrange,
    onErrorContainer = PrimaryGray,

    // Background and surface colors
    background = CardGray,
    onBackground = PrimaryGray,
    surface = CardGray,
    onSurface = PrimaryGray,

    // Variant colors
    surfaceVariant = BgGray,
    onSurfaceVariant = SecondaryGray,

    // Outline colors
    outline = SeparateGray,
    outlineVariant = EntranceBorder
)

@Composable
fun M104Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // 暗色主題參數目前未使用，始終使用亮色配色方案

    MaterialTheme(
        colorScheme = getM104ColorScheme(),
        content = content
    )
}
