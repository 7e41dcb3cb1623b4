/*
 * Maps integer status codes to enum constants, falling back to Default for any code it does not
 * know.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status

enum class InterviewStatus(val status: Int) {
    Default(-1),       //custom
    Inviting(0),        //邀請中
    Accepted(1),         //已接受
    Rejected(2),         //已拒絕
    BCancelled(3),          //企業取消
    CDeclined(4),           //求職者婉拒
    Invalid(5),             //邀請無效
    Expired(99);            //邀請已過期
    companion object {
        /**
         * A linear search over entries, so fromStatus(7) returns Default rather than throwing.
         */
        fun fromStatus(status: Int): InterviewStatus {
            return entries.find { it.status == status } ?: Default
        }

        /**
         * These extensions live in the companion, so callers outside the enum must import them.
         */
        val InterviewStatus.isInviting: Boolean get() = this == Inviting

        val InterviewStatus.isAccepted: Boolean get() = this == Accepted
    }
}
