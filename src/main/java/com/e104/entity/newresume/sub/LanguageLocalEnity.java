/*
 * Holds a LANG_NO string with one LEVEL_NO string; both start as null and are stored as given.
 */
package com.e104.entity.newresume.sub;

public class LanguageLocalEnity
{

    private String LANG_NO;

    private String LEVEL_NO;

    public String getLANG_NO() {
        return LANG_NO;
    }

    public void setLANG_NO(String LANG_NO) {
        this.LANG_NO = LANG_NO;
    }

    public String getLEVEL_NO() {
        return LEVEL_NO;
    }

    public void setLEVEL_NO(String LEVEL_NO) {
        this.LEVEL_NO = LEVEL_NO;
    }
}
