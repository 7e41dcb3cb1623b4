/*
 * Gson-mapped block reply: a title and a reason as strings, plus a numeric block type.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class BCBlockReplyEntity {

    @SerializedName("BLOCK_TITLE")
    private String blockTitle;

    @SerializedName("BLOCK_REASON")
    private String blockReason;

    /**
     * As a primitive int, blockType reads 0 when BLOCK_TYPE is missing, so an explicit 0 can't be
     * told apart from an absent value.
     */
    @SerializedName("BLOCK_TYPE")
    private int blockType;

    public String getBlockTitle() {
        return blockTitle;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public int getBlockType() {
        return blockType;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }
}
