package com.m104.cac.m104v2api.api.phone.entity;

public class ConnectCompletedEntity {
}
