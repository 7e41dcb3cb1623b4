/*
 * Response of a job save action: extends ErrorModel with message, type and total-count strings,
 * exposed read-only through camel-case getters.
 */
package com.e104.entity.job;

import com.e104.entity.error.ErrorModel;

public class JobSaveAction extends ErrorModel {
    private String	MSG;
    private String   TYPE;
    private String TOTAL_COUNT;

    public String getMsg() {
        return MSG;
    }

    public String getType() {
        return TYPE;
    }

    public String getTotalCount() {
        return TOTAL_COUNT;
    }
}
