package com.m104.cac.m104v2api.api.apply.entity;

public class AppliedLogEntity {
}
