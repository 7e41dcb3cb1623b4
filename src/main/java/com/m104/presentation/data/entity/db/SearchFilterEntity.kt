/*
 * Category filter row (job categories, areas, industries, majors and so on, one tree per type) of
 * the prepopulated function01tree table, keyed by fun_no, with type, order, parent number,
 * description and level; refilled from the category JSON the API serves.
 */
package com.m104.presentation.data.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "function01tree")
data class SearchFilterEntity(
    @PrimaryKey
    @ColumnInfo(name = "fun_no") val id: Long?,
    @ColumnInfo(name = "fun_type") val type: Int?,
    @ColumnInfo(name = "fun_order") val order: Int?,
    @ColumnInfo(name = "fun_parent_no") @get:JvmName("getParent_no") val parentNo: Long?,
    @ColumnInfo(name = "fun_descript") val description: String?,
    @ColumnInfo(name = "fun_level") val level: Int?
)
