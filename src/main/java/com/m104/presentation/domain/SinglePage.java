/*
 * Supplies a default page name that implementers can override.
 */
package com.m104.presentation.domain;

public interface SinglePage {
    default String getPageName() {
        return "";
    }
}
