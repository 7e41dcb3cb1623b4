package com.m104.cac.m104v2api.api.recommend.entity;

public class KeywordListEntity {
}
