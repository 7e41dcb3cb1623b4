/*
 * Holds one saved job search as filter codes, each paired with a _desc text, on top of the
 * keyword, area, view and sort values of SearchRecordModel. getDescription turns the codes that
 * are set and not at their skip value into a summary of their _desc texts joined by "+".
 * getSearchField copies the dispatch, industry area and manager responsibility filters into a
 * SearchField, and getSearchSalaryItem rebuilds the salary slider state as a SalaryItem from the
 * salary strings. The methods only read fields, so they can be called in any order and repeatedly.
 */
package com.m104.record;

import android.text.TextUtils;

import com.e104.entity.job.SalaryItem;
import com.m104.search.model.SearchField;

/**
 * Each code field X has a matching X_desc field; the methods test the code to decide whether a
 * filter is present and use the _desc only as text.
 */
public class SearchRecordByJob extends SearchRecordModel implements SearchRecordStrategy {
    private String cat;
    private String role;
    private String wktm;
    private String s9;

    private String s5;

    private String ind;
    private String edu;
    private String isnew;
    private String wf;
    private String exp;
    private String lang;
    private String salary;
    /**
     * salary_basic, salary_min, salary_max and salary_tick_unit are kept as strings but must hold
     * decimal integers whenever getSearchSalaryItem uses them, since it parses them with
     * Integer.valueOf.
     */
    private String salary_basic;
    private String salary_min;
    private String salary_max;
    private String salary_tick_unit;
    private String dis_role;
    private String exclude_dispatch;
    private String industry_area;
    private String manager_responsibility;
    private String wage;

    private String cat_desc;
    private String role_desc;
    private String wktm_desc;
    private String s9_desc;

    private String s5_desc;
    private String ind_desc;
    private String edu_desc;
    private String isnew_desc;
    private String wf_desc;
    private String exp_desc;
    private String lang_desc;
    private String salary_desc;
    private String dis_role_desc;
    private String exclude_dispatch_desc;
    private String industry_area_desc;
    private String manager_responsibility_desc;
    private String wage_desc;

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getWage_desc() {
        return wage_desc;
    }

