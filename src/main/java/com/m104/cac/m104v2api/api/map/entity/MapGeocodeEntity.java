/*
 * The geocode of an address: the address found and its longitude and latitude.
 */
package com.m104.cac.m104v2api.api.map.entity;

import com.google.gson.annotations.SerializedName;

public class MapGeocodeEntity {
    @SerializedName("ADDRESS")
    private String address;

    @SerializedName("LON")
    private Double lon;

    @SerializedName("LAT")
    private Double lat;

    public String getAddress() {
        return address;
    }

    public Double getLon() {
        return lon;
    }

    public Double getLat() {
        return lat;
    }
}
