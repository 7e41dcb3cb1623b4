package com.m104.cac.m104v2api.api.follow.entity;

public class FollowJobCountEntity {
}
