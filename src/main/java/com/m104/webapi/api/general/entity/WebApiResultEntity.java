package com.m104.webapi.api.general.entity;

public class WebApiResultEntity<T> {
}
