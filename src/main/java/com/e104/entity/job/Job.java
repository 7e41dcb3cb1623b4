/*
 * Full detail of one job on top of BaseJob, held in 57 fields: 56 strings and one EnvPic array.
 * Eleven fields have setters; the rest can be filled only through reflection, such as
 * deserialization. A few getters shape the value: getSaved and getApplied map null to "0", the
 * three *_NO_ALL getters map null to "", and isBaseEncode turns IS_BASE_ENCODE into a boolean.
 * Every other getter returns the raw field, null included.
 */
package com.e104.entity.job;

import com.e104.entity.job.sub.EnvPic;

/**
 * 工作明細model
 */
public class Job extends BaseJob {
    public String getConame() {
        return CONAME;
    }

    public void setConame(String CONAME) {
        this.CONAME = CONAME;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public String getC() {
        return C;
    }

    public String getJobcatDescript() {
        return JOBCAT_DESCRIPT;
    }

    public String getNeedEmp() {
        return NEED_EMP;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * Overwrites the loaded description. No other member derives a value from DESCRIPTION, so
     * nothing else goes stale.
     */
    public void setDescription(String description) {
        this.DESCRIPTION = description;
    }

    public String getMajorCatDescript() {
        return MAJOR_CAT_DESCRIPT;
    }

    public String getJobAddress() {
        return JOB_ADDRESS;
    }

    public void setJobAddress(String JOB_ADDRESS) {
        this.JOB_ADDRESS = JOB_ADDRESS;
    }

    public String getWorktype() {
        return WORKTYPE;
    }

    public String getRole() {
        return ROLE;
    }

    public String getDisability() {
        return DISABILITY;
    }

    public String getHandicompendium() {
        return HANDICOMPENDIUM;
    }

    public String getRoleStatus() {
        return ROLE_STATUS;
    }

    public String getDriver() {
        return DRIVER;
    }

    /**
     * Unlike getCERT_NO_ALL, this getter has no null fallback and may return null.
     */
    public String getCertAll() {
        return CERT_ALL;
    }

    public String getEdu() {
        return EDU;
    }

    public String getSalary() {
        return SALARY;
    }

    public String getStartby() {
        return STARTBY;
    }

    public String getPeriod() {
        return PERIOD;
    }

    public String getManage() {
        return MANAGE;
    }

    public String getBusiness() {
        return BUSINESS;
    }

    public String getLanguage() {
        return LANGUAGE;
    }

    /**
     * PCSKILL_ALL and JOBSKILL_ALL have no null fallback, unlike the *_NO_ALL getters below, so
     * both may return null.
     */
    public String getPcskillAll() {
        return PCSKILL_ALL;
    }

    public String getJobskillAll() {
        return JOBSKILL_ALL;
    }

    public String getDutytime() {
        return DUTYTIME;
    }

    public String getOthers() {
        return OTHERS;
    }

    public void setOthers(String OTHERS) {
        this.OTHERS = OTHERS;
    }

    /**
     * APPEAR_DATE and CLOSEDATE are kept as text in whatever format was loaded. Nothing here
     * parses or compares them.
     */
    public String getAppearDate() {
        return APPEAR_DATE;
    }

    public String getClosedate() {
        return CLOSEDATE;
    }

    public String getWorktime() {
        return WORKTIME;
    }

    public String getApyContact() {
        return APY_CONTACT;
    }

    public String getEmail() {
        return EMAIL;
    }

    public String getApyPhone() {
        return APY_PHONE;
    }

    public String getApyAddress() {
        return APY_ADDRESS;
    }

    public String getApyOthers() {
        return APY_OTHERS;
    }

    public String getApply() {
        return APPLY;
    }

    /**
     * JOBCAT1 to JOBCAT3 are three separate read-only strings. An unused slot holds whatever was
     * loaded, null included, because no default is applied.
     */
    public String getJobcat1() {
        return JOBCAT1;
    }

    public String getJobcat2() {
        return JOBCAT2;
    }

    public String getJobcat3() {
        return JOBCAT3;
    }

    /**
     * LON and LAT are returned as raw strings. Callers that need numbers must parse them and
     * handle null or blank text.
     */
    public String getLon() {
        return LON;
    }

    public String getLat() {
        return LAT;
    }


    public String getInterviewNoteLink() {
        return INTERVIEW_NOTE_LINK;
    }

    /**
     * A null SAVED reads as "0", so this getter never returns null. For example, after
     * setSaved(null), getSaved() returns "0".
     */
    public String getSaved() {
        return SAVED != null ? SAVED : "0";
    }

    /**
     * Stores any string, null included, with no check on the value.
     */
    public void setSaved(String isSaved) {
        SAVED = isSaved;
    }

    /**
     * Follows the same null-to-"0" rule as getSaved. APPLIED has no setter, so it changes only
     * through reflection.
     */
    public String getApplied() {
        return APPLIED != null ? APPLIED : "0";
    }

    public String getOther_job() {
        return other_job;
    }

    public void setOther_job(String other_job) {
        this.other_job = other_job;
    }

    public String getOther_job_link() {
        return other_job_link;
    }

    public void setOther_job_link(String other_job_link) {
        this.other_job_link = other_job_link;
    }

    public String getAPPLY_CNT_DESC() {
        return APPLY_CNT_DESC;
    }

    public void setAPPLY_CNT_DESC(String APPLY_CNT_DESC) {
        this.APPLY_CNT_DESC = APPLY_CNT_DESC;
    }

    public String getOther_job_title() {
        return other_job_title;
    }

    public void setOther_job_title(String other_job_title) {
        this.other_job_title = other_job_title;
    }

    public String getEMPLOYMENT_TYPE() {
        return EMPLOYMENT_TYPE;
    }

    public void setEMPLOYMENT_TYPE(String EMPLOYMENT_TYPE) {
        this.EMPLOYMENT_TYPE = EMPLOYMENT_TYPE;
    }


    /**
     * UP_BANNER_PIC_URL and UP_BANNER_PIC_LINK are independent fields. Neither getter checks that
     * the other one is present.
     */
    public String getUP_BANNER_PIC_URL() {
        return UP_BANNER_PIC_URL;
    }


    public String getUP_BANNER_PIC_LINK() {
        return UP_BANNER_PIC_LINK;
    }


    /**
     * Returns the stored array itself, so writes to its elements change this Job. The result is
     * null if the array was never filled.
     */
    public EnvPic[] getENV_PIC_LIST() {
        return ENV_PIC_LIST;
    }


    /**
     * 證照 ID_all
     */
    public String getCERT_NO_ALL() {
        // Null becomes "", so callers can split or compare the result without a null check. A
        // stored empty string also comes back as "".
        return CERT_NO_ALL == null ? "" : CERT_NO_ALL;
    }


    /**
     * 電腦專長 ID_all
     */
    public String getPCSKILL_NO_ALL() {
        // Same null-to-empty rule as getCERT_NO_ALL.
        return PCSKILL_NO_ALL == null ? "" : PCSKILL_NO_ALL;
    }


    /**
     * 工作技能 ID_all
     */
    public String getJOBSKILL_NO_ALL() {
        // Same null-to-empty rule as getCERT_NO_ALL.
        return JOBSKILL_NO_ALL == null ? "" : JOBSKILL_NO_ALL;
    }


    public String getSELECTION_ENTERPRISE() {
        return SELECTION_ENTERPRISE;
    }


    public String getSHARE_URL() {
        return SHARE_URL;
    }

    /**
     * Overwrites SHARE_URL with any string, null included. The getter has no default to fall back
     * to.
     */
    public void setSHARE_URL(String share_url) {
        SHARE_URL = share_url;
    }

    /**
     * Returns true only when IS_BASE_ENCODE equals "1" exactly. Null, "0", " 1" and "true" all
     * yield false, because the comparison is exact and sensitive to whitespace.
     */
    public boolean isBaseEncode() {
        return (IS_BASE_ENCODE != null && "1".equals(IS_BASE_ENCODE)) ? true : false;
    }


    private EnvPic[] ENV_PIC_LIST; //	公司工作環境圖片
    private String UP_BANNER_PIC_LINK; //	BANNER大圖-LINK
    private String UP_BANNER_PIC_URL; //	BANNER大圖-圖片
    private String CERT_ALL;
    private String CUSTNO;
    private String JOBCAT_DESCRIPT;
    private String NEED_EMP;
    private String DESCRIPTION;
    private String MAJOR_CAT_DESCRIPT;
    private String JOB_ADDRESS;
    private String CONAME;
    private String WORKTYPE;
    private String ROLE;
    private String DISABILITY;
    private String HANDICOMPENDIUM;
    private String ROLE_STATUS;
    private String DRIVER;
    private String EDU;
    private String SALARY;
    private String STARTBY;
    private String PERIOD;
    private String MANAGE;
    private String BUSINESS;
    private String LANGUAGE;
    private String PCSKILL_ALL;
    private String JOBSKILL_ALL;
    private String DUTYTIME;
    private String OTHERS;
    private String APPEAR_DATE;
    private String CLOSEDATE;
    private String WORKTIME;
    private String APY_CONTACT;
    private String EMAIL;
    private String APY_PHONE;
    private String APY_ADDRESS;
    private String APY_OTHERS;
    private String APPLY;
    private String APPLIED;
    private String JOBCAT1;
    private String JOBCAT2;
    private String JOBCAT3;
    private String LON;
    private String LAT;
    private String INTERVIEW_NOTE_LINK;
    private String SAVED;
    private String C;
    private String other_job;
    private String other_job_link;
    private String other_job_title;
    private String APPLY_CNT_DESC;//應徵人數
    private String EMPLOYMENT_TYPE;
    private String CERT_NO_ALL; // 證照 ID_all
    private String PCSKILL_NO_ALL; //	電腦專長 ID_all
    private String JOBSKILL_NO_ALL; //	工作技能 ID_all
    private String SELECTION_ENTERPRISE;
    private String SHARE_URL; //	分享網址
    private String IS_BASE_ENCODE; //	Base64編碼
}
