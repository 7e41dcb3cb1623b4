package com.m104.cac.m104v2api.api.company.entity;

public class CompanyPostListEntity {
}
