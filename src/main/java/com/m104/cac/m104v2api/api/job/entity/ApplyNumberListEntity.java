/*
 * One row holding two description strings and an IS_HERE flag, bound by Gson from upper-case keys.
 * IS_HERE defaults to false when the key is absent.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class ApplyNumberListEntity {

    @SerializedName("SHOW_DESC")
    private String showDesc;

    @SerializedName("CNT_DESC")
    private String cntDesc;

    @SerializedName("IS_HERE")
    private boolean isHere;

    public String getCntDesc() {
        return cntDesc;
    }

    public void setCntDesc(String cntDesc) {
        this.cntDesc = cntDesc;
    }

    public boolean getIsHere() {
        return isHere;
    }

    public void setIsHere(boolean isHere) {
        this.isHere = isHere;
    }

    public String getShowDesc() {
        return showDesc;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }
}
