/*
 * Gson maps the PERSONAL_MESSAGES array to a list of PersonalMessageEntity, and the getter returns
 * null rather than an empty list when the key is absent.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalMessageResponseEntity {
    @SerializedName("PERSONAL_MESSAGES")
    private List<PersonalMessageEntity> personalMessages;

    public List<PersonalMessageEntity> getPersonalMessages() {
        return personalMessages;
    }

    public void setPersonalMessages(List<PersonalMessageEntity> personalMessages) {
        this.personalMessages = personalMessages;
    }
}
