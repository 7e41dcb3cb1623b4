/*
 * Mutable bean of forty-five fields that Gson can map to and from JSON, keyed by the Java field
 * names because no field carries @SerializedName. It overlaps heavily with
 * InsertMatchConfigurationBySearchV3Form but differs in types and keys. Here modDate and shift are
 * Strings and excludeCustNo has a capital N. It adds mateTitle, skill, cert, match,
 * notifyFrequency and listType, and it lacks extraOption and extraArgs. Every accessor is a plain
 * read or assignment with no checks, so copying between the two forms must handle these
 * differences explicitly.
 */
package com.m104.cac.m104v2api.api.match.form;

public class MatchUpdateConfigForm {
    private String remote;
    private String workTime;
    private String specialWorkTime;
    private String manage;
    private String parttimeType;
    private String handicap;
    private String address;
    /**
     * Boxed Doubles, so null means unset, and callers unboxing them must check for null first.
     */
    private Double lon;
    private Double lat;
    private Double dist;
    /**
     * Boxed Integers with the same null-means-unset rule, unlike notifyFrequency and listType
     * below.
     */
    private Integer transType;
    private Integer transTime;
    private String temporaryWork;
    private String excludeIndustryCat;
    private String excludeKeyword;
    /**
     * Uses the JSON key excludeCustNo under Gson's default naming, which does not match the
     * excludeCustno key of InsertMatchConfigurationBySearchV3Form.
     */
    private String excludeCustNo;
    private String sctp;
    private String scmin;
    private String scmax;
    private String scneg;
    private String edu;
    private String mrt;
    private String companyType;
    /**
     * mateTitle, skill, cert and match have no counterpart in
     * InsertMatchConfigurationBySearchV3Form, so a copy from that form leaves them null.
     */
    private String mateTitle;
    private String kws;
    private String role;
    /**
     * A String here but an int in InsertMatchConfigurationBySearchV3Form; converting between them
     * needs explicit parsing or formatting, and a null here has no int equivalent.
     */
    private String modDate;
    private String skill;
    private String wf;
    private String labelOperation;
    private String jobCat;
    private String jobExp;
    private String jobArea;
    private String jobInd;
    private String indArea;
    private String zone;
    private String wktm;
    private String major;
    private String cert;
    /**
     * A String here but an int in InsertMatchConfigurationBySearchV3Form, so this field can be
     * null, which the other form cannot hold.
     */
    private String shift;
    private String match;
    private String rostatus;
    /**
     * Primitive ints: both read 0 when never set or absent from JSON, so a sent 0 cannot be told
     * apart from a missing value.
     */
    private int notifyFrequency;
    private int listType;
    private String lang;

    public String getMateTitle() {
        return mateTitle;
    }

    public void setMateTitle(String mateTitle) {
        this.mateTitle = mateTitle;
    }

    public String getKws() {
        return kws;
    }

    public void setKws(String kws) {
        this.kws = kws;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Returns the value as stored, possibly null; no parsing or formatting is done here.
     */
    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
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

    public String getJobArea() {
        return jobArea;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public String getJobInd() {
        return jobInd;
    }

    public void setJobInd(String jobInd) {
        this.jobInd = jobInd;
    }

    public String getJobCat() {
        return jobCat;
    }

    public void setJobCat(String jobCat) {
        this.jobCat = jobCat;
    }

    public String getIndArea() {
        return indArea;
    }

    public void setIndArea(String indArea) {
        this.indArea = indArea;
    }

    public String getMatch() {
        return match;
    }

    /**
     * match is stored as any String, with no check against allowed values.
     */
    public void setMatch(String match) {
        this.match = match;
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
     * Returns null when shift was never set, whereas InsertMatchConfigurationBySearchV3Form
     * returns 0.
     */
    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getParttimeType() {
        return parttimeType;
    }

    public void setParttimeType(String parttimeType) {
        this.parttimeType = parttimeType;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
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
     * Nothing here checks that scmin and scmax are numeric or ordered; each is stored as given.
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

    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    public String getJobExp() {
        return jobExp;
    }

    public void setJobExp(String jobExp) {
        this.jobExp = jobExp;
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

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMrt() {
        return mrt;
    }

    public void setMrt(String mrt) {
        this.mrt = mrt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns null when unset, so writing getLon() straight into a double throws
     * NullPointerException.
     */
    public Double getLon() {
        return lon;
    }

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

    public String getTemporaryWork() {
        return temporaryWork;
    }

    public void setTemporaryWork(String temporaryWork) {
        this.temporaryWork = temporaryWork;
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

    public String getExcludeCustNo() {
        return excludeCustNo;
    }

    /**
     * Because the names differ, a value from
     * InsertMatchConfigurationBySearchV3Form.getExcludeCustno has to be passed here explicitly; it
     * is never matched by name.
     */
    public void setExcludeCustNo(String excludeCustNo) {
        this.excludeCustNo = excludeCustNo;
    }

    /**
     * Returns 0 when never set; nothing bounds the value, so negative numbers pass through
     * unchanged.
     */
    public int getNotifyFrequency() {
        return notifyFrequency;
    }

    public void setNotifyFrequency(int notifyFrequency) {
        this.notifyFrequency = notifyFrequency;
    }

    public int getListType() {
        return listType;
    }

    /**
     * Stores any int without a range check.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
