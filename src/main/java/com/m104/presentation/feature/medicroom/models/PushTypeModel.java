/*
 * Holds the fields of a chat push message: its type, the taker and giver ids and names, and the
 * chat room type. Instances are filled by plain field assignment. The Parcel constructor and
 * writeToParcel move the six strings in one order so the message can be handed between components.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

public class PushTypeModel extends AbstractBaseModel {

    public String type;

    /**
     * 求職者pid.
     */
    public String takerPid;

    /**
     * 求職者姓名.
     */
    public String takerName;

    /**
     * 求才者pid.
     */
    public String giverPid;


    public String giverName;


    public String chatroomType;

    /**
     * Leaves every field null; callers assign them after construction.
     */
    public PushTypeModel() {
    }


    /**
     * Reads the superclass part, then the six strings in the same order writeToParcel uses,
     * starting with type.
     */
    public PushTypeModel(Parcel parcel) {
        super(parcel);
        type = parcel.readString();
        takerPid = parcel.readString();
        takerName = parcel.readString();
        giverPid = parcel.readString();
        giverName = parcel.readString();
        chatroomType = parcel.readString();
    }


    /**
     * Writes just the six strings; the constructor expects them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(takerPid);
        dest.writeString(takerName);
        dest.writeString(giverPid);
        dest.writeString(giverName);
        dest.writeString(chatroomType);
    }

    public static final Parcelable.Creator<PushTypeModel> CREATOR = new Parcelable.Creator<PushTypeModel>() {
        public PushTypeModel createFromParcel(Parcel source) {
            return new PushTypeModel(source);
        }

        public PushTypeModel[] newArray(int size) {
            return new PushTypeModel[size];
        }
    };


}
