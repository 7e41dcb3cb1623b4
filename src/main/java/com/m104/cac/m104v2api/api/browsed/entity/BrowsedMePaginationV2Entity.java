package com.m104.cac.m104v2api.api.browsed.entity;

public class BrowsedMePaginationV2Entity {
}
