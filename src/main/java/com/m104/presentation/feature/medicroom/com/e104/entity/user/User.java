/*
 * Holds a user's profile as read from a reply: identifiers, names, sex, birthday, role,
 * notification and status flags, postal and address data, resume clinic settings and an optional
 * alliance entry. It extends ErrorModel, so the same object also carries the reply's error strings
 * and is Java-Serializable. Upper-case fields map to JSON keys of the same name through Gson's
 * default field naming, while the camel-case ones rely on @SerializedName. Most members are plain
 * accessors; the points to watch are the non-null defaults and the fields that have no setter.
 */
package com.m104.presentation.feature.medicroom.com.e104.entity.user;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.feature.medicroom.com.e104.entity.error.ErrorModel;

import java.io.Serializable;

public class User extends ErrorModel {

    /**
     * Fixed so that adding or reordering fields does not change the stream id; changing this value
     * makes previously serialized User objects unreadable.
     */
    private static final long serialVersionUID = -6138935029274618457L;
    private String ID_NO;
    private String ID_CK;
    private String FAMILYNAME;
    private String FIRSTNAME;
    private String NAME;
    private String SEX;
    /**
     * Starts as "0" rather than null until a reply or setter replaces it.
     */
    private String AGE_LIMIT = "0";
    private String SWITCH_STATUS;
    private String VIOLATION;
    private String ROLE;
    private String BIRTHDAY;
    /**
     * A primitive int, so it reads 0 when absent; it has a getter but no setter here.
     */
    private int NOTIFY_SWITCH;
    /**
     * Must stay Serializable, as AllianceModel is, or Java serialization of a User fails with
     * NotSerializableException.
     */
    private AllianceModel ALLIANCE;
    private String POSTNUM;
    private String ID_CK_N;
    /**
     * These three start as "" so their getters return an empty string, not null, until set.
     */
    private String CREATED = "";
    private String PID = "";
    private String ADDRESS = "";

    /**
     * Defaults to "taker", and the status below to "checked", when the reply leaves these keys
     * out.
     */
    @SerializedName("RESUME_CLINIC_ROLE")
    private String resumeClinicRole = "taker";

    @SerializedName("RESUME_CLINIC_STATUS")
    private String resumeClinicStatus = "checked";

    @SerializedName("INTERVIEW_NOTIFY")
    private String interviewNotify;

    @SerializedName("INDEX_INTERVIEW_NOTIFY")
    private String indexInterviewNotify;

    /**
     * Private with only a getter, so nothing outside this class can set it except reflection, as
     * Gson uses.
     */
    @SerializedName("RESUME_VERSION")
    private String resumeVersion;


    /**
     * Accessor names differ from field spellings (getIdNo for ID_NO, getIdCK_N for ID_CK_N), so
     * search by field when tracing a JSON key.
     */
    public String getIdNo() {
        return ID_NO;
    }

    public void setIdNo(String id_No) {
        this.ID_NO = id_No;
    }

    public String getIdCk() {
        return ID_CK;
    }

    public void setIdCk(String id_ck) {
        this.ID_CK = id_ck;
    }

    public String getFamilyname() {
        return FAMILYNAME;
    }

    public void setFamilyname(String familyname) {
        this.FAMILYNAME = familyname;
    }

    public String getFirstname() {
        return FIRSTNAME;
    }

