/*
 * A key and its display value, as the pickers read them from "key,value" string resources.
 */
package com.m104.presentation.customview.entity;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

public class SimpleData extends Pair<String, String> implements DataEntry {

    public SimpleData(@Nullable final String key, @Nullable final String value) {
        super(key, value);
    }

    @Override
    public String getKey() {
        return first;
    }

    @Override
    public String getValue() {
        return second;
    }
}
