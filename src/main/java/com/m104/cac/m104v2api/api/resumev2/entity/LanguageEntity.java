/*
 * One foreign language on a resume: its code and the listening, speaking, reading and writing
 * levels.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the upper-case JSON keys onto these int fields; a key missing from the JSON leaves its
 * field at 0, so a sent 0 and an absent value look the same.
 */
public class LanguageEntity {
    /**
     * The language code and the four skill levels are raw numbers, and no range is checked here.
     */
    @SerializedName("LANG_NO")
    private int langNo;

    @SerializedName("LISTEN")
    private int listen;

    @SerializedName("SPEAK")
    private int speak;

    @SerializedName("READ")
    private int read;

    @SerializedName("WRITE")
    private int write;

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