    public void setFirstname(String firstname) {
        this.FIRSTNAME = firstname;
    }

    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        this.NAME = name;
    }

    public String getSex() {
        return SEX;
    }

    public void setSex(String sex) {
        this.SEX = sex;
    }

    public String getSwitchStatus() {
        return SWITCH_STATUS;
    }

    public void setSwitchStatus(String switch_status) {
        this.SWITCH_STATUS = switch_status;
    }

    public String getViolation() {
        return VIOLATION;
    }

    public void setViolation(String violation) {
        this.VIOLATION = violation;
    }

    public String getRole() {
        return ROLE;
    }

    public void setRole(String role) {
        this.ROLE = role;
    }

    public String getBirthday() {
        return BIRTHDAY;
    }

    public void setBirthday(String birthday) {
        this.BIRTHDAY = birthday;
    }

    public String getAgeLimit() {
        return AGE_LIMIT;
    }

    public void setAgeLimit(String age_limit) {
        this.AGE_LIMIT = age_limit;
    }

    public int getNotifySwitch() {
        return NOTIFY_SWITCH;
    }

    public AllianceModel getALLIANCE() {
        return ALLIANCE;
    }

    public void setALLIANCE(AllianceModel alliance) {
        this.ALLIANCE = alliance;
    }

    public String getPOSTNUM() {
        return POSTNUM;
    }

    public void setPOSTNUM(String POSTNUM) {
        this.POSTNUM = POSTNUM;
    }

    public String getIdCK_N() {
        return ID_CK_N;
    }

    public void setIdCK_N(String id_ck_n) {
        this.ID_CK_N = id_ck_n;
    }

    public String getCreated() {
        return CREATED;
    }

    public void setCreated(String CREATED) {
        this.CREATED = CREATED;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getAddress() {
        return ADDRESS;
    }

    public void setAddress(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getResumeClinicRole() {
        return resumeClinicRole;
    }

    public void setResumeClinicRole(String resumeClinicRole) {
        this.resumeClinicRole = resumeClinicRole;
    }

    public String getResumeClinicStatus() {
        return resumeClinicStatus;
    }

    public void setResumeClinicStatus(String resumeClinicStatus) {
        this.resumeClinicStatus = resumeClinicStatus;
    }

    public String getInterviewNotify() {
        return interviewNotify;
    }

    public void setInterviewNotify(String interviewNotify) {
        this.interviewNotify = interviewNotify;
    }

    public String getIndexInterviewNotify() {
        return indexInterviewNotify;
    }

    public void setIndexInterviewNotify(String indexInterviewNotify) {
        this.indexInterviewNotify = indexInterviewNotify;
    }

    public String getResumeVersion() {
        return resumeVersion;
    }

    /**
     * Groups six strings for an alliance entry: URL scheme, package name, store link, icon name,
     * icon image and ad URL; it is Serializable on its own with a fixed id of 1.
     */
    public static class AllianceModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String URLSCHEME;
        private String PACKAGE_NAME;
        private String STORE_LINK;
        private String ICON_NAME;
        private String ICON_IMG;
        private String AD_URL;

        public String getURLSCHEME() {
            return URLSCHEME;
        }

        public void setURLSCHEME(String URLSCHEME) {
            this.URLSCHEME = URLSCHEME;
        }

        public String getPACKAGE_NAME() {
            return PACKAGE_NAME;
        }

        public void setPACKAGE_NAME(String PACKAGE_NAME) {
            this.PACKAGE_NAME = PACKAGE_NAME;
        }

        public String getSTORE_LINK() {
            return STORE_LINK;
        }

        public void setSTORE_LINK(String STORE_LINK) {
            this.STORE_LINK = STORE_LINK;
        }

        public String getICON_NAME() {
            return ICON_NAME;
        }

        public void setICON_NAME(String ICON_NAME) {
            this.ICON_NAME = ICON_NAME;
        }

        public String getICON_IMG() {
            return ICON_IMG;
        }

        public void setICON_IMG(String ICON_IMG) {
            this.ICON_IMG = ICON_IMG;
        }

        public String getAD_URL() {
            return AD_URL;
        }

        public void setAD_URL(String AD_URL) {
            this.AD_URL = AD_URL;
        }

        /**
         * Static accessor for the nested class's own id, separate from User's.
         */
        public static long getSerialversionuid() {
            return serialVersionUID;
        }
    }

    /**
     * Returns User's fixed serialization id; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
