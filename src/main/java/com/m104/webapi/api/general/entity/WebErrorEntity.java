/*
 * Holds an error response whose nested object carries a numeric code and a message, both read only
 * through getters.
 */
package com.m104.webapi.api.general.entity;

public class WebErrorEntity {
    private WebErrorInnerEntity error;

    public WebErrorInnerEntity getError() {
        return error;
    }

    public static class WebErrorInnerEntity {
        private int code;

        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
