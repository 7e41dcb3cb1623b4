/*
 * Gson reads the work category and area numbers from WORK_NO and AREA_NO. Both are boxed Long, so
 * either stays null when its key is absent.
 */
package com.m104.cac.m104v2api.api.custom.entity;

import com.google.gson.annotations.SerializedName;

public class WorkAreaMappingEntity {

    /**
     * 工作類別
     */
    @SerializedName("WORK_NO")
    private Long workNo;

    /**
     * 地區
     */
    @SerializedName("AREA_NO")
    private Long areaNo;

    public Long getWorkNo() {
        return workNo;
    }

    public void setWorkNo(Long workNo) {
        this.workNo = workNo;
    }

    public Long getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(Long areaNo) {
        this.areaNo = areaNo;
    }
}
