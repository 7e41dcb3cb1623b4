/*
 * Declares a subtype of SystemMessageEntity that adds no fields or behavior of its own, only a
 * separate type.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity;

public class SystemNoticeMessageEntity extends SystemMessageEntity {
}
