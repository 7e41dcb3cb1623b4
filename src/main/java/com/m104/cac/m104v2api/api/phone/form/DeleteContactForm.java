/*
 * Request body that sends a list of master numbers under master_list_no; Gson writes the list as a
 * JSON array of strings.
 */
package com.m104.cac.m104v2api.api.phone.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteContactForm {
    @SerializedName("master_list_no")
    private List<String > masterListNo;

    public List<String > getMasterListNo() {
        return masterListNo;
    }

    public void setMasterListNo(List<String > masterListNo) {
        this.masterListNo = masterListNo;
    }
}
