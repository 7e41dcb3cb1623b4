/*
 * Wraps five event entity types in one sealed hierarchy; each subclass is a data class holding
 * exactly one entity, so its equality and copy follow that entity.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity

/**
 * Because the class is sealed, an exhaustive when over MessageEvent needs no else branch and stops
 * compiling once a new case is added.
 */
sealed class MessageEvent {
    /*面试邀请*/
    data class Interview(val event: InterviewEventEntity): MessageEvent()
    /* 心意函 */
    data class Willing(val event: WillingEventEntity): MessageEvent()
    /* 询问 */
    data class Inquire(val event: InquireEventEntity): MessageEvent()
    /* 测验 */
    data class Exam(val event: ExamEventEntity): MessageEvent()
    /* 谢函 */
    data class Thank(val event: ThankEventEntity): MessageEvent()
}
