/*
 * Has no parent and no members, so it carries none of the message fields.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class UnknowMessageEntity {
}
