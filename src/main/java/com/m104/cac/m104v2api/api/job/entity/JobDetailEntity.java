/*
 * Holds one job's detail payload as Gson builds it from JSON. Each @SerializedName key fills its
 * private field directly by reflection, without calling the setters, and callers then read the
 * values through the getters. Banners, links, ads and other nested objects are parsed into their
 * own entity types, so a single parse builds the whole object tree. There is no shared state and
 * no required call order. A key missing from the JSON leaves a reference field null and leaves an
 * int or boolean field at 0 or false.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity;
import com.m104.cac.m104v2api.api.company.entity.LinkPicDataEntity;
import com.m104.cac.m104v2api.api.company.entity.MapDataEntity;
import com.m104.cac.m104v2api.api.company.entity.WelfareDataEntity;

import java.util.List;

// 職缺相關
public class JobDetailEntity {

    /**
     * The three banner fields share LinkPicDataEntity, so one JSON shape serves the top, content
     * and right positions. Each is parsed on its own, and any of them is null when its key is
     * absent.
     */
    @SerializedName("UP_BANNER")
    private LinkPicDataEntity upBanner;
    @SerializedName("CONTENT_BANNER")
    private LinkPicDataEntity contentBanner;
    @SerializedName("RIGHT_BANNER")
    private LinkPicDataEntity rightBanner;
    /**
     * UP_SHOW_DATA stays a nested JobMiniBoardEntity instead of being flattened into this class,
     * so its inner keys are mapped by that class, not here.
     */
    @SerializedName("UP_SHOW_DATA")
    private JobMiniBoardEntity upShowData;
    /**
     * JOBNO and CUSTNO are held as String, so a numeric JSON value is kept as its text by Gson's
     * string adapter. Compare them with equals, never ==.
     */
    @SerializedName("JOBNO")
    private String jobno;
    @SerializedName("CUSTNO")
    private String custno;
    @SerializedName("JOB")
    private String job;
    @SerializedName("NAME")
    private String name;
    @SerializedName("ROLE")
    private String role;
    @SerializedName("EDU")
    private String edu;
    @SerializedName("PERIOD")
    private String period;
    @SerializedName("EMPLOYMENT_TYPE")
    private String employmentType;
    @SerializedName("SELECTION_ENTERPRISE")
    private String selectionEnterprise;
    /**
     * The link is stored as raw text; nothing here checks its form, and it is null when the key is
     * missing.
     */
    @SerializedName("INTERVIEW_NOTE_LINK")
    private String interviewNoteLink;

    // 以下為職缺描述
    @SerializedName("JOBCAT")
    private List<String> jobcat;
    /**
     * JOBCAT arrives as plain strings while JOB_CATEGORY arrives as structured CertificateEntity
     * items. They are separate keys, so one can be filled while the other is null.
     */
    @SerializedName("JOB_CATEGORY")
    private List<CertificateEntity> jobCategory;
    @SerializedName("JOBCAT_DESCRIPT")
    private String jobcatDescript;  // 職能類別
    /**
     * NEED_EMP is text, not a count, so any arithmetic needs the caller to parse it and to handle
     * null first.
     */
    @SerializedName("NEED_EMP")
    private String needEmp;
    @SerializedName("DESCRIPTION")
    private String description;

    /**
     * MAJOR_CAT_DESCRIPT is a single string, not a list like JOBCAT, so a response with several
     * values must fold them into that one string.
     */
    @SerializedName("MAJOR_CAT_DESCRIPT")
    private String majorCatDescript;
    @SerializedName("JOB_ADDRESS")
    private String jobAddress;

    /**
     * JOB_ADDRESS_LINK is a nested MapDataEntity that sits alongside the plain JOB_ADDRESS text.
     * Nothing links the two, so either can be null while the other is set.
     */
    @SerializedName("JOB_ADDRESS_LINK")
    private MapDataEntity jobAddressLink;
    @SerializedName("WORKTYPE")
    private String worktype;
    @SerializedName("HANDICOMPENDIUM")
    private String handicompendium;
    @SerializedName("DISABILITY")
    private String disability;
    /**
     * ROLE_STATUS is a single string, while ROLE_CLICK below is a list of RoleClickEntity. Both
     * are filled from their own keys with no cross-check.
     */
    @SerializedName("ROLE_STATUS")
    private String roleStatus;
    @SerializedName("ROLE_CLICK")
    private List<RoleClickEntity> roleClick;
    @SerializedName("DRIVER")
    private String driver;
    /**
     * CERT, JOB_CATEGORY, LANGUAGE_SKILL, PC_SKILL, JOB_SKILL and JOB_INDUSTRY all reuse
     * CertificateEntity. A change to that class changes how all six are parsed.
     */
    @SerializedName("CERT")
    private List<CertificateEntity> cert;
    /**
     * SALARY keeps the displayed text as sent, and SALARY_TYPE is a separate int. Neither is
     * derived from the other here.
     */
    @SerializedName("SALARY")
    private String salary;
    /**
     * As a primitive int, this reads 0 both when the server sends 0 and when the key is absent, so
     * the two cases cannot be told apart.
     */
    @SerializedName("SALARY_TYPE")
    private int salaryType;
    @SerializedName("SALARY_NOTE")
    private String salaryNote;
    /**
     * The URL is stored unvalidated; callers opening it must handle null.
     */
    @SerializedName("SALARY_LINK_URL")
    private String salaryLinkUrl;
    @SerializedName("STARTBY")
    private String startby;
    @SerializedName("MANAGE")
    private String manage;
    @SerializedName("BUSINESS")
    private String business;
    /**
     * LANGUAGE holds plain strings, while LANGUAGE_SKILL holds structured entries. A response may
     * fill either one, both or neither.
     */
    @SerializedName("LANGUAGE")
    private List<String> language;
    @SerializedName("LANGUAGE_SKILL")
    private List<CertificateEntity> languageSkill;
    @SerializedName("PC_SKILL")
    private List<CertificateEntity> pcSkill;
    @SerializedName("JOB_SKILL")
    private List<CertificateEntity> jobSkill;
    @SerializedName("DUTYTIME")
    private String dutytime;
    /**
     * Shift tags are nested JobShiftDataEntity items, not strings, unlike JOB_TAG further down.
     */
    @SerializedName("JOB_SHIFT_TAGS")
    private List<JobShiftDataEntity> jobShiftTags;

    @SerializedName("OTHERS")
    private String others;
    /**
     * APPEAR_DATE and CLOSEDATE are raw strings. No date parsing happens here, so their format is
     * whatever the JSON carries, and callers must parse it themselves.
     */
    @SerializedName("APPEAR_DATE")
    private String appearDate;
    @SerializedName("CLOSEDATE")
    private String closedate;
    @SerializedName("WORKTIME")
    private String worktime;
    /**
     * APPLY is a nested ContactInfoEntity; a missing key leaves it null.
     */
    @SerializedName("APPLY")
    private ContactInfoEntity apply;
    /**
     * LON and LAT are strings, not numbers. Callers must null-check them and parse them before any
     * map or distance use.
     */
    @SerializedName("LON")
    private String lon;

    @SerializedName("LAT")
    private String lat;
    @SerializedName("LOGO")
    private String logo;
    /**
     * FOLLOWED, SAVED and APPLIED are primitive booleans. A missing key reads as false, exactly
     * like an explicit false.
     */
    @SerializedName("FOLLOWED")
    private boolean followed;
    @SerializedName("SAVED")
    private boolean saved;

    @SerializedName("APPLIED")
    private boolean applied; // 是否已經投遞過履歷

    /**
     * The applied time is kept as the raw string from the JSON, with no time-zone conversion in
     * this class.
     */
    @SerializedName("APPLIED_DATE_UTC")
    private String appliedDateUtc;

    /**
     * COMPANY_WELFARE_TAG and LEGAL_WELFARE_TAG use WelfareDataEntity, but WELFARE_TAG uses
     * LinkDataEntity. The three lists are not interchangeable.
     */
    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;

    /**
     * Environment pictures reuse LinkPicDataEntity, the same shape as the banners.
     */
    @SerializedName("ENV_PIC_LIST")
    private List<LinkPicDataEntity> envPicList;

    @SerializedName("SHARE_URL")
    private String shareUrl;

    /**
     * SHARE_URL and SHARE_CONTENT are independent keys. Either may be null when the other is set.
     */
    @SerializedName("SHARE_CONTENT")
    private String shareContent;

    /**
     * SPECIAL_CASE is a nested SpecialCaseEntity and is null when the key is absent.
     */
    @SerializedName("SPECIAL_CASE")
    private SpecialCaseEntity specialCase;

    /**
     * WELFARE is free text that sits alongside the welfare tag lists; it is not built from them.
     */
    @SerializedName("WELFARE")
    private String welfare;
    @SerializedName("LEGAL_WELFARE_TAG")
    private List<WelfareDataEntity> legalWelfareTag;
    @SerializedName("WELFARE_TAG")
    private List<LinkDataEntity> welfareTag;
    @SerializedName("JOB_TAG")
    private List<String> jobTag;
    /**
     * APPLYCNT is a nested ApplyNumberEntity object, not a plain number.
     */
    @SerializedName("APPLYCNT")
    private ApplyNumberEntity applycnt;

    /**
     * LANGUAGE_AD, SKILL_AD and CERT_AD share AdListEntity, while JOB_PAGE_AD uses
     * AdPaginationEntity, so the page ad has a different shape.
     */
    @SerializedName("LANGUAGE_AD")
    private List<AdListEntity> languageAd;
    @SerializedName("SKILL_AD")
    private List<AdListEntity> skillAd;
    @SerializedName("CERT_AD")
    private List<AdListEntity> certAd;
    /**
     * Gson binds this by the annotation on the field. Renaming the field or its getIsAdvertising
     * getter does not affect parsing as long as the annotation stays the same.
     */
    @SerializedName("IS_ADVERTISING")
    private boolean isAdvertising;

    @SerializedName("JOB_PAGE_AD")
    private AdPaginationEntity jobPageAd;

    /**
     * NABI_LINK and NABI_SHOW are separate keys, and nothing here ties the flag to the link being
     * present.
     */
    @SerializedName("NABI_LINK")
    private String nabiLink;

    @SerializedName("NABI_SHOW")
    private boolean nabiShow;

    /**
     * PERSONALITY_EXAM is a single LinkDataEntity rather than a list.
     */
    @SerializedName("PERSONALITY_EXAM")
    private LinkDataEntity personalityExam;

    /**
     * METRO_NEARBY is text, while METRO_DISTANCE is an int that reads 0 when the key is absent.
     */
    @SerializedName("METRO_NEARBY")
    private String metroNearby;

    @SerializedName("METRO_DISTANCE")
    private int metroDistance;

    /**
     * REMOTE is a nested JobRemoteEntity; null means the key was missing.
     */
    @SerializedName("REMOTE")
    private JobRemoteEntity remote;

    /**
     * The int is stored as sent. Its values carry no meaning inside this class, and an absent key
     * gives 0.
     */
    @SerializedName("DISPLAY_TYPE")
    private int displayType;

    @SerializedName("JOB_INDUSTRY")
    private CertificateEntity jobIndustry;

    /**
     * REPLY_STATUS and VIEWED_RESUME_STATUS are stored as raw strings, with no mapping to fixed
     * values here.
     */
    @SerializedName("REPLY_STATUS")
    private String replyStatus;

    @SerializedName("VIEWED_RESUME_STATUS")
    private String viewedResumeStatus;

    /**
     * Every getter returns the stored reference itself, not a copy, so changing a returned list or
     * nested entity changes this object.
     */
    public LinkPicDataEntity getUpBanner() {
        return upBanner;
    }

    /**
     * Setters only assign. They run no checks and accept null, and Gson does not use them while
     * parsing.
     */
    public void setUpBanner(LinkPicDataEntity upBanner) {
        this.upBanner = upBanner;
    }

    public LinkPicDataEntity getContentBanner() {
        return contentBanner;
    }

    public void setContentBanner(LinkPicDataEntity contentBanner) {
        this.contentBanner = contentBanner;
    }

    public LinkPicDataEntity getRightBanner() {
        return rightBanner;
    }

    public void setRightBanner(LinkPicDataEntity rightBanner) {
        this.rightBanner = rightBanner;
    }

    public JobMiniBoardEntity getUpShowData() {
        return upShowData;
    }

    public void setUpShowData(JobMiniBoardEntity upShowData) {
        this.upShowData = upShowData;
    }

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getSelectionEnterprise() {
        return selectionEnterprise;
    }

    public void setSelectionEnterprise(String selectionEnterprise) {
        this.selectionEnterprise = selectionEnterprise;
    }

    public String getInterviewNoteLink() {
        return interviewNoteLink;
    }

    public void setInterviewNoteLink(String interviewNoteLink) {
        this.interviewNoteLink = interviewNoteLink;
    }

    /**
     * Returns the live list, or null when JOBCAT was absent, so callers should null-check before
     * iterating.
     */
    public List<String> getJobcat() {
        return jobcat;
    }

    public void setJobcat(List<String> jobcat) {
        this.jobcat = jobcat;
    }

    public List<CertificateEntity> getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(List<CertificateEntity> jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJobcatDescript() {
        return jobcatDescript;
    }

    public void setJobcatDescript(String jobcatDescript) {
        this.jobcatDescript = jobcatDescript;
    }

    public String getNeedEmp() {
        return needEmp;
    }

    public void setNeedEmp(String needEmp) {
        this.needEmp = needEmp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMajorCatDescript() {
        return majorCatDescript;
    }

    public void setMajorCatDescript(String majorCatDescript) {
        this.majorCatDescript = majorCatDescript;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public MapDataEntity getJobAddressLink() {
        return jobAddressLink;
    }

    public void setJobAddressLink(MapDataEntity jobAddressLink) {
        this.jobAddressLink = jobAddressLink;
    }

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public String getHandicompendium() {
        return handicompendium;
    }

    public void setHandicompendium(String handicompendium) {
        this.handicompendium = handicompendium;
    }

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    public String getRoleStatus() {
        return roleStatus;
    }

    public void setRoleStatus(String roleStatus) {
        this.roleStatus = roleStatus;
    }

    public List<RoleClickEntity> getRoleClick() {
        return roleClick;
    }

    public void setRoleClick(List<RoleClickEntity> roleClick) {
        this.roleClick = roleClick;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public List<CertificateEntity> getCert() {
        return cert;
    }

    public void setCert(List<CertificateEntity> cert) {
        this.cert = cert;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryNote() {
        return salaryNote;
    }

    public void setSalaryNote(String salaryNote) {
        this.salaryNote = salaryNote;
    }

    public String getSalaryLinkUrl() {
        return salaryLinkUrl;
    }

    public void setSalaryLinkUrl(String salaryLinkUrl) {
        this.salaryLinkUrl = salaryLinkUrl;
    }

    public String getStartby() {
        return startby;
    }

    public void setStartby(String startby) {
        this.startby = startby;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public List<String> getLanguage() {
        return language;
    }

    public void setLanguage(List<String> language) {
        this.language = language;
    }

    public List<CertificateEntity> getLanguageSkill() {
        return languageSkill;
    }

    public void setLanguageSkill(List<CertificateEntity> languageSkill) {
        this.languageSkill = languageSkill;
    }

    public List<CertificateEntity> getPcSkill() {
        return pcSkill;
    }

    public void setPcSkill(List<CertificateEntity> pcSkill) {
        this.pcSkill = pcSkill;
    }

    public List<CertificateEntity> getJobSkill() {
        return jobSkill;
    }

    public void setJobSkill(List<CertificateEntity> jobSkill) {
        this.jobSkill = jobSkill;
    }

    public String getDutytime() {
        return dutytime;
    }

    public void setDutytime(String dutytime) {
        this.dutytime = dutytime;
    }

    public List<JobShiftDataEntity> getJobShiftTags() {
        return jobShiftTags;
    }

    public void setJobShiftTags(List<JobShiftDataEntity> jobShiftTags) {
        this.jobShiftTags = jobShiftTags;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getAppearDate() {
        return appearDate;
    }

    public void setAppearDate(String appearDate) {
        this.appearDate = appearDate;
    }

    public String getClosedate() {
        return closedate;
    }

    public void setClosedate(String closedate) {
        this.closedate = closedate;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public ContactInfoEntity getApply() {
        return apply;
    }

    public void setApply(ContactInfoEntity apply) {
        this.apply = apply;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The boolean getters use the get prefix rather than is. This matters only to callers, because
     * Gson reads the field.
     */
    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean getApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getAppliedDateUtc() {
        return appliedDateUtc;
    }

    public void setAppliedDateUtc(String appliedDateUtc) {
        this.appliedDateUtc = appliedDateUtc;
    }

    public List<LinkPicDataEntity> getEnvPicList() {
        return envPicList;
    }

    public void setEnvPicList(List<LinkPicDataEntity> envPicList) {
        this.envPicList = envPicList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public SpecialCaseEntity getSpecialCase() {
        return specialCase;
    }

    public void setSpecialCase(SpecialCaseEntity specialCase) {
        this.specialCase = specialCase;
    }

    public List<LinkDataEntity> getWelfareTag() {
        return welfareTag;
    }

    public void setWelfareTag(List<LinkDataEntity> welfareTag) {
        this.welfareTag = welfareTag;
    }

    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }

    public void setCompanyWelfareTag(List<WelfareDataEntity> companyWelfareTag) {
        this.companyWelfareTag = companyWelfareTag;
    }

    public List<WelfareDataEntity> getLegalWelfareTag() {
        return legalWelfareTag;
    }

    public void setLegalWelfareTag(List<WelfareDataEntity> legalWelfareTag) {
        this.legalWelfareTag = legalWelfareTag;
    }

    public List<String> getJobTag() {
        return jobTag;
    }

    public void setJobTag(List<String> jobTag) {
        this.jobTag = jobTag;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public ApplyNumberEntity getApplycnt() {
        return applycnt;
    }

    public void setApplycnt(ApplyNumberEntity applycnt) {
        this.applycnt = applycnt;
    }

    public List<AdListEntity> getLanguageAd() {
        return languageAd;
    }

    public void setLanguageAd(List<AdListEntity> languageAd) {
        this.languageAd = languageAd;
    }

    public List<AdListEntity> getSkillAd() {
        return skillAd;
    }

    public void setSkillAd(List<AdListEntity> skillAd) {
        this.skillAd = skillAd;
    }

    public List<AdListEntity> getCertAd() {
        return certAd;
    }

    public void setCertAd(List<AdListEntity> certAd) {
        this.certAd = certAd;
    }

    public AdPaginationEntity getJobPageAd() {
        return jobPageAd;
    }

    public void setJobPageAd(AdPaginationEntity jobPageAd) {
        this.jobPageAd = jobPageAd;
    }

    /**
     * Returns false both for an explicit false and for a response without IS_ADVERTISING.
     */
    public boolean getIsAdvertising() {
        return isAdvertising;
    }

    public void setIsAdvertising(boolean isAdvertising) {
        this.isAdvertising = isAdvertising;
    }

    public String getNabiLink() {
        return nabiLink;
    }

    public void setNabiLink(String nabiLink) {
        this.nabiLink = nabiLink;
    }

    public boolean getNabiShow() {
        return nabiShow;
    }

    public void setNabiShow(boolean nabiShow) {
        this.nabiShow = nabiShow;
    }

    public LinkDataEntity getPersonalityExam() {
        return personalityExam;
    }

    public void setPersonalityExam(LinkDataEntity personalityExam) {
        this.personalityExam = personalityExam;
    }

    public String getMetroNearby() {
        return metroNearby;
    }

    public void setMetroNearby(String metroNearby) {
        this.metroNearby = metroNearby;
    }

    /**
     * Returns 0 when METRO_DISTANCE was absent.
     */
    public int getMetroDistance() {
        return metroDistance;
    }

    public void setMetroDistance(int metroDistance) {
        this.metroDistance = metroDistance;
    }

    public JobRemoteEntity getRemote() {
        return remote;
    }

    public void setRemote(JobRemoteEntity remote) {
        this.remote = remote;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public CertificateEntity getJobIndustry() {
        return jobIndustry;
    }

    public void setJobIndustry(CertificateEntity jobIndustry) {
        this.jobIndustry = jobIndustry;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    /**
     * Returns the raw status string, or null when the key was missing.
     */
    public String getViewedResumeStatus() {
        return viewedResumeStatus;
    }

    public void setViewedResumeStatus(String viewedResumeStatus) {
        this.viewedResumeStatus = viewedResumeStatus;
    }
}
