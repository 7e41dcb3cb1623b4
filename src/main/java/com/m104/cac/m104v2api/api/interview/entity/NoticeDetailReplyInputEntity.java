/*
 * Gson-mapped reply input state nested inside NoticeDetailReplyEntity: a reply status, a can-reply
 * flag and a block reason.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 面試通知管理:
 * <p>
 * 回覆狀態
 */

public class NoticeDetailReplyInputEntity {

    /**
     * 回覆狀態
     */
    @SerializedName("REPLY_STATUS")
    private String replyStatus;

    /**
     * 是否可以回覆
     */
    @SerializedName("CAN_REPLY")
    private String canReply;

    /**
     * 封鎖原因
     */
    @SerializedName("BLOCK_REASON")
    private String blockReason;

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    /**
     * canReply is a string, not a boolean, so callers compare its text, and a missing CAN_REPLY
     * gives null.
     */
    public String getCanReply() {
        return canReply;
    }

    public void setCanReply(String canReply) {
        this.canReply = canReply;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }
}
