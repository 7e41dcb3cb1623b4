/*
 * Adds one read-only message string to ErrorModel's error fields.
 */
package com.e104.entity.job;

import com.e104.entity.error.ErrorModel;

public class ApplyStep2 extends ErrorModel {
    public String getMsg() {
        return MSG;
    }

    private String MSG;
}
