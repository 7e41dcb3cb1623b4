/*
 * Declares an empty class with no members or behavior.
 */
package com.m104.presentation.feature.c_profile.view.utils

class ProgressRequestBodyHelper {
}
