/*
 * Groups a LanguageEnity array and a LanguageLocalEnity array; both start as null, and the getters
 * return the stored arrays themselves.
 */
package com.e104.entity.newresume.sub;

public class LanguageInfo
{

    private LanguageEnity[] FOREIGN_LANGUAGE;

    private LanguageLocalEnity[] LOCAL_LANGUAGE;

    /**
     * getLANGUAGE and setLANGUAGE read and write the FOREIGN_LANGUAGE field.
     */
    public LanguageEnity[] getLANGUAGE() {
        return FOREIGN_LANGUAGE;
    }

    public void setLANGUAGE(LanguageEnity[] LANGUAGE) {
        this.FOREIGN_LANGUAGE = LANGUAGE;
    }

    public LanguageLocalEnity[] getLOCAL_LANGUAGE() {
        return LOCAL_LANGUAGE;
    }

    public void setLOCAL_LANGUAGE(LanguageLocalEnity[] LOCAL_LANGUAGE) {
        this.LOCAL_LANGUAGE = LOCAL_LANGUAGE;
    }
}
