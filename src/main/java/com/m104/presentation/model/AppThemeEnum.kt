/*
 * Gives each theme a string key and a string type code, "1" or "2".
 */
package com.m104.presentation.model

enum class AppThemeEnum(val key: String, val type: String) {
    LIGHT("Light", "1"), DARK("Dark", "2");
}
