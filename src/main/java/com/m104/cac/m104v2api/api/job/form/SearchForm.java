/*
 * Carries the criteria for a job search as a mutable bean that is filled through setters and
 * turned into keys when serialized with Gson. Most fields use their Java names as keys, while
 * kws_source, extra_option, extra_args and hot_job_offset are renamed by @SerializedName. The mix
 * of primitive and boxed types matters. The int fields always hold a value, 0 when unset, so they
 * are always written. The String, Double and Integer fields stay null until set and are then left
 * out of Gson's default output. No method validates or converts anything.
 */
package com.m104.cac.m104v2api.api.job.form;

import com.google.gson.annotations.SerializedName;

public class SearchForm {

    /**
     * page is an int, so a form built without setPage serializes page as 0 rather than omitting
     * it. Nothing checks for zero or negative values.
     */
    private int page;
    private String source;
    /**
     * This field and three later annotated fields are the only ones whose keys differ from their
     * Java names. Removing an annotation would switch the key to the camel-case field name.
     */
    @SerializedName("kws_source")
    private String kwsSource;
    /**
     * order and asc are plain ints with no range check, so any value set here passes through
     * unchanged, and both default to 0 when never set.
     */
    private int order;
    private int asc;
    private String kws;
    private String jobArea;
    private String jobCat;
    private String role;
    private String wktm;
    private String workTime;
    private String specialWorkTime;
    /**
     * shift is an int like page and order, so it cannot express "not set" and is written as 0 by
     * default, unlike the String filters around it.
     */
    private int shift;
    private String jobInd;
    private String indArea;
    private String mrt;
    private String edu;
    private String major;
    /**
     * modDate also defaults to 0 and is always present in serialized output.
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
    private String rostatus;
    private String remote;
    private String address;
    /**
     * lon, lat and dist are boxed Doubles so they can be null. A form without coordinates omits
     * all three under default Gson output, while a set value such as 121.5 is written as a JSON
     * number. Nothing requires lon and lat to be set together.
     */
    private Double lon;
    private Double lat;
    private Double dist;
    @SerializedName("extra_option")
    private String extraOption;
    @SerializedName("extra_args")
    private String extraArgs;
    /**
     * hotJobOffset is a primitive under the hot_job_offset key, so it is written as 0 when never
     * set.
     */
    @SerializedName("hot_job_offset")
    private int hotJobOffset;
    /**
     * transType and transTime are Integer rather than int, so unlike shift or modDate they can
     * stay null and be omitted. Unboxing either getter's null result into an int throws
     * NullPointerException.
     */
    private Integer transType;
    private Integer transTime;
    private String startBy;
    private String temporaryWork;
    /**
     * The three exclude fields each hold whatever single String the caller supplies. Any list
     * format inside that string is neither parsed nor checked here.
     */
    private String excludeCustNo;
    private String excludeIndustryCat;
    private String excludeKeyword;

    /**
     * Getters return the stored value directly and setters overwrite it without validation. An
     * empty string is therefore kept and serialized as an empty string, which is distinct from
     * null.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKwsSource() {
        return kwsSource;
    }

    public void setKwsSource(String kwsSource) {
        this.kwsSource = kwsSource;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getAsc() {
        return asc;
    }

    public void setAsc(int asc) {
        this.asc = asc;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLon() {
        return lon;
    }

    /**
     * Passing null clears the coordinate and returns it to the omitted state.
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

    public String getExtraOption() {
        return extraOption;
    }

    public void setExtraOption(String extraOption) {
        this.extraOption = extraOption;
    }

    public String getExtraArgs() {
        return extraArgs;
    }

    public void setExtraArgs(String extraArgs) {
        this.extraArgs = extraArgs;
    }

    public int getHotJobOffset() {
        return hotJobOffset;
    }

    public void setHotJobOffset(int hotJobOffset) {
        this.hotJobOffset = hotJobOffset;
    }

    public Integer getTransType() {
        return transType;
    }

    /**
     * setTransType accepts null, which makes the value absent again, whereas setHotJobOffset can
     * only be reset to 0.
     */
    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public Integer getTransTime() {
        return transTime;
    }

    public void setTransTime(Integer transTime) {
        this.transTime = transTime;
    }

    public String getStartBy() {
        return startBy;
    }

    public void setStartBy(String startBy) {
        this.startBy = startBy;
    }

    public String getTemporaryWork() {
        return temporaryWork;
    }

    public void setTemporaryWork(String temporaryWork) {
        this.temporaryWork = temporaryWork;
    }

    public String getExcludeCustNo() {
        return excludeCustNo;
    }

    public void setExcludeCustNo(String excludeCustNo) {
        this.excludeCustNo = excludeCustNo;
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
}
