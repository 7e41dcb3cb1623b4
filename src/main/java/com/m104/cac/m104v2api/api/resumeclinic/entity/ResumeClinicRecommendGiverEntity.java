package com.m104.cac.m104v2api.api.resumeclinic.entity;

public class ResumeClinicRecommendGiverEntity {
}
