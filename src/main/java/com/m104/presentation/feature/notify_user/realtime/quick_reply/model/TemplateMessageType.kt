/*
 * Maps each quick-reply template kind to the string code it carries.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply.model

enum class TemplateMessageType(val type: String) {
    Custom("0"), // 自訂
    Invite("1"), // 邀請
    Ask("2"), // 提問
    Recruit("5") // 徵才
}
