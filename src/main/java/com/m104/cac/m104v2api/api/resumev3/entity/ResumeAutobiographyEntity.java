/*
 * Holds two autobiography texts, one Chinese and one English, as separate strings under
 * CHINESE_AUTOBIO and ENGLISH_AUTOBIO.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeAutobiographyEntity {
    @SerializedName("CHINESE_AUTOBIO")
    private String chineseAutobio;

    /**
     * Either text may be null on its own; nothing here requires both or copies one into the other.
     */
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
