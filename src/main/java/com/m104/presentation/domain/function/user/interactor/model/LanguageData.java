/*
 * One foreign-language entry of a resume: its position (sort id), the language code and the
 * listening, speaking, reading and writing level codes.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or changing fields alters the one Java derives and
 * older serialized copies stop reading back.
 */
public class LanguageData implements Serializable {

    /**
     * Starts at -1 rather than Java's default 0, so a LanguageData whose setSortId was never
     * called reads -1; the level fields below have no such marker and read 0 until set.
     */
    private int sortId = -1;
    private int langNo;
    private int listen;
    private int speak;
    private int read;
    private int write;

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

    public int getListen() {
        return listen;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public int getSpeak() {
        return speak;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getWrite() {
        return write;
    }

    public void setWrite(int write) {
        this.write = write;
    }
}
