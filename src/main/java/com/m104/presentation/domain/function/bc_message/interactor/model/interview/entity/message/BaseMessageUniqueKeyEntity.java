/*
 * The fields that identify a chat message as the server sends it: the message id, the chat type
 * (ChatType value) and whether the message was withdrawn. Every message entity, and the light
 * IdentifierEntity used to pick a message's concrete type, extends it.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

import com.google.gson.annotations.SerializedName;

public class BaseMessageUniqueKeyEntity {

    private Long msgId;
    private Integer type;
    @SerializedName("isUnsend")
    private boolean unsend;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isUnsend() {
        return unsend;
    }

    public void setUnsend(boolean unsend) {
        this.unsend = unsend;
    }
}
