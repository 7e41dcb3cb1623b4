/*
 * One matched rule: item number, count, title and condition description, plus two codes that,
 * unlike the other fields, have setters and can change after loading.
 */
package com.e104.entity.job;

public class MatchedRule {
	private String ITEM_NO;
    private String COUNT;
    private String TITLE;
    private String CONDITION_DESC;
    private String SNO_CODE;
    private String ITEM_NO_CODE;

    public String getItemNo() {
        return ITEM_NO;
    }
    public String getTitle() { return TITLE; }
    public String getConditionDesc() {
        return CONDITION_DESC;
    }

    /**
     * Returned as the raw string; no numeric conversion happens here.
     */
    public String getCount() {
        return COUNT;
    }

    public String getSnoCode() {
        return SNO_CODE;
    }

    public void setSnoCode(String SNO_CODE) {
        this.SNO_CODE = SNO_CODE;
    }
    public String getItemNoCode() {
        return ITEM_NO_CODE;
    }
    public void setItemNoCode(String ITEM_NO_CODE) {
        this.ITEM_NO_CODE = ITEM_NO_CODE;
    }
}
