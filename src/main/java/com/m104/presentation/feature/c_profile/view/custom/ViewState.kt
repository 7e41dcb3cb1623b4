/*
 * Lists two states for a custom view, Loading and Idel.
 */
package com.m104.presentation.feature.c_profile.view.custom

enum class ViewState {
    Loading,
    Idel
}
