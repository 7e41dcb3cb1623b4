/*
 * Supplies the key-value parameters that ExtraArgsHelper turns into a JSON string.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

interface IExtraArgs {
    val params: Map<String, Any?>
}
