/*
 * Serializable row for a company list, holding customer number, C, name, area/industry and
 * capital/employee descriptions, profile, saved flag, an integer job count and an attached Ad.
 * Every field has a plain getter and setter with no checks.
 */
package com.e104.entity.company;

import com.e104.entity.ad.Ad;

import java.io.Serializable;

public class CompanyListItem implements Serializable {
	/**
	 * Fixed at 1; if it is changed, instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String CUSTNO;
    private String C;
    private String NAME;
    private String AREA_IND_DESC;
    private String CAPITAL_EMPLOYEE_DESC;
    private String PROFILE;
    private String SAVED;
    /**
     * Stored as an int, unlike the string counts elsewhere in this package, so it is 0 rather than
     * null when never set.
     */
    private int JOB_COUNTS;
    /**
     * Serialized along with this object, so writing fails with NotSerializableException if a
     * non-null ad is not Serializable.
     */
    private Ad ad;

    public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAREA_IND_DESC() {
        return AREA_IND_DESC;
    }

    public void setAREA_IND_DESC(String AREA_IND_DESC) {
        this.AREA_IND_DESC = AREA_IND_DESC;
    }

    public String getCAPITAL_EMPLOYEE_DESC() {
        return CAPITAL_EMPLOYEE_DESC;
    }

    public void setCAPITAL_EMPLOYEE_DESC(String CAPITAL_EMPLOYEE_DESC) {
        this.CAPITAL_EMPLOYEE_DESC = CAPITAL_EMPLOYEE_DESC;
    }

    public String getPROFILE() {
        return PROFILE;
    }

    public void setPROFILE(String PROFILE) {
        this.PROFILE = PROFILE;
    }

    public String getSAVED() {
        return SAVED;
    }

    public void setSAVED(String SAVED) {
        this.SAVED = SAVED;
    }

    public int getJOB_COUNTS() {
        return JOB_COUNTS;
    }

    public void setJOB_COUNTS(int JOB_COUNTS) {
        this.JOB_COUNTS = JOB_COUNTS;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }
}
