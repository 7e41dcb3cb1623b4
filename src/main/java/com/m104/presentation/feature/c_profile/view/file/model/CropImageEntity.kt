/*
 * Describes how an image crop should look: a crop shape that starts as FULL, and a width and
 * height ratio that both start at 0. Values are set through the constructors or through setters
 * that return this, so calls can be chained, and clone() makes independent copies.
 */
package com.m104.presentation.feature.c_profile.view.file.model

import com.m104.presentation.feature.c_profile.view.layoutconfig.ImageCropShape

import java.io.Serializable

class CropImageEntity : Serializable, Cloneable {
    var shape: ImageCropShape = ImageCropShape.FULL

    var ratioWidth = 0

    var ratioHeight = 0

    constructor() {}

    constructor(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
    }

    /**
     * Returns this so calls can be chained, e.g. CropImageEntity().ratioWidth(16).ratioHeight(9).
     */
    fun ratioWidth(ratioW: Int): CropImageEntity {
        ratioWidth = ratioW
        return this
    }

    fun ratioHeight(ratioH: Int): CropImageEntity {
        ratioHeight = ratioH
        return this
    }

    fun setCropShape(shape: ImageCropShape): CropImageEntity {
        this.shape = shape
        return this
    }

    /**
     * Object.clone copies each field, and all fields here are an enum and two ints, so changing
     * the copy never touches the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): CropImageEntity {
        return super.clone() as CropImageEntity
    }

}
