/*
 * One area key per row, with its recommended ids stored as a single comma-separated string.
 */
package com.m104.presentation.data.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "areacategoryrecommendentity")
class AreaCategoryRecommendEntity(
    @PrimaryKey
    val id: String,
    val recommendIds: String?
)
