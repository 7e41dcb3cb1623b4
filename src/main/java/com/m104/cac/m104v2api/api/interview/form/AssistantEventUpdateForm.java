/*
 * Holds a message id, a system-meta string and two int codes for an update request. No field has
 * @SerializedName, so Gson keys follow its naming policy, which by default uses the field names.
 */
package com.m104.cac.m104v2api.api.interview.form;

public class AssistantEventUpdateForm {

    private String msgId;
    private String systemMeta;
    /**
     * These primitive ints read as 0 when never set, so an unset value can't be told apart from an
     * explicit 0.
     */
    private int type;
    private int eventStatus;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSystemMeta() {
        return systemMeta;
    }

    public void setSystemMeta(String systemMeta) {
        this.systemMeta = systemMeta;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }
}
