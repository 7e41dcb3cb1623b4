/*
 * Names the cursor columns of a saved search row. Most constants spell exactly a field name of
 * SearchRecordModel or its subclasses here, and SearchRecordFactory reads TYPE to pick which
 * record class a row becomes.
 */
package com.m104.record;

public interface SearchRecordColumn {
    /**
     * SearchRecordFactory recognizes "1", "2" and "3" here; any other value is read as a job
     * record.
     */
    String TYPE = "type";
    String KWS = "kws";
    String AREA = "area";
    String AREA_DESC = "area_desc";
    String CAT = "cat";
    String CAT_DESC = "cat_desc";
    String ROLE = "role";
    String ROLE_DESC = "role_desc";
    String WKTM = "wktm";
    String WKTM_DESC = "wktm_desc";
    String S9 = "s9";
    String S9_DESC = "s9_desc";
    String S5 = "s5";
    String S5_DESC = "s5_desc";
    String IND = "ind";
    String IND_DESC = "ind_desc";
    String EDU = "edu";
    String EDU_DESC = "edu_desc";
    String ISNEW = "isnew";
    String ISNEW_DESC = "isnew_desc";
    String WF = "wf";
    String WF_DESC = "wf_desc";
    String EXP = "exp";
    String EXP_DESC = "exp_desc";
    String LANG = "lang";
    String LANG_DESC = "lang_desc";
    /**
     * The salary columns feed getSearchSalaryItem, which parses basic, min, max and tick unit as
     * integers.
     */
    String SALARY = "salary";
    String SALARY_BASIC = "salary_basic";
    String SALARY_DESC = "salary_desc";
    String SALARY_MIN = "salary_min";
    String SALARY_MAX = "salary_max";
    String SALARY_TICK_UNIT = "salary_tick_unit";
    String DIS_ROLE = "dis_role";
    String DIS_ROLE_DESC = "dis_role_desc";
    /**
     * View mode and sort mode are kept on every record type through SearchRecordModel.
     */
    String VIEW_MODE = "view_mode";
    String VIEW_MODE_DESC = "view_mode_desc";
    String SORT_MODE = "sort_mode";
    String SORT_MODE_DESC = "sort_mode_desc";
    String EXCLUDE_DISPATCH = "exclude_dispatch";
    String EXCLUDE_DISPATCH_DESC = "exclude_dispatch_desc";
    String INDUSTRY_AREA = "industry_area";
    String INDUSTRY_AREA_DESC = "industry_area_desc";
    String MANAGER_RESPONSIBILITY = "manager_responsibility";
    String MANAGER_RESPONSIBILITY_DESC = "manager_responsibility_desc";
    String OPT_WORKTYPE = "opt_worktype";
    String OPT_WORKTYPE_DESC = "opt_worktype_desc";
    String EMP = "emp";
    String EMP_DESC = "emp_desc";
    String CPT = "cpt";
    String CPT_DESC = "cpt_desc";
    String AREA_TYPE = "area_type";
    String WAGE = "wage";
    String WAGE_DESC = "wage_desc";
}
