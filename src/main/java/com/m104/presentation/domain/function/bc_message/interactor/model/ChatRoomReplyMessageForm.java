/*
 * What a chat reply sends: the chat room, the local message id, the message type (text, file,
 * photo), the job and company the room is about, the text and the attached files. The attachment
 * list is never null.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomReplyMessageForm {

    private String chatRoomId;
    private String messageId;
    private ChatMessageType messageType = ChatMessageType.Text;
    private String jobNo;
    private String jobName;
    private String custNo;
    private String custName;
    private String content;
    private final List<ChatAttachmentEntity> attachmentList = new ArrayList<>();

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public ChatMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(ChatMessageType messageType) {
        this.messageType = messageType;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ChatAttachmentEntity> getAttachmentList() {
        return attachmentList;
    }
}
