/*
 * Extends ErrorModel with a message string exposed through getMessage.
 */
package com.e104.model;

import com.e104.entity.error.ErrorModel;

public class E104Object extends ErrorModel {

    private String MSG;

    public String getMessage() {
        return MSG;
    }
}
