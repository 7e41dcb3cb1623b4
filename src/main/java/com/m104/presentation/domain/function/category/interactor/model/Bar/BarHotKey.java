/*
 * One quick-pick range of a salary bar: its label and the maximum and minimum it selects.
 */
package com.m104.presentation.domain.function.category.interactor.model.Bar;

public class BarHotKey {

    private final String name;
    private final long max;
    private final long min;

    public BarHotKey(String name, long max, long min) {
        this.name = name;
        this.max = max;
        this.min = min;
    }

    public String getName() {
        return name;
    }

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }
}
