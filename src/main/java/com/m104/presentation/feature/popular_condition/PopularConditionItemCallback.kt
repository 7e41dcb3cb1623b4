/*
 * Click contract the view holder uses to hand a tapped row back to its owner.
 */
package com.m104.presentation.feature.popular_condition

interface PopularConditionItemCallback {
    fun onClick(data: PopularConditionData)
}
