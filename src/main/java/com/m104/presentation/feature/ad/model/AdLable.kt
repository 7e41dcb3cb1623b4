/*
 * Contract for an ad label that supplies its text, text color and background value.
 */
package com.m104.presentation.feature.ad.model

interface AdLable {
    val text: String
    val textColor: Int
    val background: Int
}
