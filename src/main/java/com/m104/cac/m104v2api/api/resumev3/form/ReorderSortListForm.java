/*
 * The new order of a resume block's entries, as the list of their ids.
 */
package com.m104.cac.m104v2api.api.resumev3.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReorderSortListForm {
    @SerializedName("SORT_LIST")
    private List<String> sortList;

    public List<String> getSortList() {
        return sortList;
    }

    public void setSortList(List<String> sortList) {
        this.sortList = sortList;
    }
}
