/*
 * Describes one selectable layout option: a name, a drawable resource id, a string code, zero or
 * more crop specs, a selected flag and a chosen color. It is built with the constructor and then
 * the chained withValue and withCropImage calls. Equality covers name, drawable, code and color
 * but ignores the crop list and the selected flag. hashCode uses a subset of those fields, so
 * equal objects still hash alike. CropImageEntity pairs width and height proportions with an
 * ImageCropShape and can travel in a Parcel.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LayoutConfigEntity implements Cloneable, Serializable {
    private String layoutName;
    private int drawableResId;
    private String value;
    /**
     * Starts empty and is only appended to, in call order. Index 0 is the default spec returned by
     * getCropImageEntity().
     */
    private List<CropImageEntity> mCropImageEntityList = new ArrayList<>();
    private boolean isSelected;

    private String selectedColor = "";

    public LayoutConfigEntity(String layoutName, int drawableResId) {
        this.layoutName = layoutName;
        this.drawableResId = drawableResId;
    }


    public LayoutConfigEntity withValue(String value) {
        this.value = value;
        return this;
    }

    public LayoutConfigEntity withCropImage(CropImageEntity entity) {
        mCropImageEntityList.add(entity);
        return this;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getValue() {
        return value;
    }

    public boolean isValueMatch(String value) {
        return Objects.equals(this.value, value);
    }

    public CropImageEntity getCropImageEntity() {
        return getCropImageEntity(0);
    }

    /**
     * Negative indexes are clamped to 0, and an index past the end returns null. For example, with
     * two specs, -3 gives the first spec and 2 gives null. An empty list always gives null.
     */
    public CropImageEntity getCropImageEntity(int index) {
        index = index < 0 ? 0 : index;
        if (getCropImageEntityList() != null && getCropImageEntityList().size() > index)
            return getCropImageEntityList().get(index);
        else
            return null;
    }

    public List<CropImageEntity> getCropImageEntityList() {
        return mCropImageEntityList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayoutConfigEntity)) return false;
        LayoutConfigEntity entity = (LayoutConfigEntity) obj;
        return drawableResId == entity.drawableResId
                && Objects.equals(layoutName, entity.layoutName)
                && Objects.equals(value, entity.value)
                && Objects.equals(selectedColor, entity.selectedColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(layoutName, drawableResId, value);
    }

    @Override
    public LayoutConfigEntity clone() throws CloneNotSupportedException {
        return (LayoutConfigEntity) super.clone();
    }

    /**
     * By default the ratio is 0x0 and the shape is FULL until the builder methods change them.
     */
    public static class CropImageEntity implements Serializable, Cloneable, Parcelable {
        int ratioWidth, ratioHeight;
        ImageCropShape shape = ImageCropShape.FULL;

        public CropImageEntity() {
        }

        public CropImageEntity(int ratioWidth, int ratioHeight) {
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: width, height, then shape
         * name. If the name does not match an ImageCropShape constant, valueOf throws
         * IllegalArgumentException.
         */
        protected CropImageEntity(Parcel in) {
            ratioWidth = in.readInt();
            ratioHeight = in.readInt();
            shape = ImageCropShape.valueOf(in.readString());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ratioWidth);
            dest.writeInt(ratioHeight);
            dest.writeString(this.shape.name());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CropImageEntity> CREATOR = new Creator<CropImageEntity>() {
            @Override
            public CropImageEntity createFromParcel(Parcel in) {
                return new CropImageEntity(in);
            }

            @Override
            public CropImageEntity[] newArray(int size) {
                return new CropImageEntity[size];
            }
        };

        public CropImageEntity ratioWidth(int ratioW) {
            this.ratioWidth = ratioW;
            return this;
        }

        public CropImageEntity ratioHeight(int ratioH) {
            this.ratioHeight = ratioH;
            return this;
        }

        public CropImageEntity setCropShape(ImageCropShape shape) {
            this.shape = shape;
            return this;
        }

        public int getRatioWidth() {
            return ratioWidth;
        }

        public int getRatioHeight() {
            return ratioHeight;
        }

        public ImageCropShape getShape() {
            return shape;
        }

        @Override
        public CropImageEntity clone() throws CloneNotSupportedException {
            return (CropImageEntity) super.clone();
        }
    }
}
