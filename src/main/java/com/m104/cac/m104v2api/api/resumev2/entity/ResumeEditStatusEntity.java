/*
 * Describes one section of a resume for the progress view: its type, display name, whether it has
 * been edited, a sort position and a layout name. ResumeProgressEntity holds a list of these under
 * EDIT_LIST.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeEditStatusEntity {

    @SerializedName("TYPE")
    private String type;
    @SerializedName("NAME")
    private String name;
    @SerializedName("IS_EDIT")
    private boolean isEdit;
    /**
     * Kept as received; nothing here sorts by it, and a missing key leaves 0.
     */
    @SerializedName("SORT_ID")
    private int sortId;
    @SerializedName("LAYOUT_NAME")
    private String layoutName;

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

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }
}
