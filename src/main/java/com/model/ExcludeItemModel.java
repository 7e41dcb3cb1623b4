package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A choice on the search's exclude list (a company or an industry the user leaves out).
 */
public class ExcludeItemModel extends FilterItemModel {

    public ExcludeItemModel() {
    }

    public ExcludeItemModel(String code, String description, boolean defaultSelected) {
        super(code, description, defaultSelected);
    }

    protected ExcludeItemModel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ExcludeItemModel> CREATOR = new Parcelable.Creator<ExcludeItemModel>() {
        @Override
        public ExcludeItemModel createFromParcel(Parcel in) {
            return new ExcludeItemModel(in);
        }

        @Override
        public ExcludeItemModel[] newArray(int size) {
            return new ExcludeItemModel[size];
        }
    };
}
