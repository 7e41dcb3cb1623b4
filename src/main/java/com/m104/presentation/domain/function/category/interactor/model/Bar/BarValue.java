/*
 * One stop of a salary bar: the text shown for it, its tag and the value sent to the server
 * (the value a matched rule stores as its minimum or maximum salary).
 */
package com.m104.presentation.domain.function.category.interactor.model.Bar;

public class BarValue {

    private final String display;
    private final String tag;
    private final String value;

    public BarValue(String display, String tag, String value) {
        this.display = display;
        this.tag = tag;
        this.value = value;
    }

    public String getDisplay() {
        return display;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
