/*
 * Keeps the process-wide selected result list type, starting at JOB. The switch methods set and
 * return it, and SearchActivity saves and restores it around a search. Under MIX, both
 * isCompanySearch and isJobSearch return false.
 */
package com.m104.presentation.feature.search

object SearchManager {
    var mSearchListType = SearchListType.JOB

    @JvmStatic
    fun switchJobListType(): SearchListType {
        mSearchListType = SearchListType.JOB
        return mSearchListType
    }

    @JvmStatic
    fun switchOrgListType(): SearchListType {
        mSearchListType = SearchListType.ORG
        return mSearchListType
    }

    @JvmStatic
    fun lastListType(): SearchListType {
        return mSearchListType
    }

    @JvmStatic
    fun isCompanySearch(): Boolean = lastListType() == SearchListType.ORG

    @JvmStatic
    fun isJobSearch(): Boolean = lastListType() == SearchListType.JOB

    @JvmStatic
    fun restoreListType(type: SearchListType) {
        mSearchListType = type
    }

    fun resetType() {
        this.mSearchListType = SearchListType.JOB
    }

    enum class SearchListType {
        JOB, ORG, MIX
    }
}
