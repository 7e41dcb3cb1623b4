/*
 * One auto-complete suggestion as a matched rule stores it (e.g. an excluded company): its id and
 * display name.
 */
package com.m104.presentation.domain.model;

import java.io.Serializable;

public class AutoCompleteModel implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
