/*
 * How to reach a company: the HR contact's name and the phone and fax numbers (type, area code,
 * number, extension).
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.resume.entity.PhoneEntity;

public class CompanyContactEntity {
    @SerializedName("HR_NAME")
    private String hrName;

    @SerializedName("PHONE")
    private PhoneEntity phone;

    @SerializedName("FAX")
    private PhoneEntity fax;

    public String getHrName() {
        return hrName;
    }

    public PhoneEntity getPhone() {
        return phone;
    }

    public PhoneEntity getFax() {
        return fax;
    }
}
