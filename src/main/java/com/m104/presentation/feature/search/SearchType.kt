/*
 * Kind of search passed to SearchActivity as a serializable intent extra.
 */
package com.m104.presentation.feature.search

enum class SearchType {
    JOB,
    COMPANY
}
