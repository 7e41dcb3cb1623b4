package com.m104.cac.m104v2api.api.map.entity;

public class MapGeocodeEntity {
}
