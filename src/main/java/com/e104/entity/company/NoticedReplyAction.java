/*
 * Adds one read-only message string to the error fields inherited from ErrorModel.
 */
package com.e104.entity.company;

import com.e104.entity.error.ErrorModel;

public class NoticedReplyAction extends ErrorModel {
    public String getMsg() {
        return MSG;
    }

    private String MSG;
}
