/*
 * Holds the query parameters of a company search as a plain mutable bean. Every field is read and
 * written only through its getter and setter, with no checks, defaults or derived values. Four
 * fields carry Gson @SerializedName keys in snake_case: kws_source, exclude_test, extra_option and
 * extra_args. When Gson converts the form, those keys replace the Java field names, while every
 * other field keeps its own name.
 */
package com.m104.cac.m104v2api.api.company.form;

import com.google.gson.annotations.SerializedName;

/**
 * Setters accept any value, including null strings and zero or negative numbers. A form nobody has
 * filled leaves every String null and every int 0.
 */
public class SearchForm {
    /**
     * 地址
     */
    private String area;
    /**
     * 職務類別
     */
    private String jobCat;
    /**
     * 產業類別
     */
    private String ind;
    /**
     * 公司規模
     */
    private String emp;
    /**
     * cpt is stored exactly as given; nothing in this class parses, splits or limits its format.
     */
    private String cpt;
    /**
     * wf, like cpt, is an opaque string passed through unchanged.
     */
    private String wf;
    /**
     * 文字查詢
     */
    private String kws;
    /**
     * labelOperation is likewise kept as a raw string; the class attaches no meaning or check to
     * it.
     */
    private String labelOperation;
    /**
     * 產業區域
     */
    private String industryArea;
    /**
     * industryPark and industryArea are independent fields, so setting one never clears or changes
     * the other.
     */
    private String industryPark;
    private String companyType;
    /**
     * Being a primitive, switchStatus cannot be absent. When Gson writes the form it always emits
     * a number, 0 if never set, whereas a null String field is left out by Gson's default
     * settings.
     */
    private int switchStatus;
    /**
     * 排序
     */
    private int order;
    /**
     * 頁碼
     */
    private int page;
    /**
     * 每頁筆數
     */
    private int pgsz;
    /**
     * source and kwsSource are separate values; only kwsSource is renamed for Gson, so source
     * keeps its Java name.
     */
    private String source;
    /**
     * 關鍵字來源
     */
    @SerializedName("kws_source")
    private String kwsSource;

    /**
     * An int rather than a String, so a form that never calls setExcludeTest still carries
     * exclude_test as 0 instead of omitting it.
     */
    @SerializedName("exclude_test")
    private int excludeTest;

    /**
     * extra_option and extra_args are free-form strings; the form does not require either one to
     * be present when the other is.
     */
    @SerializedName("extra_option")
    private String extraOption;

    @SerializedName("extra_args")
    private String extraArgs;

    public String getKws() {
        return kws;
    }

    public void setKws(String kws) {
        this.kws = kws;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJobCat() {
        return jobCat;
    }

    public void setJobCat(String jobCat) {
        this.jobCat = jobCat;
    }

    public String getInd() {
        return ind;
    }

    public void setInd(String ind) {
        this.ind = ind;
    }

    public String getEmp() {
        return emp;
    }

    public void setEmp(String emp) {
        this.emp = emp;
    }

    public String getCpt() {
        return cpt;
    }

    public void setCpt(String cpt) {
        this.cpt = cpt;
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

    public String getIndustryArea() {
        return industryArea;
    }

    public void setIndustryArea(String industryArea) {
        this.industryArea = industryArea;
    }

    public String getIndustryPark() {
        return industryPark;
    }

    public void setIndustryPark(String industryPark) {
        this.industryPark = industryPark;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPgsz() {
        return pgsz;
    }

    public void setPgsz(int pgsz) {
        this.pgsz = pgsz;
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

    public int getExcludeTest() {
        return excludeTest;
    }

    public void setExcludeTest(int excludeTest) {
        this.excludeTest = excludeTest;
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

}
