package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A filter choice of the old job search (an area, an industry, a company to leave out): its code,
 * its text, and whether it starts selected. ExcludeFilterHelper stores and reloads these through
 * their getters and setters, matched by column name.
 */
public class FilterItemModel implements Parcelable {

    private String code;
    private String description;
    private boolean defaultSelected;

    public FilterItemModel() {
    }

    public FilterItemModel(String code, String description, boolean defaultSelected) {
        this.code = code;
        this.description = description;
        this.defaultSelected = defaultSelected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    protected FilterItemModel(Parcel in) {
        code = in.readString();
        description = in.readString();
        defaultSelected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        dest.writeInt(defaultSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FilterItemModel> CREATOR = new Parcelable.Creator<FilterItemModel>() {
        @Override
        public FilterItemModel createFromParcel(Parcel in) {
            return new FilterItemModel(in);
        }

        @Override
        public FilterItemModel[] newArray(int size) {
            return new FilterItemModel[size];
        }
    };
}
