/*
 * Wraps the EDIT_LIST array of ResumeMenuTagEntity items so Gson can read or write it as one JSON
 * object. The list keeps the array's order and is null, not empty, when the key is absent.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeSummeryOrderForm {

    @SerializedName("EDIT_LIST")
    private List<ResumeMenuTagEntity>                       editList;

    /**
     * @return the editList
     */
    public List<ResumeMenuTagEntity> getEditList() {
        return editList;
    }

    /**
     * @param editList the editList to set
     */
    public void setEditList(List<ResumeMenuTagEntity> editList) {
        this.editList = editList;
    }

}
