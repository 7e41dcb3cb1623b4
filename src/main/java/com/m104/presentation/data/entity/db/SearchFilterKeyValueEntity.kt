/*
 * One filter id and its description, as SearchFilterDao.getDescriptionByIdSync selects them
 * (id as key, description as value).
 */
package com.m104.presentation.data.entity.db

import androidx.room.ColumnInfo

data class SearchFilterKeyValueEntity(
    @ColumnInfo(name = "key") val id: String?,
    @ColumnInfo(name = "value") val description: String?
)
