/*
 * Holds the Chinese and English autobiography texts that Gson reads from CHINESE_AUTOBIO and
 * ENGLISH_AUTOBIO. The two are independent, so one may be filled while the other stays null when
 * its key is absent.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeAutobiographyEntity {

    @SerializedName("CHINESE_AUTOBIO")
    private String chineseAutobio;
    @SerializedName("ENGLISH_AUTOBIO")
    private String englishAutobio;

    public String getChineseAutobio() {
        return chineseAutobio;
    }

    public void setChineseAutobio(String chineseAutobio) {
        this.chineseAutobio = chineseAutobio;
    }

    public String getEnglishAutobio() {
        return englishAutobio;
    }

    public void setEnglishAutobio(String englishAutobio) {
        this.englishAutobio = englishAutobio;
    }
}
