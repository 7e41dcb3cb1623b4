package com.m104.cac.m104v2api.api.general.entity;

public class JobListBaseEntity {
}
