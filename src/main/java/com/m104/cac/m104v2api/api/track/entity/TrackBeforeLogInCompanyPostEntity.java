package com.m104.cac.m104v2api.api.track.entity;

public class TrackBeforeLogInCompanyPostEntity {
}
