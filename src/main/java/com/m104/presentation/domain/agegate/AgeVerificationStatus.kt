package com.m104.presentation.domain.agegate

/**
 * 年齡驗證狀態
 */
enum class AgeVerificationStatus {
    /**已驗證過的使用者*/
    VERIFIED,

    /**監護人驗證中*/
    SUPERVISED,

    /**監護人驗證失敗*/
    SUPERVISED_APPROVAL_DENIED,

    /**監護人驗證中*/
    SUPERVISED_APPROVAL_PENDING,

    /**未知狀態*/
    UNKNOWN,

    /**無法取得狀態(空)*/
    EMPTY,

    /**無法取得狀態(exception timeout)*/
    FAIL_OPEN
}
