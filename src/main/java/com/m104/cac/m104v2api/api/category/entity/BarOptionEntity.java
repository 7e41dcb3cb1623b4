/*
 * Holds one bar-option block read by Gson: two lists, of hot keys and values, plus three string
 * settings, all kept exactly as the JSON sends them.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BarOptionEntity {
    @SerializedName("HOTKEY") private List<BarHotKeyEntity> hotkey;
    @SerializedName("VALUE") private List<BarValueEntity> value;
    /**
     * INV_SCSTRICT, SCNEG and SAMPLE_RANGE stay raw strings. Nothing here parses or range-checks
     * them, and a key absent from the JSON leaves its field null instead of setting a default; the
     * same holds for the two lists.
     */
    @SerializedName("INV_SCSTRICT") private String invScstrict;
    @SerializedName("SCNEG") private String scneg;
    @SerializedName("SAMPLE_RANGE") private String sampleRange;

    public List<BarHotKeyEntity> getHotkey() {
        return hotkey;
    }

    public void setHotkey(List<BarHotKeyEntity> hotkey) {
        this.hotkey = hotkey;
    }

    public List<BarValueEntity> getValue() {
        return value;
    }

    public void setValue(List<BarValueEntity> value) {
        this.value = value;
    }

    public String getInvScstrict() {
        return invScstrict;
    }

    public void setInvScstrict(String invScstrict) {
        this.invScstrict = invScstrict;
    }

    public String getScneg() {
        return scneg;
    }

    public void setScneg(String scneg) {
        this.scneg = scneg;
    }

    public String getSampleRange() {
        return sampleRange;
    }

    public void setSampleRange(String sampleRange) {
        this.sampleRange = sampleRange;
    }
}
