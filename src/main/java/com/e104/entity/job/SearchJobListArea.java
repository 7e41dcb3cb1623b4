/*
 * One area category entry, number and description, read through upper-case getters over lower-case
 * fields.
 */
package com.e104.entity.job;

public class SearchJobListArea {
    private String cat_desc;
    private String cat_no;

    public String getCAT_NO() {
        return cat_no;
    }

    public String getCAT_DESC() {
        return cat_desc;
    }
}
