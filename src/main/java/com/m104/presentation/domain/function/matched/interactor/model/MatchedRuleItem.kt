/*
 * Serializable value for one matched rule, with its counts held as Strings; only totalNew can
 * change after construction.
 */
package com.m104.presentation.domain.function.matched.interactor.model

import java.io.Serializable

data class MatchedRuleItem(
        val itemNo: String,
        val title: String,
        val conditionDesc: String,
        val snoCode: String,
        val itemNoCode: String,
        val totalMatch: String,
        var totalNew: String
) : Serializable
