/*
 * Request form that sends an EDIT_LIST of menu tag entities. Gson writes the list in its iteration
 * order, so the order set here is the order sent.
 */
package com.m104.cac.m104v2api.api.resumev3.form;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeMenuTagEntity;

import java.util.List;

public class ResumeSummeryOrderForm {
    @SerializedName("EDIT_LIST")
    private List<ResumeMenuTagEntity> editList;

    public List<ResumeMenuTagEntity> getEditList() {
        return editList;
    }

    public void setEditList(List<ResumeMenuTagEntity> editList) {
        this.editList = editList;
    }
}
