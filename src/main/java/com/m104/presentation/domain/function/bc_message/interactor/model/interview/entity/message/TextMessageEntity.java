/*
 * Adds no fields, so all of its data comes from BaseMessageEntity.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class TextMessageEntity extends BaseMessageEntity {
}
