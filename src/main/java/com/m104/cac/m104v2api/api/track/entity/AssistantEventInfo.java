/*
 * Request body for logAssistantEvent; its one field is sent under the key systemMeta.
 */
package com.m104.cac.m104v2api.api.track.entity;

public class AssistantEventInfo {

    private String systemMeta;


    public String getSystemMeta() {
        return systemMeta;
    }

    public void setSystemMeta(String systemMeta) {
        this.systemMeta = systemMeta;
    }
}
