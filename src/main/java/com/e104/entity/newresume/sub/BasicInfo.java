/*
 * Holds a set of string fields and carries them between Android components as a Parcelable.
 * writeToParcel writes the fields as strings in a fixed sequence, the Parcel constructor reads
 * them back in that same sequence, and CREATOR is how Android reaches that constructor. Getters
 * and setters are plain field access, every field starts as null, and a written null string comes
 * back as null.
 */
package com.e104.entity.newresume.sub;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicInfo implements Parcelable
{

    private String USERNAME;

    private String ENG_NAME;

    private String SEX;

    private String MILITARY;

    private String MILITARY_RETIRE_DATE;

    private String BIRTHDAY_DESC;

    private String MARITAL;

    private String HIGH;

    private String WEIGHT;

    private String FAMILY_NAME;

    private String FIRST_NAME;

    private String IS_LOCK_MSG;

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getENG_NAME() {
        return ENG_NAME;
    }

    public void setENG_NAME(String ENG_NAME) {
        this.ENG_NAME = ENG_NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getMILITARY() {
        return MILITARY;
    }

    public void setMILITARY(String MILITARY) {
        this.MILITARY = MILITARY;
    }

    public String getMILITARY_RETIRE_DATE() {
        return MILITARY_RETIRE_DATE;
    }

    public void setMILITARY_RETIRE_DATE(String MILITARY_RETIRE_DATE) {
        this.MILITARY_RETIRE_DATE = MILITARY_RETIRE_DATE;
    }

    public String getBIRTHDAY_DESC() {
        return BIRTHDAY_DESC;
    }

    public void setBIRTHDAY_DESC(String BIRTHDAY_DESC) {
        this.BIRTHDAY_DESC = BIRTHDAY_DESC;
    }

    public String getMARITAL() {
        return MARITAL;
    }

    public void setMARITAL(String MARITAL) {
        this.MARITAL = MARITAL;
    }

    public String getHIGH() {
        return HIGH;
    }

    public void setHIGH(String HIGH) {
        this.HIGH = HIGH;
    }

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    /**
     * FAMILY_NAME and FIRST_NAME have no setters in this class; inside it, they are assigned only
     * by the Parcel constructor.
     */
    public String getFAMILY_NAME() {
        return FAMILY_NAME;
    }

    public String getFIRST_NAME() {
        return FIRST_NAME;
    }

    public String getIS_LOCK_MSG() {
        return IS_LOCK_MSG;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public BasicInfo() {

    }

    /**
     * Returns 0 because the parcel carries plain strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these calls is the wire format. Adding, removing or reordering a line needs the
     * same change in BasicInfo(Parcel in), or the values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.USERNAME);
        dest.writeString(this.ENG_NAME);
        dest.writeString(this.SEX);
        dest.writeString(this.MILITARY);
        dest.writeString(this.MILITARY_RETIRE_DATE);
        dest.writeString(this.BIRTHDAY_DESC);
        dest.writeString(this.MARITAL);
        dest.writeString(this.HIGH);
        dest.writeString(this.WEIGHT);
        dest.writeString(this.FAMILY_NAME);
        dest.writeString(this.FIRST_NAME);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, because a Parcel stores no
     * field names. For example, swapping the SEX and MILITARY reads would put each value into the
     * other field.
     */
    protected BasicInfo(Parcel in) {
        this.USERNAME = in.readString();
        this.ENG_NAME = in.readString();
        this.SEX = in.readString();
        this.MILITARY = in.readString();
        this.MILITARY_RETIRE_DATE = in.readString();
        this.BIRTHDAY_DESC = in.readString();
        this.MARITAL = in.readString();
        this.HIGH = in.readString();
        this.WEIGHT = in.readString();
        this.FAMILY_NAME = in.readString();
        this.FIRST_NAME = in.readString();
    }

    /**
     * Android looks up this static field to rebuild BasicInfo objects. createFromParcel hands off
     * to the Parcel constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel source) {
            return new BasicInfo(source);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };
}
