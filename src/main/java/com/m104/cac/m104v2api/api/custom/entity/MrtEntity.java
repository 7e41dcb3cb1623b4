package com.m104.cac.m104v2api.api.custom.entity;

public class MrtEntity {
}
