/*
 * Holds twelve string fields and sends them across Android component boundaries as a Parcelable.
 * writeToParcel writes every field with writeString in declaration order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the hook Android uses to run that
 * constructor. EMAIL_IS_VERIFIED is held as a String like the rest, so nothing here turns it into
 * a boolean.
 */
package com.e104.entity.newresume.sub;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfo implements Parcelable
{

    private String EMAIL_DESC;

    private String EMAIL_IS_VERIFIED;

    private String MOBILE1;

    private String MOBILE2;

    private String HOMEPHONE_TELAREA;

    private String HOMEPHONE_TEL;

    /**
     * The area and number parts of each phone are separate fields, and no code here joins or
     * checks them.
     */
    private String COMPHONE_TELAREA;

    private String COMPHONE_TEL;

    private String COMPHONE_EXT;

    private String CALLTIME_DESC;

    private String ADDRESS_NO;

    private String ADDRESS_DESC;

    public String getEMAIL_DESC() {
        return EMAIL_DESC;
    }

    public void setEMAIL_DESC(String EMAIL_DESC) {
        this.EMAIL_DESC = EMAIL_DESC;
    }

    public String getEMAIL_IS_VERIFIED() {
        return EMAIL_IS_VERIFIED;
    }

    public void setEMAIL_IS_VERIFIED(String EMAIL_IS_VERIFIED) {
        this.EMAIL_IS_VERIFIED = EMAIL_IS_VERIFIED;
    }

    public String getMOBILE1() {
        return MOBILE1;
    }

    public void setMOBILE1(String MOBILE1) {
        this.MOBILE1 = MOBILE1;
    }

    public String getMOBILE2() {
        return MOBILE2;
    }

    public void setMOBILE2(String MOBILE2) {
        this.MOBILE2 = MOBILE2;
    }

    public String getHOMEPHONE_TELAREA() {
        return HOMEPHONE_TELAREA;
    }

    public void setHOMEPHONE_TELAREA(String HOMEPHONE_TELAREA) {
        this.HOMEPHONE_TELAREA = HOMEPHONE_TELAREA;
    }

    public String getHOMEPHONE_TEL() {
        return HOMEPHONE_TEL;
    }

    public void setHOMEPHONE_TEL(String HOMEPHONE_TEL) {
        this.HOMEPHONE_TEL = HOMEPHONE_TEL;
    }

    public String getCOMPHONE_TELAREA() {
        return COMPHONE_TELAREA;
    }

    public void setCOMPHONE_TELAREA(String COMPHONE_TELAREA) {
        this.COMPHONE_TELAREA = COMPHONE_TELAREA;
    }

    public String getCOMPHONE_TEL() {
        return COMPHONE_TEL;
    }

    public void setCOMPHONE_TEL(String COMPHONE_TEL) {
        this.COMPHONE_TEL = COMPHONE_TEL;
    }

    public String getCOMPHONE_EXT() {
        return COMPHONE_EXT;
    }

    public void setCOMPHONE_EXT(String COMPHONE_EXT) {
        this.COMPHONE_EXT = COMPHONE_EXT;
    }

    public String getCALLTIME_DESC() {
        return CALLTIME_DESC;
    }

    public void setCALLTIME_DESC(String CALLTIME_DESC) {
        this.CALLTIME_DESC = CALLTIME_DESC;
    }

    public String getADDRESS_NO() {
        return ADDRESS_NO;
    }

    public void setADDRESS_NO(String ADDRESS_NO) {
        this.ADDRESS_NO = ADDRESS_NO;
    }

    public String getADDRESS_DESC() {
        return ADDRESS_DESC;
    }

    public void setADDRESS_DESC(String ADDRESS_DESC) {
        this.ADDRESS_DESC = ADDRESS_DESC;
    }

    /**
     * Leaves every field null; a written null comes back from the parcel as null.
     */
    public ContactInfo() {

    }

    /**
     * Returns 0 because only strings are written, with no file descriptors inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The twelve writes form the parcel layout, and their order must match the reads in
     * ContactInfo(Parcel in) line for line. A field added here but not read there shifts every
     * later value by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EMAIL_DESC);
        dest.writeString(this.EMAIL_IS_VERIFIED);
        dest.writeString(this.MOBILE1);
        dest.writeString(this.MOBILE2);
        dest.writeString(this.HOMEPHONE_TELAREA);
        dest.writeString(this.HOMEPHONE_TEL);
        dest.writeString(this.COMPHONE_TELAREA);
        dest.writeString(this.COMPHONE_TEL);
        dest.writeString(this.COMPHONE_EXT);
        dest.writeString(this.CALLTIME_DESC);
        dest.writeString(this.ADDRESS_NO);
        dest.writeString(this.ADDRESS_DESC);
    }

    /**
     * Parcel strings carry no keys, so each read takes whichever value is next. With the current
     * order, the third read gets what writeToParcel wrote from MOBILE1.
     */
    protected ContactInfo(Parcel in) {
        this.EMAIL_DESC = in.readString();
        this.EMAIL_IS_VERIFIED = in.readString();
        this.MOBILE1 = in.readString();
        this.MOBILE2 = in.readString();
        this.HOMEPHONE_TELAREA = in.readString();
        this.HOMEPHONE_TEL = in.readString();
        this.COMPHONE_TELAREA = in.readString();
        this.COMPHONE_TEL = in.readString();
        this.COMPHONE_EXT = in.readString();
        this.CALLTIME_DESC = in.readString();
        this.ADDRESS_NO = in.readString();
        this.ADDRESS_DESC = in.readString();
    }

    /**
     * Android uses this static field to rebuild ContactInfo objects. createFromParcel hands off to
     * the Parcel constructor, and newArray gives an array of the requested size holding nulls.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
