package com.m104.cac.m104v2api.api.saved.entity;

public class SavedCompanyListEntity {
}
