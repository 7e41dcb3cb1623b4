/*
 * Holds a finished-session response of a status, user name and picture, survey and score flags,
 * two URLs and a nested RecordGiverModel, filled from JSON through the keys below. The parcel
 * constructor and writeToParcel share one order: superclass part, the eight strings, then the
 * nested record as a Parcelable. The flags are kept as strings, so callers compare their text
 * rather than read booleans.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TakerFinishedModel extends MedicRoomErrorModel {
    @SerializedName("STATUS")
    public String status;
    @SerializedName("PIC_URL")
    public String picUrl;
    @SerializedName("USER_NAME")
    public String userName;
    @SerializedName("IS_SURVEY")
    public String isSurvey;
    @SerializedName("TYPE_FORM_URL")
    public String typeFormUrl;
    /**
     * The field name and JSON key spelling must match the server's key exactly for Gson to fill
     * it.
     */
    @SerializedName("RUNING_MAN_URL")
    public String runingManUrl;
    @SerializedName("RUNING_PIC_URL")
    public String runingPicUrl;
    @SerializedName("IS_SHOW_SCORE")
    public String isShowScore;
    /**
     * Nested object parsed by Gson from the RECORDS key; it stays null if the key is absent.
     */
    @SerializedName("RECORDS")
    public RecordGiverModel records;

    public TakerFinishedModel() {

    }

    /**
     * The eight strings come first in the same order writeToParcel writes them, so the nested
     * record is read last.
     */
    public TakerFinishedModel(Parcel in) {
        super(in);
        status = in.readString();
        picUrl = in.readString();
        userName = in.readString();
        isSurvey = in.readString();
        typeFormUrl = in.readString();
        runingManUrl = in.readString();
        runingPicUrl = in.readString();
        isShowScore = in.readString();
        // records is written with writeParcelable, so it must be read back the same way
        records = in.readParcelable(RecordGiverModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(picUrl);
        dest.writeString(userName);
        dest.writeString(isSurvey);
        dest.writeString(typeFormUrl);
        dest.writeString(runingManUrl);
        dest.writeString(runingPicUrl);
        dest.writeString(isShowScore);

        // A null record is replaced by a fresh empty RecordGiverModel, so the reading side always
        // gets a non-null records object whose strings are null. writeParcelable stores the class
        // name before the content, which is why the constructor passes a class loader to
        // readParcelable.
        if(records == null){
            dest.writeParcelable(new RecordGiverModel(), flags);
        }else{
            dest.writeParcelable(records, flags);
        }
    }

    public static final Parcelable.Creator<TakerFinishedModel> CREATOR = new Parcelable.Creator<TakerFinishedModel>() {
        @Override
        public TakerFinishedModel createFromParcel(Parcel in) {
            return new TakerFinishedModel(in);
        }

        @Override
        public TakerFinishedModel[] newArray(int size) {
            return new TakerFinishedModel[size];
        }
    };

}
