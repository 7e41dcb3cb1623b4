package com.m104.cac.m104v2api.api.notify.entity;

public class PersonalMessageEntity {
}
