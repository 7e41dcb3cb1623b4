package com.m104.cac.m104v2api.api.blog.entity;

public class BlogPostBlockListEntity {
}
