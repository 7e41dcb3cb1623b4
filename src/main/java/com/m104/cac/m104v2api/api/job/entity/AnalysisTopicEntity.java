/*
 * One row of an analysis group: detail name, percentage, level name, group label, bar colors and a
 * value string, bound by Gson from upper-case keys. Instances sit in the DETAIL_LIST of
 * AnalysisTopicListEntity.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class AnalysisTopicEntity {

    @SerializedName("DETAIL_NAME")
    private String detailName;

    /**
     * A double with no range check here. Gson accepts any JSON number, and a missing PERCENT
     * leaves 0.0.
     */
    @SerializedName("PERCENT")
    private double percent;

    @SerializedName("LEVEL_NAME")
    private String levelName;

    @SerializedName("GROUP")
    private String group;

    /**
     * Colors are opaque strings that nothing here parses or checks. The three color keys are
     * separate, so any of them may be null on its own.
     */
    @SerializedName("BAR_COLOR")
    private String barColor;

    @SerializedName("BAR_COLOR_START")
    private String barColorStart;

    @SerializedName("BAR_COLOR_END")
    private String barColorEnd;

    /**
     * False when IS_HERE is absent. Gson binds the field, so the getIsHere name doesn't change the
     * key.
     */
    @SerializedName("IS_HERE")
    private boolean isHere;

    @SerializedName("VALUE")
    private String value;

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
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

    public boolean getIsHere() {
        return isHere;
    }

    public void setIsHere(boolean isHere) {
        this.isHere = isHere;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
