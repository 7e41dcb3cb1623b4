/*
 * One filter id and its description, as SearchFilterDao.getDescriptionByIdSync selects them
 * (id as key, description as value).
 */
package com.m104.presentation.data.entity.db

data class SearchFilterKeyValueEntity(
    val key: String?,
    val value: String?
)
