/*
 * The fields that identify a chat event: its type (ChatEventType value) and its id.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

public class BaseEventUniqueKeyEntity {

    private int type;
    private String eventId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
