package com.m104.cac.m104v2api.api.reviews.entity;

public class CompanyReviewsSectionEntity {
}
