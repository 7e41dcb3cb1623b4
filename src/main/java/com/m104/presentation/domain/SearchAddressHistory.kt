package com.m104.presentation.domain

/** 用戶查詢的地址歷史 */
data class SearchAddressHistory(
    val id: Int,
    val addressText: String,
    val latitude: Double,
    val longitude: Double
)
