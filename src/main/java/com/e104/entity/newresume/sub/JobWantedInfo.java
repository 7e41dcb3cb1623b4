/*
 * Holds a mix of single strings, string arrays and a DisType array, and sends them across Android
 * components as a Parcelable. writeToParcel writes each field with the Parcel call that fits its
 * type, the Parcel constructor reads them back in the same order with the matching create or read
 * call, and CREATOR exposes that constructor to Android. The array getters return the stored array
 * itself, so a caller that changes an element changes this object.
 */
package com.e104.entity.newresume.sub;

import android.os.Parcel;
import android.os.Parcelable;

public class JobWantedInfo implements Parcelable
{
    private String ROLE_NOW;

    private String[] OTHER_JOB_STATUS;

    private String DISABLED;

    /**
     * The element type must be a Parcelable with a static CREATOR, because writeTypedArray and
     * createTypedArray depend on both.
     */
    private DisType[] DISABLED_TYPE;

    private String COMPENDIUM;

    private String[] DISABLE_TOOLS;

    private String OTHER_DIS_TOOL;

    private String[] DRIVER_LICENSE;

    private String[] TRANSPORTS;

    public String getROLE_NOW() {
        return ROLE_NOW;
    }

    public void setROLE_NOW(String ROLE_NOW) {
        this.ROLE_NOW = ROLE_NOW;
    }

    public String[] getOTHER_JOB_STATUS() {
        return OTHER_JOB_STATUS;
    }

    public void setOTHER_JOB_STATUS(String[] OTHER_JOB_STATUS) {
        this.OTHER_JOB_STATUS = OTHER_JOB_STATUS;
    }

    public String getDISABLED() {
        return DISABLED;
    }

    public void setDISABLED(String DISABLED) {
        this.DISABLED = DISABLED;
    }

    public DisType[] getDISABLED_TYPE() {
        return DISABLED_TYPE;
    }

    public void setDISABLED_TYPE(DisType[] DISABLED_TYPE) {
        this.DISABLED_TYPE = DISABLED_TYPE;
    }

    public String getCOMPENDIUM() {
        return COMPENDIUM;
    }

    public void setCOMPENDIUM(String COMPENDIUM) {
        this.COMPENDIUM = COMPENDIUM;
    }

    public String[] getDISABLE_TOOLS() {
        return DISABLE_TOOLS;
    }

    public void setDISABLE_TOOLS(String[] DISABLE_TOOLS) {
        this.DISABLE_TOOLS = DISABLE_TOOLS;
    }

    public String getOTHER_DIS_TOOL() {
        return OTHER_DIS_TOOL;
    }

    public void setOTHER_DIS_TOOL(String OTHER_DIS_TOOL) {
        this.OTHER_DIS_TOOL = OTHER_DIS_TOOL;
    }

    public String[] getDRIVER_LICENSE() {
        return DRIVER_LICENSE;
    }

    public void setDRIVER_LICENSE(String[] DRIVER_LICENSE) {
        this.DRIVER_LICENSE = DRIVER_LICENSE;
    }

    public String[] getTRANSPORTS() {
        return TRANSPORTS;
    }

    public void setTRANSPORTS(String[] TRANSPORTS) {
        this.TRANSPORTS = TRANSPORTS;
    }

    /**
     * Leaves every field, including every array, null.
     */
    public JobWantedInfo() {
    }

    /**
     * Returns 0; neither the strings nor the typed array written here carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringArray and writeTypedArray write a length before the elements, and they write -1
     * for a null array, which the reader returns as null. The call order must match
     * JobWantedInfo(Parcel in) exactly; for example, swapping the DISABLED and DISABLED_TYPE
     * writes would make the reader treat a string as an array length.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ROLE_NOW);
        dest.writeStringArray(this.OTHER_JOB_STATUS);
        dest.writeString(this.DISABLED);
        // Each DisType is written through its own writeToParcel, with the same flags passed along.
        dest.writeTypedArray(this.DISABLED_TYPE, flags);
        dest.writeString(this.COMPENDIUM);
        dest.writeStringArray(this.DISABLE_TOOLS);
        dest.writeString(this.OTHER_DIS_TOOL);
        dest.writeStringArray(this.DRIVER_LICENSE);
        dest.writeStringArray(this.TRANSPORTS);
    }

    /**
     * Reads the fields back in write order, and each read must be the partner of its write:
     * readString for writeString, createStringArray for writeStringArray, and createTypedArray
     * with DisType.CREATOR for writeTypedArray.
     */
    protected JobWantedInfo(Parcel in) {
        this.ROLE_NOW = in.readString();
        this.OTHER_JOB_STATUS = in.createStringArray();
        this.DISABLED = in.readString();
        this.DISABLED_TYPE = in.createTypedArray(DisType.CREATOR);
        this.COMPENDIUM = in.readString();
        this.DISABLE_TOOLS = in.createStringArray();
        this.OTHER_DIS_TOOL = in.readString();
        this.DRIVER_LICENSE = in.createStringArray();
        this.TRANSPORTS = in.createStringArray();
    }

    /**
     * Android uses this static field to rebuild JobWantedInfo objects. createFromParcel hands off
     * to the Parcel constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<JobWantedInfo> CREATOR = new Creator<JobWantedInfo>() {
        @Override
        public JobWantedInfo createFromParcel(Parcel source) {
            return new JobWantedInfo(source);
        }

        @Override
        public JobWantedInfo[] newArray(int size) {
            return new JobWantedInfo[size];
        }
    };
}
