/*
 * Names two fixed photo attribute values, CORPORATE_IMAGE and CORPORATE_IMAGE_RIGHT, which carry
 * no extra data.
 */
package com.m104.presentation.model.photo

enum class PhotoAttribute {
    CORPORATE_IMAGE, CORPORATE_IMAGE_RIGHT
}
