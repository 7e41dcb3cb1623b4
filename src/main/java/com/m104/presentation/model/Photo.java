/*
 * Describes one photo: a fixed id, an image URI, a description, an optional attribute and how the
 * image should be scaled. Scaling is kept as a private int that fitCenter() and centerCrop()
 * switch and the two is- methods read back.
 */
package com.m104.presentation.model;

import com.m104.presentation.model.base.BaseLinkData;
import com.m104.presentation.model.photo.PhotoAttribute;

import java.io.Serializable;

public final class Photo extends BaseLinkData implements Serializable {

    private static final int FIT_CENTER = 0;
    private static final int CENTER_CROP = 1;
    private final String id;
    private String photoUri;
    private String desc;
    /**
     * Starts at 0, which equals FIT_CENTER, so a new Photo reports isFitCenter() true until
     * centerCrop() is called.
     */
    private int scaleType;
    private PhotoAttribute attribute;

    public Photo(String id) {
        this.id = id;
    }

    /**
     * Returns the final id given to the constructor, overriding the method declared by
     * BaseLinkData.
     */
    @Override
    public String getId() {
        return id;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void fitCenter() {
        scaleType = FIT_CENTER;
    }

    public void centerCrop() {
        scaleType = CENTER_CROP;
    }

    public boolean isFitCenter() {
        return scaleType == FIT_CENTER;
    }

    public boolean isCenterCrop() {
        return scaleType == CENTER_CROP;
    }

    public PhotoAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(PhotoAttribute attribute) {
        this.attribute = attribute;
    }
}
