/*
 * Mutable holder that adds an event key of type BaseEventUniqueKeyEntity to the message key fields
 * inherited from BaseMessageUniqueKeyEntity. The event field stays null until setEvent is called.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.BaseEventUniqueKeyEntity;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageUniqueKeyEntity;

public class IdentifierEntity extends BaseMessageUniqueKeyEntity {

    private BaseEventUniqueKeyEntity event;

    public BaseEventUniqueKeyEntity getEvent() {
        return event;
    }

    public void setEvent(BaseEventUniqueKeyEntity event) {
        this.event = event;
    }
}
