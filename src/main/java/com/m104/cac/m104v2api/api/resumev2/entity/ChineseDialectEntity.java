/*
 * Pairs a language number with a level number, both read by Gson from LANG_NO and LEVEL_NO; a key
 * missing from the JSON leaves its field at 0.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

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
