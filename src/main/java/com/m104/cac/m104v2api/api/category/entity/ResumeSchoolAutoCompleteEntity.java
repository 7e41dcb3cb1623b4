package com.m104.cac.m104v2api.api.category.entity;

public class ResumeSchoolAutoCompleteEntity {
}
