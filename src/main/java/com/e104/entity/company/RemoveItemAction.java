/*
 * Adds two read-only strings, MSG and TYPE, to ErrorModel's fields. With no setters, they can be
 * filled only through reflection.
 */
package com.e104.entity.company;

import com.e104.entity.error.ErrorModel;

public class RemoveItemAction extends ErrorModel {

    public String getMsg() {
        return MSG;
    }

    public String getType() {
        return TYPE;
    }

    private String MSG;
    private String TYPE;

}
