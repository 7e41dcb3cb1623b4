/*
 * An immutable triple of values of three independent types, read as x, y and z (for example a
 * certificate's id, its description and whether it supports a score).
 */
package com.m104.presentation.model

data class GenericModel3<X, Y, Z>(
    val x: X,
    val y: Y,
    val z: Z
)
