/*
 * Room row for one searched address, with its coordinates and a timestamp; a uid of 0 lets Room
 * assign the next id on insert.
 */
package com.m104.presentation.data.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchaddresshistoryentity")
data class SearchAddressHistoryEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    @ColumnInfo(name = "addressText") val addressText: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "latitude") val latitude: Double,
    @ColumnInfo(name = "longitude") val longitude: Double
)
