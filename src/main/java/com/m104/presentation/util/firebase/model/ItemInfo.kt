/*
 * Holds one Gson-mapped file entry: its md5 field, read as version, and its path.
 */
package com.m104.presentation.util.firebase.model

import com.google.gson.annotations.SerializedName

data class ItemInfo(
        @SerializedName("md5") val version: String?,
        @SerializedName("path") val path: String?,
)
