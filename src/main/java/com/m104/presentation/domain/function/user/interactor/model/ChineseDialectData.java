/*
 * Serializable bean carrying one dialect entry as three integer codes (sort id, language number,
 * level number) through plain getters and setters.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

public class ChineseDialectData implements Serializable {
    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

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

    /**
     * Defaults to -1 rather than 0, so an entry whose sort id was never set differs from one set
     * to 0.
     */
    private int sortId = -1;
    private int langNo;
    private int levelNo;

}
