/*
 * Holds a salary range under a string key, with an optional string resource id used as a label.
 * getValue formats the range as min~max with the Taiwan locale, so 30000 and 40000 give
 * 30000~40000. It then returns that text, or passes it as the format argument of the label
 * resource.
 */
package com.m104.presentation.customview.entity;

import android.content.Context;

import java.util.Locale;

public class SalaryEntry {
    /**
     * String resource id; when null, getValue returns the bare range text.
     */
    private Integer label;
    private Integer min;
    private Integer max;
    private final String key;

    public SalaryEntry(String key) {
        this.key = key;
    }

    public SalaryEntry(String key, Integer min, Integer max, Integer label) {
        this.key = key;
        this.min = min;
        this.max = max;
        this.label = label;
    }

    public Integer getLabel() {
        return label;
    }

    public void setLabel(int res) {
        this.label = res;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public String getKey() {
        return key;
    }

    public String getValue(Context context) {
        if (label == null) {
            // A null bound is formatted as the text null.
            return String.format(Locale.TAIWAN, "%d~%d", min, max);
        }

        return context.getString(label, String.format(Locale.TAIWAN, "%d~%d", min, max));
    }
}
