package com.m104.cac.m104v2api.api.html.entity;

public class HtmlEntity {
}
