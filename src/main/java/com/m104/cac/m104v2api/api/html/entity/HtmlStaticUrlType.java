/*
 * Lists the static pages that getRedirectStaticUrl can ask for, and ties each to the code it sends
 * as the "to" parameter.
 */
package com.m104.cac.m104v2api.api.html.entity;

public enum HtmlStaticUrlType {
    DEFAULT(""),                           //不導頁至 native
    VIEW_AVATAR_SAMPLE("1"),               //頭像範例
    VIEW_SALARY_ANALYSIS("2"),             //薪資分析
    VIEW_CARERR_SKILL_SAMPLE("3"),         //職務職能範例
    VIEW_SHORT_RESUME_SAMPLE("4"),         //彈性履歷範例
    VIEW_RESUME_SAMPLE("5"),               //詳細履歷範例
    VIEW_OVERSEAS_CHINESE_STUDENTS("6"),   //僑生
    VIEW_NATIVE("7"),                      //新鮮人專區
    ;
    /**
     * This code, returned by getType, is the value sent; the constant's order plays no part.
     */
    private String type;
    HtmlStaticUrlType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
