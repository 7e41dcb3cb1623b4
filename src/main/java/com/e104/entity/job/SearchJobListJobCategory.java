/*
 * One job category entry with role, number and description, read through upper-case getters over
 * lower-case fields.
 */
package com.e104.entity.job;

public class SearchJobListJobCategory {
    private String role;
    private String cat_desc;
    private String cat_no;

    public String getROLE() {
        return role;
    }
    public String getCAT_NO() {
        return cat_no;
    }

    public String getCAT_DESC() {
        return cat_desc;
    }
}
