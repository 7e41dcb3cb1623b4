package com.m104.cac.m104v2api.api.resumev3.entity;

public class ResumeV2EducationEntity {
}
