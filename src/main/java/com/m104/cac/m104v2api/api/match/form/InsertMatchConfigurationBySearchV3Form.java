/*
 * Mutable bean of about forty criteria, almost all strings, that Gson can map to and from JSON.
 * Two fields are renamed to snake_case keys, and the rest are keyed by their Java names. Nothing
 * is derived or validated: each setter stores its argument as given and each getter hands it back,
 * so callers own any parsing of the string values. Numeric fields come in two kinds. Primitive
 * ints read 0 when unset, while the boxed Double and Integer fields read null, and that decides
 * whether a caller can tell an absent value from zero.
 */
package com.m104.cac.m104v2api.api.match.form;

import com.google.gson.annotations.SerializedName;

public class InsertMatchConfigurationBySearchV3Form {
    private String kws;
    private String jobArea;
    private String jobCat;
    private String role;
    private String wktm;
    private String workTime;
    private String specialWorkTime;
    /**
     * Primitive int, so an instance that never had this set, or JSON without the key, yields 0; a
     * caller cannot tell a sent 0 from a missing value.
     */
    private int shift;
    private String jobInd;
    private String indArea;
    private String mrt;
    private String edu;
    private String major;
    /**
     * Also a primitive int with the same 0-when-absent rule; MatchUpdateConfigForm declares
     * modDate as a String, so values moved between the two forms need converting.
     */
    private int modDate;
    private String wf;
    private String labelOperation;
    private String jobExp;
    private String lang;
    private String handicap;
    private String parttimeType;
    private String manage;
    private String sctp;
    private String scmin;
    private String scmax;
    private String scneg;
    private String zone;
    private String companyType;
    private String address;
    /**
     * lon, lat and dist are boxed Doubles so that null marks an unset value, unlike the int fields
     * above; unboxing one of them while it is null throws NullPointerException.
     */
    private Double lon;
    private Double lat;
    private Double dist;
    /**
     * Boxed Integer for the same reason: null when the key is absent, which is distinct from an
     * explicit 0.
     */
    private Integer transType;
    private Integer transTime;
    private String rostatus;
    private String remote;
    private String temporaryWork;
    /**
     * Spelled excludeCustno here but excludeCustNo in MatchUpdateConfigForm, so under Gson's
     * default naming the two forms read and write different JSON keys for it.
     */
    private String excludeCustno;
    private String excludeIndustryCat;
    private String excludeKeyword;
    /**
     * Gson maps this field to the key extra_option; only this field and extraArgs use an explicit
     * key.
     */
    @SerializedName("extra_option")
    private String extraOption;
    /**
     * Mapped to extra_args, so renaming the Java field leaves the JSON key unchanged, while
     * renaming any other field changes its key.
     */
    @SerializedName("extra_args")
    private String extraArgs;

    public String getKws() {
        return kws;
    }

    public void setKws(String kws) {
        this.kws = kws;
    }

    public String getJobArea() {
        return jobArea;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public String getJobCat() {
        return jobCat;
    }

    public void setJobCat(String jobCat) {
        this.jobCat = jobCat;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getSpecialWorkTime() {
        return specialWorkTime;
    }

    public void setSpecialWorkTime(String specialWorkTime) {
        this.specialWorkTime = specialWorkTime;
    }

    /**
     * Returns 0, not null, when shift was never set, because the field is a primitive.
     */
    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public String getJobInd() {
        return jobInd;
    }

    public void setJobInd(String jobInd) {
        this.jobInd = jobInd;
    }

    public String getIndArea() {
        return indArea;
    }

    public void setIndArea(String indArea) {
        this.indArea = indArea;
    }

    public String getMrt() {
        return mrt;
    }

    public void setMrt(String mrt) {

        this.mrt = mrt;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getModDate() {
        return modDate;
    }

    public void setModDate(int modDate) {
        this.modDate = modDate;
    }

    public String getWf() {
        return wf;
    }

    public void setWf(String wf) {
        this.wf = wf;
    }

    public String getLabelOperation() {
        return labelOperation;
    }

    public void setLabelOperation(String labelOperation) {
        this.labelOperation = labelOperation;
    }

    public String getJobExp() {
        return jobExp;
    }

    public void setJobExp(String jobExp) {
        this.jobExp = jobExp;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getParttimeType() {
        return parttimeType;
    }

    public void setParttimeType(String parttimeType) {
        this.parttimeType = parttimeType;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getSctp() {
        return sctp;
    }

    public void setSctp(String sctp) {
        this.sctp = sctp;
    }

    public String getScmin() {
        return scmin;
    }

    /**
     * scmin and scmax are independent strings; nothing here checks that they are numeric or that
     * one is below the other.
     */
    public void setScmin(String scmin) {
        this.scmin = scmin;
    }

    public String getScmax() {
        return scmax;
    }

    public void setScmax(String scmax) {
        this.scmax = scmax;
    }

    public String getScneg() {
        return scneg;
    }

    public void setScneg(String scneg) {
        this.scneg = scneg;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns null when lon was never set, so assign the result to a double only after a null
     * check.
     */
    public Double getLon() {
        return lon;
    }

    /**
     * Accepts null, which returns the value to unset.
     */
    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getDist() {
        return dist;
    }

    public void setDist(Double dist) {
        this.dist = dist;
    }

    public Integer getTransType() {
        return transType;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public Integer getTransTime() {
        return transTime;
    }

    public void setTransTime(Integer transTime) {
        this.transTime = transTime;
    }

    public String getRostatus() {
        return rostatus;
    }

    public void setRostatus(String rostatus) {
        this.rostatus = rostatus;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getTemporaryWork() {
        return temporaryWork;
    }

    public void setTemporaryWork(String temporaryWork) {
        this.temporaryWork = temporaryWork;
    }

    public String getExcludeCustno() {
        return excludeCustno;
    }

    public void setExcludeCustno(String excludeCustno) {
        this.excludeCustno = excludeCustno;
    }

    public String getExcludeIndustryCat() {
        return excludeIndustryCat;
    }

    public void setExcludeIndustryCat(String excludeIndustryCat) {
        this.excludeIndustryCat = excludeIndustryCat;
    }

    public String getExcludeKeyword() {
        return excludeKeyword;
    }

    public void setExcludeKeyword(String excludeKeyword) {
        this.excludeKeyword = excludeKeyword;
    }


    public String getExtraOption() {
        return extraOption;
    }

    public void setExtraOption(String extraOption) {
        this.extraOption = extraOption;
    }

    /**
     * Returns the raw extra_args string; this bean does no parsing of it.
     */
    public String getExtraArgs() {
        return extraArgs;
    }

    public void setExtraArgs(String extraArgs) {
        this.extraArgs = extraArgs;
    }
}
