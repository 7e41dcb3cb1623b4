/*
 * The device the app runs on: model, OS version and locale, first launch time and whether this is
 * an update.
 */
package com.m104.cac.m104v2api.api.user.form;

import com.google.gson.annotations.SerializedName;

/**
 * A form with a setter for each field. If it is passed to ClientBaseBuilder.convertToQueryMap with
 * this class, its keys become MODEL, OS_VERSION, OS_LOCALE, FIRST_LAUNCH_TIME and IS_UPDATE.
 */
public class DeviceInfoUpdateForm {
    @SerializedName("MODEL")
    private String model;

    @SerializedName("OS_VERSION")
    private String osVersion;

    @SerializedName("OS_LOCALE")
    private String osLocale;

    /**
     * Kept as a string, and nothing here checks its format.
     */
    @SerializedName("FIRST_LAUNCH_TIME")
    private String firstLaunchTime;

    /**
     * A primitive int is never null, so convertToQueryMap always adds IS_UPDATE, as "0" when it
     * was never set, while a string field that was never set is left out.
     */
    @SerializedName("IS_UPDATE")
    private int isUpdate;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsLocale() {
        return osLocale;
    }

    public void setOsLocale(String osLocale) {
        this.osLocale = osLocale;
    }

    public String getFirstLaunchTime() {
        return firstLaunchTime;
    }

    public void setFirstLaunchTime(String firstLaunchTime) {
        this.firstLaunchTime = firstLaunchTime;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
