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
    val latitudeValue get() = latitude.toString()

    val longitudeValue get() = longitude.toString()

    /**
     * Gives the numeric code, e.g. "4" for CAR.
     */
    val transportationTypeValue get() = transportationType.type.toString()

    val transportationTimeValue get() = transportationTime.toString()
}
