/*
 * Lists static page kinds, each with a fixed string code returned by getType().
 */
package com.m104.presentation.model;

public enum StaticUrlType {
    VIEW_AVATAR_SAMPLE("1"),
    VIEW_SHORT_RESUME_SAMPLE("4"),
    VIEW_RESUME_SAMPLE("5"),
    VIEW_OVERSEAS_CHINESE_STUDENTS("6"),
    VIEW_NATIVE("7");

    private String type;

    StaticUrlType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
