/*
 * Holds one job giver's profile, status flags and paging counters as parsed by Gson, together with
 * the list of job-taker records under it. Gson fills the public fields through their
 * SerializedName keys. The Parcel constructor and writeToParcel copy the same fields in one fixed
 * order so the object can pass between Android components. Every value, including page numbers and
 * counts, is kept as a String, so callers must parse numbers themselves.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiverItemModel extends MedicRoomErrorModel {


    private static final long serialVersionUID = 2779969579161204176L;

    @SerializedName("STATUS")
    public String status;

    @SerializedName("PIC_URL")
    public String iconUrl;

    /**
     * Any of the keys name, USER_NAME or GIVER_NAME fills this one field.
     */
    @SerializedName(value = "name", alternate = {"USER_NAME", "GIVER_NAME"})
    public String name;

    @SerializedName("COMPANY_NAME")
    public String title;

    @SerializedName("JOB_TITLE")
    public String description;

    @SerializedName("USER_STATUS")
    public String userStatus;

    /**
     * 求才id.
     */
    @SerializedName("GIVER_PID")
    public String giverPid;

    /**
     * Starts non-null so the Parcel constructor can read records straight into it. A Gson payload
     * that omits RECORD_LIST leaves it as this empty list.
     */
    @SerializedName("RECORD_LIST")
    public List<RecordTakerModel> recordList = new ArrayList<>();

    @SerializedName("IND_ID")
    public String indId;

    @SerializedName("SHOW_HIDDEN_MSG")
    public String showHiddenMsg;

    @SerializedName("GIVER_STATUS")
    public String giverStatus;

    @SerializedName("IN_TIME_CLINIC")
    public String inTimeClinic;

    @SerializedName("IS_UPPER_LIMIT_REACHED")
    public String isUpperLimitReached;

    @SerializedName("PAGE")
    public String page;

    @SerializedName("RECORDCOUNT")
    public String recordCount;

    @SerializedName("TOTALPAGE")
    public String totalPage;

    @SerializedName("TAKER_NUM")
    public String takerNum;

    public GiverItemModel() {
        recordList = new ArrayList<>();
    }


    /**
     * Reads the superclass part first and then each field in exactly the order writeToParcel
     * writes them. Changing one method's order without the other shifts every later field.
     */
    public GiverItemModel(Parcel parcel) {
        super(parcel);
        status = parcel.readString();
        iconUrl = parcel.readString();
        name = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        userStatus = parcel.readString();
        giverPid = parcel.readString();
        // The field initializer has already run by this point, so recordList is an empty ArrayList
        // that readTypedList fills using RecordTakerModel's creator. A written count of 0 leaves
        // it empty.
        parcel.readTypedList(recordList, RecordTakerModel.CREATOR);
        indId = parcel.readString();
        showHiddenMsg = parcel.readString();
        giverStatus = parcel.readString();
        inTimeClinic = parcel.readString();
        isUpperLimitReached = parcel.readString();
        page = parcel.readString();
        recordCount = parcel.readString();
        totalPage = parcel.readString();
        takerNum = parcel.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(iconUrl);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(userStatus);
        dest.writeString(giverPid);
        // A null list is written as an empty one so the count the reader expects is always there.
        // With two records, the parcel holds the count 2 followed by each record's own fields;
        // with null, it holds 0.
        if (recordList == null) {
            dest.writeTypedList(new ArrayList<RecordTakerModel>());
        } else {
            dest.writeTypedList(recordList);
        }
        dest.writeString(indId);
        dest.writeString(showHiddenMsg);
        dest.writeString(giverStatus);
        dest.writeString(inTimeClinic);
        dest.writeString(isUpperLimitReached);
        dest.writeString(page);
        dest.writeString(recordCount);
        dest.writeString(totalPage);
        dest.writeString(takerNum);

    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<GiverItemModel> CREATOR = new Parcelable.Creator<GiverItemModel>() {
        public GiverItemModel createFromParcel(Parcel source) {
            return new GiverItemModel(source);
        }

        public GiverItemModel[] newArray(int size) {
            return new GiverItemModel[size];
        }
    };
}
