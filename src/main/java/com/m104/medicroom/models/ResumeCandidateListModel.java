/*
 * Holds a status and a list of ResumeCandidateModel entries from JSON, and parcels them with the
 * list written as a typed list after the status.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResumeCandidateListModel extends MedicRoomErrorModel {
    @SerializedName(value = "STATUS")
    public String status;
    @SerializedName(value = "RESUME_LIST")
    public List<ResumeCandidateModel> resumeList = new ArrayList<>();
    public ResumeCandidateListModel() {
        resumeList = new ArrayList<>();
    }

    public ResumeCandidateListModel(Parcel in) {
        super(in);
        status = in.readString();
        // readTypedList fills an existing list instead of creating one, which is why resumeList
        // must be non-null here.
        in.readTypedList(resumeList, ResumeCandidateModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        // A null list is written as empty, so the reader sees a count of zero and the list stays
        // empty rather than failing.
        if(resumeList==null){
            dest.writeTypedList(new ArrayList<>());
        } else {
            dest.writeTypedList(resumeList);
        }
    }

    public static final Parcelable.Creator<ResumeCandidateListModel> CREATOR = new Parcelable.Creator<ResumeCandidateListModel>() {
        @Override
        public ResumeCandidateListModel createFromParcel(Parcel in) {
            return new ResumeCandidateListModel(in);
        }

        @Override
        public ResumeCandidateListModel[] newArray(int size) {
            return new ResumeCandidateListModel[size];
        }
    };

}
