/*
 * Holds one saved student search: the inherited keyword, area, view and sort values plus s9, s5,
 * work type, salary and dispatch filters, each with a _desc text. getDescription joins the _desc
 * texts of set filters with "+". getSearchField copies only the exclude-dispatch filter into a
 * SearchField, and getSearchSalaryItem rebuilds a SalaryItem from the salary strings with the same
 * rules as the job record. The methods only read fields, so call order does not matter.
 */
package com.m104.record;

import android.text.TextUtils;

import com.e104.entity.job.SalaryItem;
import com.m104.search.model.SearchField;

/**
 * Shares SearchRecordModel with the job record, so getDescription tests kws, area, view_mode and
 * sort_mode here by the same rules.
 */
public class SearchRecordByStudent extends SearchRecordModel implements SearchRecordStrategy {
    private String s9;
    private String s5;
    private String salary;
    /**
     * These four salary strings must hold decimal integers when salary is set, since
     * getSearchSalaryItem parses them with Integer.valueOf.
     */
    private String salary_basic;
    private String salary_min;
    private String salary_max;
    private String salary_tick_unit;
    private String exclude_dispatch;
    private String opt_worktype;
    private String area_type;
    private String wage;

    private String s9_desc;
    private String s5_desc;
    private String salary_desc;
    private String exclude_dispatch_desc;
    private String opt_worktype_desc;
    private String wage_desc;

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

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getOpt_worktype() {
        return opt_worktype;
    }

    public void setOpt_worktype(String opt_worktype) {
        this.opt_worktype = opt_worktype;
    }

    public String getOpt_worktype_desc() {
        return opt_worktype_desc;
    }

    public void setOpt_worktype_desc(String opt_worktype_desc) {
        this.opt_worktype_desc = opt_worktype_desc;
    }


    /**
     * Returns null when salary is null or empty. Otherwise any salary_basic other than "0", null
     * included, makes a range item and is parsed, so a null or non-numeric value throws
     * NumberFormatException. Min, max and tick unit are applied only when non-empty.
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

            if(!"0".equals(salary_basic)){
                item = new SalaryItem(true, origin_salary, salary_desc);
                item.setRangeMinProgress(Integer.valueOf(salary_basic));
            }else{
                item = new SalaryItem(origin_salary, salary_desc);
            }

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

        // Only exclude_dispatch is copied; every other field of the new SearchField keeps its
        // default.
        SearchField field = new SearchField();

        // This check tests the code, as getDescription does. The desc is copied as stored, even
        // when it is null or empty.
        if(!TextUtils.isEmpty(getExclude_dispatch())
                && !"".equals(getExclude_dispatch())){

            field.setExcludeDispatch(getExclude_dispatch());
            field.setExcludeDispatchDesc(getExclude_dispatch_desc());

        }

        return field;
    }

    @Override
    public String getDescription() {
        // Builds "a+b+...+" from the present filters in this fixed order and cuts the last "+".
        // With kws empty, area "0", s9 set with s9_desc "S" and salary set with salary_desc "P",
        // the text grows to "S+P+" and becomes "S+P".
        String desc = "";

        if(!TextUtils.isEmpty(getKws())){
            desc = desc + getKws() + "+";
        }

        if(!TextUtils.isEmpty(getArea()) && !"0".equals(getArea())){
            desc = desc + getArea_desc() + "+";
        }

        // s9 and s5 have no skip value; any non-empty code adds its desc, and a null desc is added
        // as the text "null".
        if(!TextUtils.isEmpty(getS9())){
            desc = desc + getS9_desc() + "+";
        }

        if(!TextUtils.isEmpty(getS5())){
            desc = desc + getS5_desc() + "+";
        }

        // opt_worktype is left out at "0".
        if(!TextUtils.isEmpty(getOpt_worktype()) && !"0".equals(getOpt_worktype())){
            desc = desc + getOpt_worktype_desc() + "+";
        }

        if(!TextUtils.isEmpty(getSalary())){
            desc = desc + getSalary_desc() + "+";
        }

        if(!TextUtils.isEmpty(getExclude_dispatch()) && !"".equals(getExclude_dispatch())){

            desc = desc + getExclude_dispatch_desc() + "+";

        }

        // view mode
        if(!TextUtils.isEmpty(getView_mode()) && !"1".equals(getView_mode())){
            // Reached only when view_mode is non-empty and not "1".
            desc = desc + getView_mode_desc() + "+";
        }

        // sort mode
        if(!TextUtils.isEmpty(getSort_mode())){
            desc = desc + getSort_mode_desc() + "+";
        }

        // With no present filter, desc stays "" and is returned unchanged.
        if(desc.length() > 0){
            desc = desc.substring(0, desc.length() - 1);
        }else{
            return desc;
        }

        return desc;
    }

    @Override
    public <T> T getSearchRecord() {
        // Unchecked cast of this record; a wrong T fails with ClassCastException at the caller.
        return (T) this;
    }
}
