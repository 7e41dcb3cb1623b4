/*
 * Declares a BaseMetaEntity subtype that carries no fields or behavior.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta;

public class UnknowMetaEntity extends BaseMetaEntity {
}
