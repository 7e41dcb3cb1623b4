/*
 * Form whose EDIT_LIST array holds edit-status entries; the order of entries in editList is the
 * order Gson writes them to JSON.
 */
package com.m104.cac.m104v2api.api.resumev2.form;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeEditStatusEntity;

import java.util.List;

public class ResumeSummeryOrderForm {
    @SerializedName("EDIT_LIST")
    private List<ResumeEditStatusEntity> editList;

    public List<ResumeEditStatusEntity> getEditList() {
        return editList;
    }

    public void setEditList(List<ResumeEditStatusEntity> editList) {
        this.editList = editList;
    }
}
