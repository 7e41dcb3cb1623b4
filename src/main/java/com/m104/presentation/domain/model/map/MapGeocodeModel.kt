/*
 * Holds an address string together with its longitude and latitude coordinates.
 */
package com.m104.presentation.domain.model.map

data class MapGeocodeModel(
    val address: String,
    val longitude: Double,
    val latitude: Double
)
