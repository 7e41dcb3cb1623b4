/*
 * Holds the record detail that getAppliedJobDetail parses from its ApiResultEntity, with Gson
 * matching each upper-case key through @SerializedName. Nested JSON goes into AppliedLogEntity
 * entries, AppliedInfoEntity and AppliedResumeEntity. The class only stores and returns values and
 * checks none of them.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppliedDetailEntity {

    @SerializedName("CHANNEL_ID")
    private String channelId;

    @SerializedName("SOCKET_ID")
    private String socketId;

    @SerializedName("SOURCE")
    private String source;

    /**
     * Null when LOG is absent or null in the JSON and empty for an empty array, so callers must
     * handle both before iterating.
     */
    @SerializedName("LOG")
    private List<AppliedLogEntity> log;

    /**
     * A missing CAN_CANCEL key leaves this false, and a missing CANCEL_COUNT_DOWN, SNAPSHOT_ID or
     * REPLY_DAYS leaves its int at 0, so callers cannot tell an absent key from a real zero.
     */
    @SerializedName("CAN_CANCEL")
    private boolean canCancel;

    @SerializedName("CANCEL_COUNT_DOWN")
    private int cancelCountDown;

    /**
     * Uses the same SNAPSHOT_ID key as AppliedResumeEntity and AppliedResultEntity and is always
     * read as an int, so a non-numeric value fails the whole parse.
     */
    @SerializedName("SNAPSHOT_ID")
    private int snapshotId;

    @SerializedName("APPLY_HINT_TYPE")
    private String applyHintType;

    @SerializedName("REPLY_DAYS")
    private int replyDays;

    @SerializedName("INFO")
    private AppliedInfoEntity info;

    @SerializedName("RESUME")
    private AppliedResumeEntity resume;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSocketId() {
        return socketId;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<AppliedLogEntity> getLog() {
        return log;
    }

    public void setLog(List<AppliedLogEntity> log) {
        this.log = log;
    }

    public boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public int getCancelCountDown() {
        return cancelCountDown;
    }

    public void setCancelCountDown(int cancelCountDown) {
        this.cancelCountDown = cancelCountDown;
    }

    public int getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getApplyHintType() {
        return applyHintType;
    }

    public void setApplyHintType(String applyHintType) {
        this.applyHintType = applyHintType;
    }

    public int getReplyDays() {
        return replyDays;
    }

    public void setReplyDays(int replyDays) {
        this.replyDays = replyDays;
    }

    public AppliedInfoEntity getInfo() {
        return info;
    }

    public void setInfo(AppliedInfoEntity info) {
        this.info = info;
    }

    public AppliedResumeEntity getResume() {
        return resume;
    }

    public void setResume(AppliedResumeEntity resume) {
        this.resume = resume;
    }
}
