/*
 * Push message payload whose fields Gson maps to and from upper-case JSON keys through
 * @SerializedName, with a plain getter and setter for each field. Every field starts as an empty
 * string, so a key missing from the JSON leaves "" rather than null. getType is the only accessor
 * that converts: it turns the stored type text into an int.
 */
package com.e104.entity.push;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class GcmPushMessage implements Serializable{

    @SerializedName(value = "MESSAGE")
    private String message = "";

    @SerializedName(value = "TYPE")
    private String type = "";

    @SerializedName(value = "PUSH_ID")
    private String pushId = "";

    @SerializedName(value = "TIME")
    private String time = "";

    /**
     * The JSON key here is PUSHOPENURL with no underscores, which differs from the PUSH_OPEN_URL
     * constant in PushKey, so the two strings cannot be swapped for each other.
     */
    @SerializedName(value = "PUSHOPENURL")
    private String pushOepnUrl = "";

    @SerializedName(value = "TAKER_PID")
    private String takerPid = "";

    @SerializedName(value = "TAKER_NAME")
    private String takerName = "";

    @SerializedName(value = "GIVER_PID")
    private String giverPid = "";

    @SerializedName(value = "GIVER_NAME")
    private String giverName = "";

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Parses the type text as a decimal int. On any failure it prints the stack trace and returns
     * 0, for example with the "" default, with null or with non-numeric text. So "3" gives 3 and
     * "abc" gives 0, and a result of 0 can mean either a real 0 or a type that could not be read.
     */
    public int getType() {
        int result = 0;
        try {
            result = Integer.valueOf(this.type).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stores the raw text without a check; a bad value only shows up later, when getType falls
     * back to 0.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getPushId() {
        return this.pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTakerPid() {
        return this.takerPid;
    }

    public void setTakerPid(String taker_pid) {
        this.takerPid = taker_pid;
    }

    public String getTakerName() {
        return this.takerName;
    }

    public void setTakerName(String taker_name) {
        this.takerName = taker_name;
    }

    public String getGiverPid() {
        return this.giverPid;
    }

    public void setGiverPid(String giver_pid) {
        this.giverPid = giver_pid;
    }

    public String getGiverName() {
        return this.giverName;
    }

    public void setGiverName(String giver_name) {
        this.giverName = giver_name;
    }

    public String getPushOepnUrl() {
        return this.pushOepnUrl;
    }

    public void setPushOepnUrl(String url) {
        this.pushOepnUrl = url;
    }
}
