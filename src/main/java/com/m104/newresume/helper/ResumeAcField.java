/*
 * Three-valued enum of field kinds: CHINESE_NAME, EMAIL or NONE.
 */
package com.m104.newresume.helper;

public enum ResumeAcField {
    CHINESE_NAME,
    EMAIL,
    NONE
}
