package com.m104.cac.m104v2api.api.ad.entity;

public class AdListEntity {
}
