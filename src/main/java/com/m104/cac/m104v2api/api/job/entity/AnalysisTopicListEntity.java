/*
 * A named group in an analysis report, bound by Gson from upper-case keys. It carries its own
 * shadow and bar colors plus DETAIL_LIST rows. AnalysisReportEntity's ANALYSIS_LIST holds these
 * groups in JSON order.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalysisTopicListEntity {

    @SerializedName("ANALYSIS_NAME")
    private String analysisName;

    @SerializedName("SHADOW_COLOR")
    private String shadowColor;

    /**
     * The alpha is a String like the colors, so any numeric use needs caller-side parsing that
     * copes with null or non-numeric text.
     */
    @SerializedName("SHADOW_ALPHA")
    private String shadowAlpha;

    /**
     * These keys share names with those on AnalysisTopicEntity. Gson binds each class
     * independently, so a group's colors and its rows' colors are separate values.
     */
    @SerializedName("BAR_COLOR")
    private String barColor;

    @SerializedName("BAR_COLOR_START")
    private String barColorStart;

    @SerializedName("BAR_COLOR_END")
    private String barColorEnd;

    /**
     * Gson builds an ArrayList of AnalysisTopicEntity using this field's generic type. The field
     * is null when the key is absent, and the getter exposes the list itself.
     */
    @SerializedName("DETAIL_LIST")
    private List<AnalysisTopicEntity> detailList;

    @SerializedName("UI_NAME")
    private String uiName;

    @SerializedName("MASTER_NAME")
    private String masterName;

    @SerializedName("DATA_KEY")
    private String dataKey;

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getAnalysisName() {
        return analysisName;
    }

    public void setAnalysisName(String analysisName) {
        this.analysisName = analysisName;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getShadowAlpha() {
        return shadowAlpha;
    }

    public void setShadowAlpha(String shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    public String getBarColor() {
        return barColor;
    }

    public void setBarColor(String barColor) {
        this.barColor = barColor;
    }

    public String getBarColorStart() {
        return barColorStart;
    }

    public void setBarColorStart(String barColorStart) {
        this.barColorStart = barColorStart;
    }

    public String getBarColorEnd() {
        return barColorEnd;
    }

    public void setBarColorEnd(String barColorEnd) {
        this.barColorEnd = barColorEnd;
    }

    public List<AnalysisTopicEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<AnalysisTopicEntity> detailList) {
        this.detailList = detailList;
    }
}
