/*
 * Holds a bar's option data: two lists and a sampleRange number, each exposed through a plain
 * getter and setter that neither checks nor copies what it is given.
 */
package com.m104.presentation.domain.function.category.interactor.model.Bar;

import java.util.ArrayList;
import java.util.List;

/**
 * hotkey : 選項清單
 * value : 選項對應值
 */
public class BarOption {

    /**
     * Both lists start empty, so the getters return null only if a setter has stored null; each
     * setter keeps the caller's list reference itself, so later changes to that list show through
     * here.
     */
    private List<BarHotKey> hotkey = new ArrayList<>();
    private List<BarValue> value = new ArrayList<>();
    private long sampleRange;

    public void setHotkey(List<BarHotKey> hotkey) {
        this.hotkey = hotkey;
    }

    public void setValue(List<BarValue> value) {
        this.value = value;
    }

    public List<BarHotKey> getHotkey() {
        return hotkey;
    }

    public List<BarValue> getValue() {
        return value;
    }

    public long getSampleRange() {
        return sampleRange;
    }

    public void setSampleRange(long sampleRange) {
        this.sampleRange = sampleRange;
    }
}
