/*
 * Pairs each anchor tab with a fixed, zero-based tab index from 0 to 4.
 */
package com.m104.presentation.feature.detail.org_detail.model

enum class OrgAnchorTabEnum(val tabIndex: Int) {
    CompanyIntroduction(0),
    ServiceItem(1),
    WelfareSystem(2),
    JobQnA(3),
    CompanyNews(4),
}
