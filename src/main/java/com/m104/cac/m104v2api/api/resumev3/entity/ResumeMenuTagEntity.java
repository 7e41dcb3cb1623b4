/*
 * Describes one resume menu section: its type, display name, layout key, a completion flag and a
 * sort position, mapped by Gson. ResumeProgressEntity carries a list of these as its EDIT_LIST.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeMenuTagEntity {

    //類別
    @SerializedName("TYPE")
    private String type;

    //名稱
    @SerializedName("NAME")
    private String name;

    //版面key
    @SerializedName("LAYOUT_KEY")
    private String layoutKey;

    //已完成
    @SerializedName("COMPLETED")
    private boolean completed;

    //sort
    @SerializedName("SORT_ID")
    private int sortId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * LAYOUT_KEY is kept as an opaque string; nothing here validates it.
     */
    public String getLayoutKey() {
        return layoutKey;
    }

    public void setLayoutKey(String layoutKey) {
        this.layoutKey = layoutKey;
    }

    /**
     * Reads false when COMPLETED is absent.
     */
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * SORT_ID is only stored. Nothing in this class orders entries, so code that needs menu order
     * must sort by this value itself. An absent key gives 0.
     */
    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
