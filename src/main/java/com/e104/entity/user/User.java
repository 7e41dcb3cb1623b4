/*
 * Holds user data and extends ErrorModel, so it also carries whatever ErrorModel declares. Most
 * fields are Strings that Gson binds by their exact upper-case names. Two fields use
 * @SerializedName so that the keys RESUME_CLINIC_ROLE and RESUME_CLINIC_STATUS map onto camel-case
 * Java names. Accessors read and write fields directly without checks. The nested AllianceModel is
 * a separate Serializable record stored in ALLIANCE.
 */
package com.e104.entity.user;

import com.google.gson.annotations.SerializedName;

import com.e104.entity.error.ErrorModel;

import java.io.Serializable;


public class User extends ErrorModel {

	/**
	 * Only Java serialization reads serialVersionUID. Keeping it at 1L lets previously written
	 * forms still be read after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String ID_NO;
    /**
     * Defaults to the text "0" rather than null, so getAgeLimit returns "0" when the default
     * constructor was used and no value was assigned.
     */
    private String AGE_LIMIT = "0";
    private String ID_CK;
    private String FAMILYNAME;
    private String FIRSTNAME;
    private String NAME;
    private String SEX;
    private String SWITCH_STATUS;
    private String VIOLATION;
    private String ROLE;
    /**
     * NOTIFY_SWITCH is a primitive int, so it reads 0 when never set. It has a getter but no
     * setter in this class.
     */
    private int NOTIFY_SWITCH;
    private String BIRTHDAY;
    private String POSTNUM;
    private String ID_CK_N;
    /**
     * CREATED, PID and ADDRESS start as empty strings, unlike the other String fields, which start
     * as null.
     */
    private String CREATED = "";
    private String PID = "";
    private String ADDRESS = "";
    private AllianceModel ALLIANCE;
    
    @SerializedName("RESUME_CLINIC_ROLE")
	private String resumeClinicRole;
    @SerializedName("RESUME_CLINIC_STATUS")
	private String resumeClinicStatus;
    
    /**
     * A static accessor that returns the class constant and reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

	public String getIdNo() {
        return ID_NO;
    }

    /**
     * Stores the value without trimming or validation; ID_NO, ID_CK and ID_CK_N are three separate
     * fields that are set independently.
     */
    public void setIdNo(String value) {
        this.ID_NO = value;
    }

    public String getIdCk() {
        return ID_CK;
    }

    public void setIdCk(String value) {
        this.ID_CK = value;
    }

    public String getFamilyname() {
        return FAMILYNAME;
    }

    public void setFamilyname(String value) {
        this.FAMILYNAME = value;
    }

    public String getFirstname() {
        return FIRSTNAME;
    }

    public void setFirstname(String value) {
        this.FIRSTNAME = value;
    }

    public String getName() {
        return NAME;
    }

    public void setName(String value) {
        this.NAME = value;
    }

    public String getSex() {
        return SEX;
    }

    public void setSex(String value) {
        this.SEX = value;
    }

    public String getSwitchStatus() {
        return SWITCH_STATUS;
    }

    public void setSwitchStatus(String value) {
        this.SWITCH_STATUS = value;
    }

    public String getViolation() {
        return VIOLATION;
    }

    public void setViolation(String value) {
        this.VIOLATION = value;
    }

    public String getRole() {
        return ROLE;
    }

    public void setRole(String value) {
        this.ROLE = value;
    }

    public String getBirthday() {
        return BIRTHDAY;
    }

    public void setBirthday(String value) {
        this.BIRTHDAY = value;
    }

    /**
     * Returns text, not a number; any numeric comparison has to parse it first.
     */
    public String getAgeLimit() {
        return AGE_LIMIT;
    }

    public void setAgeLimit(String value) {
        this.AGE_LIMIT = value;
    }

    public int getNotifySwitch() {
        return NOTIFY_SWITCH;
    }

    /**
     * A static nested class, so it can be created without a User instance. It implements
     * Serializable with its own serialVersionUID of 1L, separate from the one in User.
     */
    public static class AllianceModel implements Serializable {

        private static final long serialVersionUID = 1L;
        private String URLSCHEME;
        private String PACKAGE_NAME;
        private String STORE_LINK;
        private String ICON_NAME;
        private String ICON_IMG;
        private String AD_URL;
        
        public static long getSerialversionuid() {
            return serialVersionUID;
        }

        public String getURLSCHEME() {
            return URLSCHEME;
        }

        public void setURLSCHEME(String value) {
            this.URLSCHEME = value;
        }

        public String getPACKAGE_NAME() {
            return PACKAGE_NAME;
        }

        public void setPACKAGE_NAME(String value) {
            this.PACKAGE_NAME = value;
        }

        /**
         * STORE_LINK, URLSCHEME and AD_URL are plain Strings that are neither checked nor parsed
         * here.
         */
        public String getSTORE_LINK() {
            return STORE_LINK;
        }

        public void setSTORE_LINK(String value) {
            this.STORE_LINK = value;
        }

        public String getICON_NAME() {
            return ICON_NAME;
        }

        public void setICON_NAME(String value) {
            this.ICON_NAME = value;
        }

        public String getICON_IMG() {
            return ICON_IMG;
        }

        public void setICON_IMG(String value) {
            this.ICON_IMG = value;
        }

        public String getAD_URL() {
            return AD_URL;
        }

        public void setAD_URL(String value) {
            this.AD_URL = value;
        }

    }

    /**
     * Returns null until setALLIANCE is called, so callers must check before reading the nested
     * fields.
     */
    public AllianceModel getALLIANCE() {
        return ALLIANCE;
    }

    public void setALLIANCE(AllianceModel value) {
        this.ALLIANCE = value;
    }

    public String getPOSTNUM() {
        return POSTNUM;
    }

    public void setPOSTNUM(String value) {
        this.POSTNUM = value;
    }

    /**
     * Returns ID_CK_N, which is stored separately from the ID_CK value returned by getIdCk.
     */
    public String getIdCK_N() {
        return ID_CK_N;
    }

    public void setIdCK_N(String value) {
        this.ID_CK_N = value;
    }

    public String getCreated() {
        return CREATED;
    }

    public void setCreated(String value) {
        this.CREATED = value;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String value) {
        this.PID = value;
    }

    public String getAddress() {
        return ADDRESS;
    }

    public void setAddress(String value) {
        this.ADDRESS = value;
    }

	
	public String getResumeClinicRole() {
		return resumeClinicRole;
	}

	public void setResumeClinicRole(String resumeClinicRole) {
		this.resumeClinicRole = resumeClinicRole;
	}

	/**
	 * Returns null when no RESUME_CLINIC_STATUS value was bound and the setter was never called.
	 */
	public String getResumeClinicStatus() {
		return resumeClinicStatus;
	}

	public void setResumeClinicStatus(String resumeClinicStatus) {
		// Assigns the value directly; null is accepted and replaces any earlier value.
		this.resumeClinicStatus = resumeClinicStatus;
	}
}
