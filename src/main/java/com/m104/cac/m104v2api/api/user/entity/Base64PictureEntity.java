package com.m104.cac.m104v2api.api.user.entity;

public class Base64PictureEntity {
}
