/*
 * Single click hook that a brand award badge forwards taps to.
 */
package com.m104.presentation.feature.company_detail

interface CompanyBrandAwardBadgeCallback {
    fun onClick()
}
