package com.m104.cac.m104v2api.api.interview.entity;

public class InterviewV3InfoEntity {
}
