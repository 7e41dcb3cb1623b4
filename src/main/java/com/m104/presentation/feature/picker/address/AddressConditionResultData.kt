/*
 * Holds a picked address with coordinates, travel mode and time, each exposed as a string.
 */
package com.m104.presentation.feature.picker.address

data class AddressConditionResultData(
    val addressText: String,
    val latitude: Double,
    val longitude: Double,
    val transportationType: TransportationType,
    val transportationTime: Int
) {
    fun getLatitudeValue() = latitude.toString()

    fun getLongitudeValue() = longitude.toString()

    /**
     * Gives the numeric code, e.g. "4" for CAR.
     */
    fun getTransportationTypeValue() = transportationType.type.toString()

    fun getTransportationTimeValue() = transportationTime.toString()
}
