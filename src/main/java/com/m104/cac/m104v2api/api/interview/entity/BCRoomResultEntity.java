/*
 * One chat room with its messages: socket id, name and logo, the job it is about, why it is
 * blocked (if it is), its channel type and channel, the events and messages (JSON text that the
 * chat helpers parse), the user's templates, the reply source and whether older messages exist.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

import java.util.List;

public class BCRoomResultEntity {
    @SerializedName("SOCKET_ID")
    private String socketId;

    @SerializedName("NAME")
    private String name;

    @SerializedName("LOGO")
    private String logo;

    @SerializedName("INFO")
    private JobListEntity info;

    @SerializedName("BLOCKING")
    private BlockingEntity blocking;

    @SerializedName("CHANNEL_TYPE")
    private String channelType;

    @SerializedName("CHANNEL")
    private String channel;

    @SerializedName("EVENTS")
    private String events;

    @SerializedName("MESSAGES")
    private String messages;

    @SerializedName("USER_TEMPLATES")
    private List<TemplateMessageEntity> userTemplates;

    @SerializedName("REPLY_SOURCE")
    private String replySource;

    @SerializedName("HAS_MORE")
    private boolean hasMore;

    public String getSocketId() {
        return socketId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public JobListEntity getInfo() {
        return info;
    }

    public BlockingEntity getBlocking() {
        return blocking;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChannel() {
        return channel;
    }

    public String getEvents() {
        return events;
    }

    public String getMessages() {
        return messages;
    }

    public List<TemplateMessageEntity> getUserTemplates() {
        return userTemplates;
    }

    public String getReplySource() {
        return replySource;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * Why the room is blocked: title, reason and block type.
     */
    public static class BlockingEntity {
        @SerializedName("BLOCK_TITLE")
        private String blockTitle;

        @SerializedName("BLOCK_REASON")
        private String blockReason;

        @SerializedName("BLOCK_TYPE")
        private int blockType;

        public String getBlockTitle() {
            return blockTitle;
        }

        public String getBlockReason() {
            return blockReason;
        }

        public int getBlockType() {
            return blockType;
        }
    }
}
