/*
 * Parsed reply of sendApplyFormV2, made of whatever MsgEntity maps plus a reply description and
 * the SNAPSHOT_ID int, which stays 0 when the key is missing.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;

public class AppliedResultEntity extends MsgEntity {

    @SerializedName("REPLY_DESC")
    private String replyDesc;

    @SerializedName("SNAPSHOT_ID")
    private int snapshotId;

    public String getReplyDesc() {
        return replyDesc;
    }

    public void setReplyDesc(String replyDesc) {
        this.replyDesc = replyDesc;
    }

    public int getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }
}
