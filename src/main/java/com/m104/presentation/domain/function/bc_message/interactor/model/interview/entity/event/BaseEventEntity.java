/*
 * A chat event with its text content, on top of the identifying type and id. The concrete event
 * kinds extend it with their own fields; an event of unknown kind stays a BaseEventEntity.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

public class BaseEventEntity extends BaseEventUniqueKeyEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
