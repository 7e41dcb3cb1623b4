/*
 * Holds one personal notification; each type check looks for a fixed substring in messageType and
 * returns false when messageType is null.
 */
package com.m104.presentation.domain.function.util.interactor.model

class PersonalMessage {
    var messageType: String? = null

    var title: String? = null // 通知主旨

    var subTitle: String? = null // 通知內容

    var param: String? = null

    var action: String? = null

    fun isTanjiType() = messageType?.contains("log.in.about.tanji") == true

    fun isLoggedInClinicType() = messageType?.contains("log.in.about.clinic") == true

    fun isNotLoggedInClinicType() = messageType?.contains("log.out.about.clinic") == true
}
