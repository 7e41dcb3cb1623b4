/*
 * Gson-mapped reply section of an interview notice detail: validity and interview times, the
 * address, a nested input box with the reply state, and a list of buttons.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 面試通知管理:
 * <p>
 * 會員回覆內容
 */

public class NoticeDetailReplyEntity {

    /**
     * 有效時間
     */
    @SerializedName("VALIDATE_TIME")
    private String validateTime;

    /**
     * 面試時間
     */
    @SerializedName("INTERVIEW_TIME")
    private String interviewTime;

    /**
     * UTC 面試時間
     */
    @SerializedName("INTERVIEW_TIME_UTC")
    private String interviewTimeUtc;

    /**
     * 面試地址
     */
    @SerializedName("INTERVIEW_ADDRESS")
    private String interviewAddress;

    /**
     * 回覆狀態
     */
    @SerializedName("INPUT_BOX")
    private NoticeDetailReplyInputEntity inputBox;

    /**
     * 按鈕名單
     */
    @SerializedName("BUTTON")
    private List<NoticeDetailReplyButtonEntity> button;

    /**
     * validateTime is kept as raw text, not parsed into a date.
     */
    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    /**
     * interviewTime and interviewTimeUtc come from separate keys and are stored as given, and
     * nothing here converts one into the other.
     */
    public String getInterviewTimeUtc() {
        return interviewTimeUtc;
    }

    public void setInterviewTimeUtc(String interviewTimeUtc) {
        this.interviewTimeUtc = interviewTimeUtc;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    /**
     * inputBox is a nested NoticeDetailReplyInputEntity holding the reply status, whether a reply
     * is allowed and a block reason, and it is null if INPUT_BOX is absent.
     */
    public NoticeDetailReplyInputEntity getInputBox() {
        return inputBox;
    }

    public void setInputBox(NoticeDetailReplyInputEntity inputBox) {
        this.inputBox = inputBox;
    }

    /**
     * Gson maps the BUTTON array to a list: a missing key leaves it null, while an empty array
     * gives an empty list.
     */
    public List<NoticeDetailReplyButtonEntity> getButton() {
        return button;
    }

    public void setButton(List<NoticeDetailReplyButtonEntity> button) {
        this.button = button;
    }
}
