/*
 * Holds an experience summary plus the features the API disabled, and each check tests whether its
 * flag appears in disableList.
 */
package com.m104.presentation.feature.c_profile.domain.model

data class ExpOverview(
    val seniorityTotal: Int,
    val seniorityItems: List<SeniorityItem>,
    val expEntryList: List<ExpEntry>,
    val maxJobExpSize: Int,
    val disableList: List<ExpDisableFeature>
) {
    /**
     * An empty disableList makes all three checks return false.
     */
    fun isCreateDisable(): Boolean = disableList.contains(ExpDisableFeature.DISABLE_CREATE)
    fun isDeleteDisable(): Boolean = disableList.contains(ExpDisableFeature.DISABLE_DELETE)
    fun isLayoutDisable(): Boolean = disableList.contains(ExpDisableFeature.DISABLE_LAYOUT)
}
