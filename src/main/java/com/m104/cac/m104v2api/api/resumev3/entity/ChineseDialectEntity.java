/*
 * Pairs a language number with a level number, both ints taken from LANG_NO and LEVEL_NO; either
 * stays 0 when its key is missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ChineseDialectEntity {
    @SerializedName("LANG_NO")
    private int langNo;

    @SerializedName("LEVEL_NO")
    private int levelNo;

    public int getLangNo() {
        return langNo;
    }

    public void setLangNo(int langNo) {
        this.langNo = langNo;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }
}
