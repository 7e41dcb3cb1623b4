/*
 * Sealed reply choice: only the accept case carries a reply time string, which may be omitted.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status

sealed class ReplyStatus {
    //面試邀请 接受
    class InterviewAccept(val replyInterViewTime: String = "" ) : ReplyStatus()
    //面試邀请 拒絕
    class InterviewReject : ReplyStatus()
}
