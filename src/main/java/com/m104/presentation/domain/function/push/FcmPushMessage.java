/*
 * Holds the fields of a push message as parsed by Gson, with each field's JSON key given by its
 * SerializedName annotation, plus a nested Data object read from the DATA key. Most accessors
 * return the parsed value as is. getType converts the string type to an int, and Data.getAppeals
 * replaces a missing list with an empty one. Several fields have only getters, so deserialization
 * is the only way they receive values.
 */
package com.m104.presentation.domain.function.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FcmPushMessage implements Serializable {

    /**
     * Each element is one map of string keys to string values taken from the parameter array; null
     * when the key is absent.
     */
    @SerializedName("parameter")
    private List<Map<String, String>> paramsData;

    @SerializedName("ACTION")
    private String adAction;

    @SerializedName("PARAM")
    private String adParam;

    @SerializedName("SOURCE")
    private String adSource;

    /**
     * Fields initialised to an empty string keep it when the JSON has no matching key, while
     * fields with no initialiser, such as those above, stay null.
     */
    @SerializedName("MESSAGE")
    private String message = "";

    /**
     * Read from either title or TITLE, so both spellings of the key fill this field.
     */
    @SerializedName(alternate = {"TITLE"}, value = "title")
    private String title = "";

    @SerializedName("TYPE")
    private String type = "";

    @SerializedName("PUSH_ID")
    private String pushId = "";

    @SerializedName("TIME")
    private String time = "";

    @SerializedName("PUSHOPENURL")
    private String pushOpenUrl = "";

    @SerializedName("TAKER_PID")
    private String takerPid = "";

    @SerializedName("TAKER_NAME")
    private String takerName = "";

    @SerializedName("GIVER_PID")
    private String giverPid = "";

    @SerializedName("GIVER_NAME")
    private String giverName = "";

    @SerializedName("DEEP_LINK")
    private String deepLink;

    @SerializedName("WEB_URL")
    private String webUrl;

    @SerializedName("CLICK_A")
    private String clickA;

    @SerializedName("CLICK_AD")
    private String clickAd;

    @SerializedName("unique_key")
    private String uniqueKey;

    @SerializedName("recall_key")
    private String recallKey;

    @SerializedName("DATA")
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Parses the stored string with Integer.valueOf. Any failure, including the empty default or a
     * non-numeric value, prints the stack trace and yields 0. For example, a type of "3" returns
     * 3, while "" or "abc" return 0, so a real 0 cannot be told apart from an unparsable value.
     */
    public int getType() {
        try {
            return Integer.valueOf(type);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String PushId) {
        this.pushId = PushId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTakerPid() {
        return takerPid;
    }

    public void setTakerPid(String takerPid) {
        this.takerPid = takerPid;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }

    public String getGiverPid() {
        return giverPid;
    }

    public void setGiverPid(String giverPid) {
        this.giverPid = giverPid;
    }

    public String getGiverName() {
        return giverName;
    }

    public void setGiverName(String giverName) {
        this.giverName = giverName;
    }

    public String getPushOpenUrl() {
        return pushOpenUrl;
    }

    public void setPushOpenUrl(String pushOpenUrl) {
        this.pushOpenUrl = pushOpenUrl;
    }

    /**
     * Exposes the field read from the DATA key under the name extra.
     */
    public Data getExtra() {
        return data;
    }

    public void setExtra(Data data) {
        this.data = data;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getClickA() {
        return clickA;
    }

    public void setClickA(String clickA) {
        this.clickA = clickA;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getRecallKey() {
        return recallKey;
    }

    public List<Map<String, String>> getParamsData() {
        return paramsData;
    }

    public String getAdAction() {
        return adAction;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdParam() {
        return adParam;
    }

    public String getClickAd() {
        return clickAd;
    }

    /**
     * Nested object for the DATA key. Its type stays a raw string with no default, unlike the
     * outer type, which getType parses to an int.
     */
    public class Data implements Serializable {

        @SerializedName("appeals")
        private List<Map<String, String>> appeals;

        @SerializedName("TYPE")
        private String type;

        @SerializedName("JOBNO")
        private String jobNo = "";

        @SerializedName("CUSTNO")
        private String custNo = "";

        public String getJobNo() {
            return jobNo;
        }

        public String getCustNo() {
            return custNo;
        }

        public List<Map<String, String>> getAppeals() {
            // Stores the new empty list rather than just returning it, so the result is never null
            // and items added to it remain in this object.
            if (appeals == null) {
                appeals = new ArrayList<>();
            }
            return appeals;
        }

        public String getType() {
            return type;
        }

    }
}
