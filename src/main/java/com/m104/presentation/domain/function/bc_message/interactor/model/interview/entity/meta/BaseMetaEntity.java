/*
 * Declares an empty root type that the meta entity subclasses extend.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta;

public class BaseMetaEntity {
}
