/*
 * Serializable holder of a single string key, with a getter and a setter.
 */
package com.e104.entity.user;

import java.io.Serializable;

public class AllianceKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String	KEY;

    /**
     * Static accessor that returns the fixed serialVersionUID of 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String kEY) {
        KEY = kEY;
    }
}
