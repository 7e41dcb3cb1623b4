/*
 * Holds two independent description strings, TW_DESC and ENG_DESC; both start as null, and setting
 * one never affects the other.
 */
package com.e104.entity.newresume.sub;

public class Letter
{

    private String TW_DESC;

    private String ENG_DESC;

    public String getTW_DESC() {
        return TW_DESC;
    }

    public void setTW_DESC(String TW_DESC) {
        this.TW_DESC = TW_DESC;
    }

    public String getENG_DESC() {
        return ENG_DESC;
    }

    public void setENG_DESC(String ENG_DESC) {
        this.ENG_DESC = ENG_DESC;
    }
}
