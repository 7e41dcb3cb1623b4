/*
 * MRT filter row keyed by id, with type, order, level, description and parentNo columns.
 */
package com.m104.presentation.data.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchmrtfilterentity")
data class SearchMrtFilterEntity(
    @PrimaryKey
    val id: Long?,
    val type: Int?,
    val order: Int?,
    val parentNo: Long?,
    val description: String?,
    val level: Int?
)
