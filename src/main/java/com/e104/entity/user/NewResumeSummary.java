/*
 * Summary of a user's resumes. It extends BaseResult with ErrorModel and implements Parcelable so
 * that Android can pass it between components. It carries six strings and a list of
 * ResumeListItem. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel is read back in sequence; CREATOR connects the two for the framework.
 */
package com.e104.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.List;

@SuppressWarnings("unused")
public class NewResumeSummary extends BaseResult<ErrorModel> implements Parcelable {
    private String USERNAME;
    private String INSURANCE;
    private String MARKETING;
    private String MORTICIAN;
    private String EXCLUDE_COM_LIST_MSG;
    private String ACCOUNT_CENTER_PATH;
    private List<ResumeListItem> RESUME_LIST;

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        USERNAME = uSERNAME;
    }

    public List<ResumeListItem> getRESUME_LIST() {
        return RESUME_LIST;
    }

    public void setRESUME_LIST(List<ResumeListItem> rESUME_LIST) {
        RESUME_LIST = rESUME_LIST;
    }

    public String getINSURANCE() {
        return INSURANCE;
    }

    public void setINSURANCE(String iNSURANCE) {
        INSURANCE = iNSURANCE;
    }

    public String getMARKETING() {
        return MARKETING;
    }

    /**
     * The setter is spelled setMARKETINT but writes the MARKETING field.
     */
    public void setMARKETINT(String mARKETING) {
        MARKETING = mARKETING;
    }

    public String getMORTICIAN() {
        return MORTICIAN;
    }

    public void setMORTICIAN(String mORTICIAN) {
        MORTICIAN = mORTICIAN;
    }

    public String getEXCLUDE_COM_LIST_MSG() {
        return EXCLUDE_COM_LIST_MSG;
    }

    public void setEXCLUDE_COM_LIST_MSG(String EXCLUDE_COM_LIST_MSG) {
        this.EXCLUDE_COM_LIST_MSG = EXCLUDE_COM_LIST_MSG;
    }

    public String getACCOUNT_CENTER_PATH() {
        return ACCOUNT_CENTER_PATH;
    }

    public void setACCOUNT_CENTER_PATH(String ACCOUNT_CENTER_PATH) {
        this.ACCOUNT_CENTER_PATH = ACCOUNT_CENTER_PATH;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six strings first and the list last. Readers must take them in exactly this
        // order, or each later field receives the wrong value.
        dest.writeString(this.USERNAME);
        dest.writeString(this.INSURANCE);
        dest.writeString(this.MARKETING);
        dest.writeString(this.MORTICIAN);
        dest.writeString(this.EXCLUDE_COM_LIST_MSG);
        dest.writeString(this.ACCOUNT_CENTER_PATH);
        // writeTypedList writes the list size, or -1 for null, and then each element, so a null
        // list reads back as null in the constructor. Only this class's own fields are written, so
        // nothing inherited from BaseResult goes into the parcel.
        dest.writeTypedList(RESUME_LIST);
    }

    /**
     * No-argument constructor; it leaves every field of this class null.
     */
    public NewResumeSummary() {
    }

    /**
     * Rebuilds an instance by reading in the same order that writeToParcel wrote, and
     * ResumeListItem.CREATOR builds each element of the list.
     */
    protected NewResumeSummary(Parcel in) {
        this.USERNAME = in.readString();
        this.INSURANCE = in.readString();
        this.MARKETING = in.readString();
        this.MORTICIAN = in.readString();
        this.EXCLUDE_COM_LIST_MSG = in.readString();
        this.ACCOUNT_CENTER_PATH = in.readString();
        this.RESUME_LIST = in.createTypedArrayList(ResumeListItem.CREATOR);
    }

    public static final Creator<NewResumeSummary> CREATOR = new Creator<NewResumeSummary>() {
        @Override
        public NewResumeSummary createFromParcel(Parcel source) {
            return new NewResumeSummary(source);
        }

        @Override
        public NewResumeSummary[] newArray(int size) {
            return new NewResumeSummary[size];
        }
    };
}
