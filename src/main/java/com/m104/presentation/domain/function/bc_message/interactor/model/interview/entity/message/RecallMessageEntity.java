/*
 * Adds nothing to BaseMessageEntity and exists only as its own subtype.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class RecallMessageEntity extends BaseMessageEntity {

}
