/*
 * Holds one toolIcon value per toolNo, read by the tool icon queries in SearchFilterDao.
 */
package com.m104.presentation.data.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "toolmappingentity")
data class ToolIconMappingEntity(
    @PrimaryKey
    val toolNo: String,
    val toolIcon: String?
)
