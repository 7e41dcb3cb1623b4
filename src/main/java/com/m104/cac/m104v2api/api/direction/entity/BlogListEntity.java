package com.m104.cac.m104v2api.api.direction.entity;

public class BlogListEntity {
}
