/*
 * Declares no members of its own and only gives BaseEventEntity a distinct subtype.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

public class ThankEventEntity extends BaseEventEntity {

}
