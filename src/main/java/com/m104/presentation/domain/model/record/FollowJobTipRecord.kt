/*
 * Holds three mutable flags recording which screens have been seen, all false by default.
 */
package com.m104.presentation.domain.model.record

data class FollowJobTipRecord(
    var isJobDetailEverSeen: Boolean = false,
    var isMyProfileEverSeen: Boolean = false,
    var isFollowCompanyEverSeen: Boolean = false,
) {
    companion object {
        fun default() = FollowJobTipRecord()
    }
}
