package com.m104.cac.m104v2api.api.job.entity;

public class JobRemoteEntity {
}
