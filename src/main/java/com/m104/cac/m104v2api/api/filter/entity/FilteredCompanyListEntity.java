package com.m104.cac.m104v2api.api.filter.entity;

public class FilteredCompanyListEntity {
}