    public void setWage_desc(String wage_desc) {
        this.wage_desc = wage_desc;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public void setCat_desc(String cat_desc) {
        this.cat_desc = cat_desc;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_desc() {
        return role_desc;
    }

    public void setRole_desc(String role_desc) {
        this.role_desc = role_desc;
    }

    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    public String getWktm_desc() {
        return wktm_desc;
    }

    public void setWktm_desc(String wktm_desc) {
        this.wktm_desc = wktm_desc;
    }

    public String getS9() {
        return s9;
    }

    public void setS9(String s9) {
        this.s9 = s9;
    }

    public String getS9_desc() {
        return s9_desc;
    }

    public void setS9_desc(String s9_desc) {
        this.s9_desc = s9_desc;
    }

    public String getS5() {
        return s5;
    }

    public void setS5(String s5) {
        this.s5 = s5;
    }

    public String getS5_desc() {
        return s5_desc;
    }

    public void setS5_desc(String s5_desc) {
        this.s5_desc = s5_desc;
    }

    public String getInd() {
        return ind;
    }

    public void setInd(String ind) {
        this.ind = ind;
    }

    public String getInd_desc() {
        return ind_desc;
    }

    public void setInd_desc(String ind_desc) {
        this.ind_desc = ind_desc;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getEdu_desc() {
        return edu_desc;
    }

    public void setEdu_desc(String edu_desc) {
        this.edu_desc = edu_desc;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getIsnew_desc() {
        return isnew_desc;
    }

    public void setIsnew_desc(String isnew_desc) {
        this.isnew_desc = isnew_desc;
    }

    public String getWf() {
        return wf;
    }

    public void setWf(String wf) {
        this.wf = wf;
    }

    public String getWf_desc() {
        return wf_desc;
    }

    public void setWf_desc(String wf_desc) {
        this.wf_desc = wf_desc;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExp_desc() {
        return exp_desc;
    }

    public void setExp_desc(String exp_desc) {
        this.exp_desc = exp_desc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang_desc() {
        return lang_desc;
    }

    public void setLang_desc(String lang_desc) {
        this.lang_desc = lang_desc;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalary_desc() {
        return salary_desc;
    }

    public void setSalary_desc(String salary_desc) {
        this.salary_desc = salary_desc;
    }

    public String getSalary_basic() {
        return salary_basic;
    }

    public void setSalary_basic(String salary_basic) {
        this.salary_basic = salary_basic;
    }

    public String getSalary_min() {
        return salary_min;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public String getSalary_max() {
        return salary_max;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
    }

    public String getSalary_tick_unit() {
        return salary_tick_unit;
    }

    public void setSalary_tick_unit(String salary_tick_unit) {
        this.salary_tick_unit = salary_tick_unit;
    }

    public String getExclude_dispatch() {
        return exclude_dispatch;
    }

    public void setExclude_dispatch(String exclude_dispatch) {
        this.exclude_dispatch = exclude_dispatch;
    }

    public String getExclude_dispatch_desc() {
        return exclude_dispatch_desc;
    }

    public void setExclude_dispatch_desc(String exclude_dispatch_desc) {
        this.exclude_dispatch_desc = exclude_dispatch_desc;
    }

    public String getDis_role() {
        return dis_role;
    }

    public void setDis_role(String dis_role) {
        this.dis_role = dis_role;
    }

    public String getDis_role_desc() {
        return dis_role_desc;
    }

    public void setDis_role_desc(String dis_role_desc) {
        this.dis_role_desc = dis_role_desc;
    }

    public String getIndustry_area() {
        return industry_area;
    }

    public void setIndustry_area(String industry_area) {
        this.industry_area = industry_area;
    }

    public String getIndustry_area_desc() {
        return industry_area_desc;
    }

    public void setIndustry_area_desc(String industry_area_desc) {
        this.industry_area_desc = industry_area_desc;
    }

    public String getManager_responsibility() {
        return manager_responsibility;
    }

    public void setManager_responsibility(String manager_responsibility) {
        this.manager_responsibility = manager_responsibility;
    }

    public String getManager_responsibility_desc() {
        return manager_responsibility_desc;
    }

    public void setManager_responsibility_desc(String manager_responsibility_desc) {
        this.manager_responsibility_desc = manager_responsibility_desc;
    }

    /**
     * Returns null when salary is null or empty; otherwise builds a SalaryItem and sets on it only
     * the slider values whose strings are present.
     */
    public SalaryItem getSearchSalaryItem(){
        SalaryItem item = null;

        if(!TextUtils.isEmpty(getSalary())){

            String origin_salary = getSalary();
            String salary_basic = getSalary_basic();
            String salary_desc = getSalary_desc();
            String salary_min = getSalary_min();
            String salary_max = getSalary_max();
            String salary_tick_unit = getSalary_tick_unit();

            // Any salary_basic other than exactly "0", null included, takes the range branch, and
            // the value must then parse as an int or Integer.valueOf throws NumberFormatException.
            // With salary_basic "0" the two-argument constructor is used and no range minimum is
            // set.
            if(!"0".equals(salary_basic)){
                item = new SalaryItem(true, origin_salary, salary_desc);
                item.setRangeMinProgress(Integer.valueOf(salary_basic));
            }else{
                item = new SalaryItem(origin_salary, salary_desc);
            }

            // An empty or null min, max or tick unit leaves the SalaryItem's own value untouched;
            // a non-numeric one throws NumberFormatException out of this method.
            if(!TextUtils.isEmpty(salary_min)){
                item.setSelectMinProgress(Integer.valueOf(salary_min));
            }

            if(!TextUtils.isEmpty(salary_max)){
                item.setSelectMaxProgress(Integer.valueOf(salary_max));
            }

            if(!TextUtils.isEmpty(salary_tick_unit)){
                item.setTransferTickUnit(Integer.valueOf(salary_tick_unit));
            }
        }

        return item;
    }

    @Override
    public SearchField getSearchField() {

        // Starts from a fresh SearchField, so filters not copied below stay at whatever
        // SearchField sets by default; the record's other filters are not carried over here.
        SearchField field = new SearchField();

        // This check tests the code, as getDescription does. The desc is copied as stored, even
        // when it is null or empty.
        if(!TextUtils.isEmpty(getExclude_dispatch())
                && !"".equals(getExclude_dispatch())){

            field.setExcludeDispatch(getExclude_dispatch());
            field.setExcludeDispatchDesc(getExclude_dispatch_desc());

        }

        // Same rule as the dispatch filter: the code decides, and the desc is copied unchecked.
        if(!TextUtils.isEmpty(getIndustry_area()) && !"".equals(getIndustry_area())) {
            field.setIndustryArea(getIndustry_area());
            field.setIndustryAreaDesc(getIndustry_area_desc());
        }

        if(!TextUtils.isEmpty(getManager_responsibility()) && !"".equals(getManager_responsibility())){
            field.setManagerResponsibility(getManager_responsibility());
            field.setManagerResponsibilityDesc(getManager_responsibility_desc());
        }

        return field;
    }

    @Override
    public String getDescription() {
        // Each present filter appends its _desc followed by "+", and the trailing "+" is cut at
        // the end. With kws "java", area "0", edu "3" and edu_desc "E", and all else empty, the
        // text grows to "java+", area is skipped, then "java+E+", trimmed to "java+E".
        String desc = "";

        // The keyword itself is the text here, not a desc, and no skip value applies to it.
        if(!TextUtils.isEmpty(getKws())){
            desc = desc + getKws() + "+";
        }

        // "0" for area counts as no filter, as do the "0" checks on cat, edu, wf, wktm, role, lang
        // and dis_role below.
        if(!TextUtils.isEmpty(getArea()) && !"0".equals(getArea())){
            desc = desc + getArea_desc() + "+";
        }

        // When a code is set but its _desc is null, string concatenation appends the text "null".
        if(!TextUtils.isEmpty(getCat()) && !"0".equals(getCat())){
            desc = desc + getCat_desc() + "+";
        }

        if(!TextUtils.isEmpty(getEdu()) && !"0".equals(getEdu())){
            desc = desc + getEdu_desc() + "+";
        }

        // Experience uses "-2" as its skip value, not "0".
        if(!TextUtils.isEmpty(getExp()) && !"-2".equals(getExp())){
            desc = desc + getExp_desc() + "+";
        }

        if(!TextUtils.isEmpty(getWf()) && !"0".equals(getWf())){
            desc = desc + getWf_desc() + "+";
        }

        // Industry has two skip values, "0" and "1000000000"; either leaves it out.
        if(!TextUtils.isEmpty(getInd()) && !"0".equals(getInd()) && !"1000000000".equals(getInd())){
            desc = desc + getInd_desc() + "+";
        }

        // isnew is skipped at "-1".
        if(!TextUtils.isEmpty(getIsnew()) && !"-1".equals(getIsnew())){
            desc = desc + getIsnew_desc() + "+";
        }

        if(!TextUtils.isEmpty(getWktm()) && !"0".equals(getWktm())){
            desc = desc + getWktm_desc() + "+";
        }

        if(!TextUtils.isEmpty(getRole()) && !"0".equals(getRole())){
            desc = desc + getRole_desc() + "+";
        }

        // s9, s5 and salary are added whenever they are non-empty, with no skip value.
        if(!TextUtils.isEmpty(getS9())){
            desc = desc + getS9_desc() + "+";
        }

        if(!TextUtils.isEmpty(getS5())){
            desc = desc + getS5_desc() + "+";
        }

        if(!TextUtils.isEmpty(getLang()) && !"0".equals(getLang())){
            desc = desc + getLang_desc() + "+";
        }

        if(!TextUtils.isEmpty(getDis_role()) && !"0".equals(getDis_role())){
            desc = desc + getDis_role_desc() + "+";
        }

        if(!TextUtils.isEmpty(getSalary())){
            desc = desc + getSalary_desc() + "+";
        }

        if(!TextUtils.isEmpty(getExclude_dispatch()) && !"".equals(getExclude_dispatch())){

            // Same condition as in getSearchField, so the summary and the SearchField agree on
            // which of these three filters are present.
            desc = desc + getExclude_dispatch_desc() + "+";

        }

        if(!TextUtils.isEmpty(getIndustry_area()) && !"".equals(getIndustry_area())) {
            desc = desc + getIndustry_area_desc() + "+";
        }

        if(!TextUtils.isEmpty(getManager_responsibility()) && !"".equals(getManager_responsibility())){
            desc = desc + getManager_responsibility_desc() + "+";
        }

        // view mode
        if(!TextUtils.isEmpty(getView_mode()) && !"1".equals(getView_mode())){
            // View mode is left out when it is "1"; sort mode below has no skip value.
            desc = desc + getView_mode_desc() + "+";
        }

        // sort mode
        if(!TextUtils.isEmpty(getSort_mode())){
            desc = desc + getSort_mode_desc() + "+";
        }

        // Removes only the last character, the "+" added by the last present filter; with nothing
        // present the empty string is returned as is.
        if(desc.length() > 0){
            desc = desc.substring(0, desc.length() - 1);
        }else{
            return desc;
        }

        return desc;
    }

    @Override
    public <T> T getSearchRecord() {
        // Returns this record itself; the cast to T is unchecked, so a wrong target type fails
        // with ClassCastException where the caller uses the result.
        return (T) this;
    }
}
