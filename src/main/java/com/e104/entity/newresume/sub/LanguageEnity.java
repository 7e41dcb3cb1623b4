/*
 * Holds a LANG_NO string next to four separate level strings, through plain getters and setters,
 * with no validation. All five fields start as null, and each LEVEL_NO field is set on its own, so
 * setting LEVEL_NO1 leaves LEVEL_NO2 through LEVEL_NO4 untouched.
 */
package com.e104.entity.newresume.sub;

public class LanguageEnity
{

    private String LANG_NO;

    private String LEVEL_NO1;

    private String LEVEL_NO2;

    private String LEVEL_NO3;

    private String LEVEL_NO4;

    public String getLANG_NO() {
        return LANG_NO;
    }

    public void setLANG_NO(String LANG_NO) {
        this.LANG_NO = LANG_NO;
    }

    public String getLEVEL_NO1() {
        return LEVEL_NO1;
    }

    public void setLEVEL_NO1(String LEVEL_NO1) {
        this.LEVEL_NO1 = LEVEL_NO1;
    }

    public String getLEVEL_NO2() {
        return LEVEL_NO2;
    }

    public void setLEVEL_NO2(String LEVEL_NO2) {
        this.LEVEL_NO2 = LEVEL_NO2;
    }

    public String getLEVEL_NO3() {
        return LEVEL_NO3;
    }

    public void setLEVEL_NO3(String LEVEL_NO3) {
        this.LEVEL_NO3 = LEVEL_NO3;
    }

    public String getLEVEL_NO4() {
        return LEVEL_NO4;
    }

    public void setLEVEL_NO4(String LEVEL_NO4) {
        this.LEVEL_NO4 = LEVEL_NO4;
    }
}
