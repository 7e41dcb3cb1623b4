/*
 * Holds three optional string identifiers from uppercase JSON keys, passable as an Android
 * Parcelable.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Parcelize
@Serializable
data class DataEntity(
    @SerialName("SEQ")
    val seq: String? = null,
    @SerialName("JOBNO")
    val jobNo: String? = null,
    @SerialName("CUSTNO")
    val custNo: String? = null,
) : Parcelable
