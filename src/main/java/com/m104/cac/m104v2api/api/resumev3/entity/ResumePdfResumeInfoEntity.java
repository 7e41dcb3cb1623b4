/*
 * Carries the title and hint for the PDF resume menu, a used count and a limit, and a text that
 * explains the quota. The two counts are independent ints, and nothing here checks that the used
 * count stays within the limit.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumePdfResumeInfoEntity {

    //標題
    @SerializedName("MENU_TITLE")
    private String menuTitle;

    //提示
    @SerializedName("MENU_HINT")
    private String menuHint;

    //使用次數
    @SerializedName("USED_QUOTA")
    private int usedQuota;

    //上限額度
    @SerializedName("LIMIT_QUOTA")
    private int limitQuota;

    //額度說明
    @SerializedName("QUOTA_DESCRIPTION")
    private String quotaDescription;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getMenuHint() {
        return menuHint;
    }

    public void setMenuHint(String menuHint) {
        this.menuHint = menuHint;
    }

    /**
     * For example, USED_QUOTA 3 and LIMIT_QUOTA 5 leave 2 uses if a caller subtracts them. Both
     * fields default to 0 when absent, which makes that difference 0.
     */
    public int getUsedQuota() {
        return usedQuota;
    }

    public void setUsedQuota(int usedQuota) {
        this.usedQuota = usedQuota;
    }

    public int getLimitQuota() {
        return limitQuota;
    }

    public void setLimitQuota(int limitQuota) {
        this.limitQuota = limitQuota;
    }

    /**
     * Null when QUOTA_DESCRIPTION is missing.
     */
    public String getQuotaDescription() {
        return quotaDescription;
    }

    public void setQuotaDescription(String quotaDescription) {
        this.quotaDescription = quotaDescription;
    }
}
