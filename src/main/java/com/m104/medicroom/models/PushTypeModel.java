/*
 * Carries a push message's type plus a pid and name each for the taker and the giver as plain
 * public strings, and moves them through a Parcel.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

public class PushTypeModel extends AbstractBaseModel {
    public String type;
    public String takerPid;
    public String takerName;
    public String giverPid;
    public String giverName;

    public PushTypeModel() {

    }

    /**
     * The five strings are read in the order writeToParcel writes them: type, takerPid, takerName,
     * giverPid, giverName. Reordering either side shifts every later value into the wrong field.
     */
    public PushTypeModel(Parcel in) {
        super(in);
        type = in.readString();
        takerPid = in.readString();
        takerName = in.readString();
        giverPid = in.readString();
        giverName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null.
        dest.writeString(type);
        dest.writeString(takerPid);
        dest.writeString(takerName);
        dest.writeString(giverPid);
        dest.writeString(giverName);
    }

    public static final Parcelable.Creator<PushTypeModel> CREATOR = new Parcelable.Creator<PushTypeModel>() {
        @Override
        public PushTypeModel createFromParcel(Parcel in) {
            return new PushTypeModel(in);
        }

        @Override
        public PushTypeModel[] newArray(int size) {
            return new PushTypeModel[size];
        }
    };

}
