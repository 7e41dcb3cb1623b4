/*
 * Holds one company's listing data for the presentation layer and exposes orgNo as its BaseModel
 * id. The saved, read and subscribed flags are vars and can change in place, while every other
 * field is fixed when the object is built.
 */
package com.m104.presentation.domain.model

import com.m104.presentation.domain.model.company.CompanyStatus
import com.m104.presentation.model.Tag
import com.m104.presentation.model.base.BaseModel

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * flags.
 */
data class Company(
    val orgNo: String,
    val title: String,
    val coarseLocation: String,
    val industry: String,
    val capital: String,
    val employeeNum: String,
    var isSaved: Boolean,
    var isRead: Boolean,
    var isSubscribed: Boolean,
    val jobCounts: Int,
    val status: CompanyStatus,
    val iconUrl: String,
    val source: String,
    val jobDisplay: String,
    val welfareTag: List<Tag>,
    val isVip: Boolean,
    val hasBrandAward: Boolean,
    val followedJobCount: Int,
) : BaseModel {
    /**
     * The id is orgNo itself, so two companies with the same orgNo share an id even when their
     * other fields differ.
     */
    override fun getId(): String =
        orgNo

    companion object {
        /**
         * Builds a company with only [orgNo] and [isSaved] set; every other field is empty or default.
         */
        @Deprecated("僅在轉kotlin過渡期開給ViewHelper使用,kotlin code請使用copy()")
        @JvmStatic
        fun emptyCompany(orgNo: String, isSaved: Boolean): Company = Company(
            orgNo = orgNo,
            title = "",
            coarseLocation = "",
            industry = "",
            capital = "",
            employeeNum = "",
            isSaved = isSaved,
            isRead = false,
            isSubscribed = false,
            jobCounts = 0,
            status = CompanyStatus.NONE,
            iconUrl = "",
            source = "",
            jobDisplay = "",
            welfareTag = emptyList(),
            isVip = false,
            hasBrandAward = false,
            followedJobCount = 0
        )
    }
}
