/*
 * The personal part of a short resume: name, sex, birthday, e-mail, cell phone, address and area,
 * driving licences, characteristics and a Base64 introduction.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeShortProfileEntity {
    /**
     * Gson reads and writes this field under the key CHINESE_NAME. The getter and setter only pass
     * the reference, so a JSON null or a missing key leaves it null.
     */
    @SerializedName("CHINESE_NAME")
    private String chineseName;

    /**
     * A primitive int, so a missing SEX key leaves 0, and that cannot be told apart from a 0 that
     * was sent.
     */
    @SerializedName("SEX")
    private int sex;

    @SerializedName("BIRTHDAY")
    private String birthday;

    @SerializedName("EMAIL")
    private String email;

    /**
     * A nested object bound from PRIMARY_CELL_PHONE. When the key is absent, getPrimaryCellPhone
     * returns null.
     */
    @SerializedName("PRIMARY_CELL_PHONE")
    private PhoneEntity primaryCellPhone;

    @SerializedName("ADDRESS")
    private String address;

    @SerializedName("AREA_NO")
    private String areaNo;

    /**
     * The licences are integer codes. The setter stores the caller's list itself, so later changes
     * to that list show through this object.
     */
    @SerializedName("DRIVER_LICENSE")
    private List<Integer> driverLicense;

    @SerializedName("CHARACTERISTIC")
    private List<String> characteristic;

    /**
     * Kept as the encoded text. Nothing here decodes it, so getIntroduction returns the text
     * exactly as it was received.
     */
    @SerializedName("INTRODUCTION")
    private String introduction;

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneEntity getPrimaryCellPhone() {
        return primaryCellPhone;
    }

    public void setPrimaryCellPhone(PhoneEntity primaryCellPhone) {
        this.primaryCellPhone = primaryCellPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    /**
     * Returns the stored list reference, or null if no list was set or read.
     */
    public List<Integer> getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(List<Integer> driverLicense) {
        this.driverLicense = driverLicense;
    }

    public List<String> getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(List<String> characteristic) {
        this.characteristic = characteristic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
