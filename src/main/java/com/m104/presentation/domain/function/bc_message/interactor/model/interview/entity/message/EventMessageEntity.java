/*
 * A chat message that carries an event (interview invitation, willingness inquiry, exam, thank-you
 * letter, offer inquiry); T is the event's concrete entity type.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class EventMessageEntity<T> extends BaseMessageEntity {

    private T event;

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }
}
